package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the Android host's part under Robolectric: starts the activities the app asks for, runs the main looper
 * while the app's background work finishes, and reads what the screen shows.
 */
public final class Host {

    private static final long QUIET_MS = 600;

    private ActivityController<? extends Activity> current;

    public Activity activity() {
        return current == null ? null : current.get();
    }

    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        current = Robolectric.buildActivity(cls, intent).setup();
        return cls.cast(current.get());
    }

    /**
     * Runs the main looper until nothing new happens for a while (or the time is up), starting each activity
     * the app starts. Returns the activity on top.
     */
    public Activity settle(long timeoutMs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + timeoutMs, quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(cls, next).setup();
                busy = true;
            }
            if (busy) quietSince = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quietSince > QUIET_MS) break;
            Thread.sleep(20);
        }
        return activity();
    }

    /** Texts of the visible views, in tree order; a web view gives its URL, a list its rows' texts. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof WebView) {
            out.add("[web] " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            Adapter adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                collect(adapter.getView(i, null, list), out);
            }
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
