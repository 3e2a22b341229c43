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

import ru.pelraro.otvet.OtvetApp;
import ru.pelraro.otvet.SartActivtiy;
import standin.StandInServer;

/**
 * The start command (see README): launches the app under Robolectric as the Android host would, against the
 * stand-in server, prints the activity shown and its texts, and saves a screenshot to target/screenshot.png.
 * -Dstart.url=URL starts it with a VIEW intent for that URL.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer().start();
        OtvetApp.getInstance2().setHost("qa1.example");
        String url = System.getProperty("start.url", "");
        Intent intent = url.isEmpty() ? new Intent(Intent.ACTION_MAIN)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Host host = new Host();
        host.launch(SartActivtiy.class, intent);
        Activity shown = host.settle(20000);
        System.out.println("Activity shown: " + (shown == null ? "none" : shown.getClass().getName()
                + (shown.isFinishing() ? " (finished)" : "")));
        if (shown != null) {
            View root = shown.getWindow().getDecorView();
            for (String text : Host.texts(root)) System.out.println("  " + text);
            screenshot(root, new File("target/screenshot.png"));
        }
        server.stop();
    }

    static void screenshot(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
