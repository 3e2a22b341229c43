package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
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
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import ru.pelraro.PreferenceHostProvider;
import ru.pelraro.otvet.OtvetApp;
import ru.pelraro.otvet.api.Api;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the Android host's part under Robolectric: starts the activities the app asks for, runs the main looper
 * while the app's background work finishes, and reads what the screen shows.
 */
public final class Host {

    private static final long QUIET_MS = 1000;

    /** The API host the app is pointed at: one it speaks plain http to, sent to the stand-in by the proxy settings. */
    public static final String API_HOST = "qa1.example";

    private ActivityController<? extends Activity> current;
    /** The display's part: a frame drawn now and then lets animations (a sliding drawer, say) move on. */
    private final android.graphics.Canvas frame =
            new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
    /** The last URL each web view was told to have finished loading. */
    private final Map<WebView, String> shownPages = new IdentityHashMap<>();
    /** Each activity started from another: {the caller's controller, the intent it was started with}. */
    private final Map<Activity, Object[]> startedBy = new IdentityHashMap<>();

    /**
     * Starts the stand-in server and points the app at it through its settings: the API host, and the
     * scheme and host preferences of the sign-in and registration servers.
     */
    public static StandInServer serve() throws Exception {
        StandInServer server = new StandInServer().start();
        OtvetApp.getInstance2().setHost(API_HOST);
        Api.setHost(API_HOST);
        android.content.SharedPreferences.Editor prefs =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (String key : new String[] {"auth", "goauth", "registration", "doreg"}) {
            prefs.putString(PreferenceHostProvider.SCHEME_KEY_PREFIX + key, "http");
            prefs.putString(PreferenceHostProvider.HOST_KEY_PREFIX + key, server.authority());
        }
        prefs.commit();
        return server;
    }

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
        long quietSinceClock = android.os.SystemClock.uptimeMillis();
        List<String> screen = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (activity() != null) activity().getWindow().getDecorView().draw(frame);
            if (activity() != null) computeScrolls(activity().getWindow().getDecorView());
            boolean busy = false;
            Intent next = shadowOf(app).getNextStartedActivity();
            Intent launch = next == null ? null : resolve(app, next);
            if (launch != null) {
                Class<? extends Activity> cls =
                        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> caller = current;
                if (caller != null && !caller.get().isFinishing()) caller.pause().stop();
                current = Robolectric.buildActivity(cls, launch).setup();
                if (caller != null) startedBy.put(current.get(), new Object[] {caller, next});
                busy = true;
            } else if (next != null && android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())) {
                takePhoto(next);
                busy = true;
            } else if (next != null) {
                // An intent for another app (store, mail, browser): there is none here, so it is only shown.
                System.out.println("Intent to another app: " + next.toUri(0));
            }
            if (returnToCaller()) busy = true;
            // The app's background work (its requests run as AsyncTasks) still running counts as busy.
            if (android.os.AsyncTask.THREAD_POOL_EXECUTOR instanceof java.util.concurrent.ThreadPoolExecutor
                    && ((java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0) {
                busy = true;
            }
            if (activity() != null && finishPageLoads(activity().getWindow().getDecorView())) busy = true;
            List<String> now = activity() == null ? null : screen();
            if (now != null && !now.equals(screen)) busy = true;
            screen = now;
            if (busy) {
                quietSince = System.currentTimeMillis();
                quietSinceClock = android.os.SystemClock.uptimeMillis();
            } else if (System.currentTimeMillis() - quietSince > QUIET_MS
                    && android.os.SystemClock.uptimeMillis() - quietSinceClock > QUIET_MS) {
                // Quiet for a while both in real time (background work) and on the looper's clock
                // (messages the app posts with a delay).
                break;
            }
            Thread.sleep(10);
        }
        return activity();
    }

    /**
     * The component an intent starts: its own, else the app's activity whose intent filter takes it (an implicit
     * intent limited to this app's package); null for another app's intent.
     */
    private static Intent resolve(Application app, Intent intent) {
        if (intent.getComponent() != null) return intent;
        if (!app.getPackageName().equals(intent.getPackage())) return null;
        android.content.pm.ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        return target == null ? null
                : new Intent(intent).setClassName(target.activityInfo.packageName, target.activityInfo.name);
    }

    /**
     * When the activity on top has finished, goes back to the activity that started it, handing it the result
     * when it was started for one (Activity.onActivityResult, also for the fragment that asked).
     */
    @SuppressWarnings("unchecked")
    private boolean returnToCaller() {
        Activity top = activity();
        Object[] from = top == null || !top.isFinishing() ? null : startedBy.remove(top);
        if (from == null) return false;
        ActivityController<? extends Activity> caller = (ActivityController<? extends Activity>) from[0];
        if (caller.get().isFinishing()) return false;
        ActivityController<? extends Activity> finished = current;
        current = caller;
        caller.restart();
        try {
            shadowOf(caller.get()).receiveResult((Intent) from[1], shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        } catch (NullPointerException notForResult) {
            // started with startActivity: no result to hand back
        }
        caller.resume();
        finished.pause().stop().destroy();
        return true;
    }

    /** The camera app's part: saves a small JPEG photo where the intent asks and returns RESULT_OK with it. */
    private void takePhoto(Intent capture) throws Exception {
        android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(output.getPath())) {
            photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity()).receiveResult(capture, Activity.RESULT_OK, new Intent());
    }

    /**
     * The renderer's part of a frame for hardware-accelerated views (native graphics): each view's computeScroll,
     * which moves scrollers and sliding views (a drawer opening) on; a software draw calls it itself.
     */
    private static void computeScrolls(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) computeScrolls(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The texts on top: the showing dialog's, then the activity's. */
    public List<String> screen() {
        List<String> out = new ArrayList<>();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) out.addAll(texts(dialog.getWindow().getDecorView()));
        out.addAll(texts(activity().getWindow().getDecorView()));
        return out;
    }

    /**
     * The web renderer's part: Robolectric's WebView records loadUrl but loads nothing, so each newly loaded URL is
     * reported to the app's WebViewClient as started and finished.
     */
    private boolean finishPageLoads(View view) {
        boolean changed = false;
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && !url.equals(shownPages.get(web)) && shadowOf(web).getWebViewClient() != null) {
                shownPages.put(web, url);
                shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
                shadowOf(web).getWebViewClient().onPageFinished(web, url);
                changed = true;
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                changed |= finishPageLoads(((ViewGroup) view).getChildAt(i));
            }
        }
        return changed;
    }

    /**
     * One user action on the screen on top (a dialog if one shows, else the activity), then settles:
     * "tap X" clicks the view with id name X or the shown text X; "type X text" sets the text of view X;
     * "done X" sends the editor action of view X; "enter X" presses Enter in view X; "back" presses back; "open URL" opens a link with the app.
     */
    public Activity act(String step) throws Exception {
        String[] words = step.trim().split("\\s+", 3);
        Activity activity = activity();
        switch (words[0]) {
            case "tap":
                // The shown text may have spaces: "tap Take a photo".
                click(find(words.length > 2 ? words[1] + " " + words[2] : words[1]));
                break;
            case "type":
                ((TextView) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "done":
                ((TextView) find(words[1])).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
                break;
            case "enter":
                View field = find(words[1]);
                field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
                field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
                break;
            case "back":
                activity.onBackPressed();
                break;
            case "open":
                Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(words[1]))
                        .setPackage(activity.getPackageName());
                android.content.pm.ResolveInfo target = activity.getPackageManager().resolveActivity(view, 0);
                launch(Class.forName(target.activityInfo.name).asSubclass(Activity.class), view);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        return settle(10000);
    }

    /** Clicks a view; a row of a list without its own click listener is clicked as the list's item, as a touch is. */
    private static void click(View view) {
        // A touch on a text that takes no clicks goes to the row or button around it.
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (!view.hasOnClickListeners() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    /** The view with that id name, else the one showing that text, in the dialog on top or the activity. */
    public View find(String what) {
        List<View> roots = new ArrayList<>();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        roots.add(activity().getWindow().getDecorView());
        // "name#n": the n-th view with that id (rows repeat their ids).
        boolean numbered = what.matches(".+#\\d+");
        int nth = numbered ? Integer.parseInt(what.substring(what.lastIndexOf('#') + 1)) : 1;
        String name = numbered ? what.substring(0, what.lastIndexOf('#')) : what;
        int id = activity().getResources().getIdentifier(name, "id", activity().getPackageName());
        for (View root : roots) {
            View found = id != 0 ? withId(root, id, new int[] {nth}) : null;
            if (found == null) found = withText(root, what);
            if (found != null) return found;
        }
        throw new IllegalStateException("nothing shows " + what);
    }

    private static View withId(View view, int id, int[] nth) {
        if (view.getId() == id && --nth[0] == 0) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withId(((ViewGroup) view).getChildAt(i), id, nth);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
