package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import ru.pelraro.otvet.SartActivtiy;
import standin.StandInServer;

/**
 * The start command (see README): launches the app under Robolectric as the Android host would, against the
 * stand-in server, prints the activity shown and its texts, and saves a screenshot to target/screenshot.png.
 * -Dstart.url=URL starts it with a VIEW intent for that URL; -Dstart.steps="tap x; type y text; ..." then acts as
 * the user would (see Host.act). -Dstart.prefs="key=int:20,key2=long:1,key3=bool:true,key4=text" first stores those
 * values in the app's default SharedPreferences (as a setting the user or an earlier run left there).
 * -Dstart.accounts="TYPE:NAME[:PASSWORD],..." first puts those accounts on the device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer server = Host.serve();
        presetPreferences(System.getProperty("start.prefs", ""));
        presetAccounts(System.getProperty("start.accounts", ""), server);
        String url = System.getProperty("start.url", "");
        Intent intent = url.isEmpty() ? new Intent(Intent.ACTION_MAIN)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Host host = new Host();
        host.launch(SartActivtiy.class, intent);
        Activity shown = host.settle(20000);
        for (String step : System.getProperty("start.steps", "").split(";")) {
            if (step.trim().isEmpty()) continue;
            System.out.println("> " + step.trim());
            shown = host.act(step);
        }
        System.out.println("Activity shown: " + (shown == null ? "none" : shown.getClass().getName()
                + (shown.isFinishing() ? " (finished)" : "")));
        if (shown != null) {
            View root = shown.getWindow().getDecorView();
            for (String text : host.screen()) System.out.println("  " + text);
            screenshot(root, new File("target/screenshot.png"));
        }
        server.stop();
    }

    /** Stores "key=type:value" pairs (type int, long, bool; none = a string) in the default SharedPreferences. */
    static void presetPreferences(String spec) {
        android.content.SharedPreferences.Editor prefs = android.preference.PreferenceManager
                .getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit();
        for (String pair : spec.split(",")) {
            if (pair.trim().isEmpty()) continue;
            String[] kv = pair.trim().split("=", 2);
            String value = kv[1];
            if (value.startsWith("int:")) prefs.putInt(kv[0], Integer.parseInt(value.substring(4)));
            else if (value.startsWith("long:")) prefs.putLong(kv[0], Long.parseLong(value.substring(5)));
            else if (value.startsWith("bool:")) prefs.putBoolean(kv[0], Boolean.parseBoolean(value.substring(5)));
            else prefs.putString(kv[0], value);
        }
        prefs.commit();
    }

    /**
     * Puts "TYPE:NAME[:PASSWORD]" accounts on the device (Android's AccountManager). An account with a password
     * belongs to an app whose authenticator signed in with it: its auth token is the sign-in token the stand-in
     * sign-in server issued for that login and password.
     */
    static void presetAccounts(String spec, StandInServer server) {
        android.accounts.AccountManager accounts =
                android.accounts.AccountManager.get(org.robolectric.RuntimeEnvironment.getApplication());
        for (String entry : spec.split(",")) {
            if (entry.trim().isEmpty()) continue;
            String[] parts = entry.trim().split(":", 3);
            android.accounts.Account account = new android.accounts.Account(parts[1], parts[0]);
            org.robolectric.Shadows.shadowOf(accounts).addAccount(account);
            if (parts.length > 2) accounts.setAuthToken(account, parts[0], server.app.signIn(parts[1], parts[2]));
        }
    }

    static void screenshot(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // A showing dialog is a window of its own over the activity: drawn dimmed behind, centred.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
