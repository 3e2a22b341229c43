package ru.pelraro.otvet.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.ExceptionHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ru.pelraro.otvet.OtvetApp;
import ru.pelraro.otvet.R;

/**
 * Logging, files, crash reports and the store / feedback intents. Debug logging (logDebug and the
 * log file) is on only when the "debug" property is "true"; the log file is filesDir/otvet.log and
 * its tail goes with crash reports.
 */
public final class Utils {
    private static final String TAG = "Otvet";
    private static final String LOG_FILE = "otvet.log";
    private static final int LOG_TAIL_BYTES = 16 * 1024;

    private static FileLogger fileLogger;

    private Utils() {
    }

    static boolean isDebug() {
        AppBase app = AppBase.getInstance();
        return app != null && "true".equals(app.getProperty("debug"));
    }

    private static synchronized FileLogger fileLogger() {
        if (fileLogger == null && isDebug()) {
            fileLogger = new FileLogger(new File(AppBase.getInstance().getFilesDir(), LOG_FILE).getAbsolutePath());
        }
        return fileLogger;
    }

    public static void logDebug(String tag, String message) {
        if (isDebug()) {
            Log.d(tag, String.valueOf(message));
            FileLogger logger = fileLogger();
            if (logger != null) {
                logger.write(tag + ": " + message);
            }
        }
    }

    public static void logTrace(Throwable error) {
        if (error == null) {
            return;
        }
        Log.w(TAG, error.toString(), error);
        if (isDebug()) {
            FileLogger logger = fileLogger();
            if (logger != null) {
                logger.write(Log.getStackTraceString(error));
            }
        }
    }

    public static synchronized void closeLog() {
        if (fileLogger != null) {
            fileLogger.close();
            fileLogger = null;
        }
    }

    private static synchronized String logTail() {
        return fileLogger == null ? null : fileLogger.readTail(LOG_TAIL_BYTES);
    }

    /**
     * The whole file as UTF-8 text.
     */
    public static String readFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * Replaces the file's content with the text as UTF-8.
     */
    public static void writeFile(String text, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    public static String getVersionName(Context context, String packageName) {
        try {
            String name = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            return name == null ? "" : name;
        } catch (Throwable error) {
            logTrace(error);
            return "";
        }
    }

    public static String getAppVersionName(Context context, String packageName) {
        return getVersionName(context, packageName);
    }

    public static void startActivityNewTask(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static boolean tryStart(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException error) {
            logTrace(error);
            return false;
        }
    }

    /**
     * Opens the app's store page: the market app if there is one, else the web page.
     */
    public static void openAppInStore(Context context) {
        String pkg = context.getPackageName();
        if (!tryStart(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)))) {
            tryStart(context, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    public static void rateApp(Context context) {
        openAppInStore(context);
    }

    /**
     * Starts an e-mail to the feedback address, with the app version and device in the body.
     */
    public static void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject));
        intent.putExtra(Intent.EXTRA_TEXT, "\n\n--\n" + UserAgent.userAgent());
        tryStart(context, intent);
    }

    /**
     * Sends the error with the description and the tail of the log file.
     */
    public static void reportCrashWithLog(Throwable error, String description, Context context) {
        String tail = logTail();
        sendHockeyReport(error, tail == null ? description : description + "\n== log:\n" + tail, context);
    }

    /**
     * Saves a HockeyApp crash report for the error (a placeholder exception when null) with the
     * report text as its description, then lets CrashManager upload it.
     */
    public static void sendHockeyReport(Throwable error, String report, Context context) {
        try {
            Throwable reported = error != null ? error : new Exception("report");
            ExceptionHandler.saveException(reported, Thread.currentThread(), CrashDescription.prepare(reported, report));
            CrashManager.register(context, OtvetApp.getHockeyAppKey(), CrashDescription.obtain());
        } catch (Throwable t) {
            logTrace(t);
        }
    }
}
