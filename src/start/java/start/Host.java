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
    /** The last load (URL and reload count) each web view was told to have finished. */
    private final Map<WebView, String> shownPages = new IdentityHashMap<>();
    /** Each activity started from another: {the caller's controller, the intent it was started with}. */
    private final Map<Activity, Object[]> startedBy = new IdentityHashMap<>();
    /** The words the speech recognizer hears at its next request ("say"), or null. */
    private String heard;
    /** The device's network before "network off". */
    private android.net.NetworkInfo network;

    /**
     * Starts the stand-in server and points the app at it through its settings: the API host, and the
     * scheme and host preferences of the sign-in and registration servers.
     */
    public static StandInServer serve() throws Exception {
        StandInServer server = new StandInServer().start();
        OtvetApp.get().setHost(API_HOST);
        Api.setHost(API_HOST);
        android.content.SharedPreferences.Editor prefs =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (String key : new String[] {"auth", "goauth", "registration", "doreg"}) {
            prefs.putString(PreferenceHostProvider.SCHEME_KEY_PREFIX + key, "http");
            prefs.putString(PreferenceHostProvider.HOST_KEY_PREFIX + key, server.authority());
        }
        prefs.commit();
        device();
        return server;
    }

    /**
     * The device's part: a default notification sound its media player can play, and a speech recognizer (it
     * answers as "say" tells it; the app shows its voice button only when one is installed).
     */
    private static void device() {
        Application app = RuntimeEnvironment.getApplication();
        android.provider.Settings.System.putString(app.getContentResolver(), android.provider.Settings.System.NOTIFICATION_SOUND,
                "file:///system/media/audio/notifications/Chime.ogg");
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                app, android.provider.Settings.System.DEFAULT_NOTIFICATION_URI), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        android.content.pm.ResolveInfo recognizer = new android.content.pm.ResolveInfo();
        recognizer.activityInfo = new android.content.pm.ActivityInfo();
        recognizer.activityInfo.packageName = "com.example.speech";
        recognizer.activityInfo.name = "com.example.speech.Recognizer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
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
                else if (caller != null) caller.pause().stop().destroy();
                current = Robolectric.buildActivity(cls, launch).setup();
                if (caller != null) startedBy.put(current.get(), new Object[] {caller, next});
                busy = true;
            } else if (next != null && android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())) {
                takePhoto(next);
                busy = true;
            } else if (next != null && android.media.RingtoneManager.ACTION_RINGTONE_PICKER.equals(next.getAction())) {
                // The ringtone picker's part: the user keeps the device's default notification sound.
                shadowOf(activity()).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra(
                        android.media.RingtoneManager.EXTRA_RINGTONE_PICKED_URI, android.provider.Settings.System.DEFAULT_NOTIFICATION_URI));
                busy = true;
            } else if (next != null && heard != null
                    && android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(next.getAction())) {
                // The speech recognizer's part: it heard the words of the last "say".
                shadowOf(activity()).receiveResult(next, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                        android.speech.RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of(heard))));
                heard = null;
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

    /** The texts on top: a showing popup's (a drop-down list), the showing dialog's, then the activity's. */
    public List<String> screen() {
        List<String> out = new ArrayList<>();
        for (View popup : popups()) out.addAll(texts(popup));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) out.addAll(texts(dialog.getWindow().getDecorView()));
        out.addAll(texts(activity().getWindow().getDecorView()));
        return out;
    }

    /** Showing popup windows (a drop-down list, say): windows of their own over the activity. */
    private static List<View> popups() {
        List<View> out = new ArrayList<>();
        for (View window : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.getClass().getName().endsWith("PopupDecorView") && window.isShown()) out.add(window);
        }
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
            // A reload loads the page again.
            String load = url + " #" + shadowOf(web).getReloadInvocations();
            if (url != null && !load.equals(shownPages.get(web)) && shadowOf(web).getWebViewClient() != null) {
                shownPages.put(web, load);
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
     * One user action on the screen on top (a popup or dialog if one shows, else the activity), then settles:
     * "tap X" clicks the view with id name X or the shown text X ("tap notification": the latest notification);
     * "type X text" focuses view X and sets its text; "done X" sends the editor action of view X; "enter X" presses
     * Enter in view X; "time X HH:MM" sets time picker X; "back" presses back (a showing dialog gets it first);
     * "open URL" opens a link with the app; "link URL" taps a link in the web page; "network off|on" takes the
     * device's connection away or gives it back; "push key=value,..." delivers a push message to the app;
     * "say words" makes the speech recognizer hear them at its next request; "intent ACTION_OR_CLASS" is another
     * program starting one of the app's screens.
     */
    public Activity act(String step) throws Exception {
        String[] words = step.trim().split("\\s+", 3);
        String rest = step.trim().replaceFirst("^\\S+\\s*", "");
        Activity activity = activity();
        android.app.NotificationManager shade =
                (android.app.NotificationManager) activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        switch (words[0]) {
            case "tap":
                List<android.app.Notification> posted = shadowOf(shade).getAllNotifications();
                if (rest.equals("notification") && !posted.isEmpty()) {
                    posted.get(posted.size() - 1).contentIntent.send();
                    break;
                }
                // The shown text may have spaces: "tap Take a photo".
                click(find(rest));
                break;
            case "type":
                View typed = find(words[1]);
                typed.requestFocus();
                ((TextView) typed).setText(words.length > 2 ? words[2] : "");
                break;
            case "time":
                android.widget.TimePicker picker = (android.widget.TimePicker) find(words[1]);
                picker.setHour(Integer.parseInt(words[2].split(":")[0]));
                picker.setMinute(Integer.parseInt(words[2].split(":")[1]));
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
                android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
                else activity.onBackPressed();
                break;
            case "link":
                WebView web = webView(activity.getWindow().getDecorView());
                // The web view asks its client first; when the client does not take the link, the page loads it.
                if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, words[1])) web.loadUrl(words[1]);
                break;
            case "network":
                android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager)
                        activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
                if (words[1].equals("off") && connectivity.getActiveNetworkInfo() != null) {
                    network = connectivity.getActiveNetworkInfo();
                    shadowOf(connectivity).setActiveNetworkInfo(null);
                } else if (words[1].equals("on") && network != null) {
                    shadowOf(connectivity).setActiveNetworkInfo(network);
                }
                break;
            case "push":
                Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(activity.getPackageName());
                for (String pair : rest.split(",")) push.putExtra(pair.split("=", 2)[0], pair.split("=", 2)[1]);
                activity.sendBroadcast(push);
                Activity top = settle(10000);
                for (android.app.Notification shown : shadowOf(shade).getAllNotifications()) {
                    System.out.println("Notification: " + shown.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                            + ": " + shown.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
                }
                return top;
            case "say":
                heard = rest;
                break;
            case "intent":
                // An action one of the app's screens takes, else a screen's class name.
                Intent other = resolve(activity.getApplication(), new Intent(words[1]).setPackage(activity.getPackageName()));
                if (other == null) other = new Intent().setClassName(activity.getPackageName(), words[1]);
                launch(Class.forName(other.getComponent().getClassName()).asSubclass(Activity.class), other);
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

    /** The view with that id name, else the one showing that text, in a popup, the dialog on top or the activity. */
    public View find(String what) {
        List<View> roots = popups();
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

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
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
