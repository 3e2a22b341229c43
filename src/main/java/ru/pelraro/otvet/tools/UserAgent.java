/*
 * Builds a user-agent string of the form package/versionName/versionCode (device; api N; device
 * id; network; carrier; locale). Each network and carrier helper returns a fallback instead of
 * throwing. If anything else inside the parentheses fails, " (unavailable)" is appended after
 * whatever was already written.
 */
package ru.pelraro.otvet.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

import ru.pelraro.otvet.OtvetApp;

public class UserAgent {
    public static final String userAgent() {
        final OtvetApp app = (OtvetApp) OtvetApp.getInstance();

        final StringBuffer result = new StringBuffer();
        result.append(app.getPackageName());
        result.append("/");
        result.append(app.getVersionName());
        result.append("/");
        result.append(app.getVersionCode());
        try {
            result.append(" (");
            result.append(getDeviceName());
            result.append("; ");
            result.append("api ");
            result.append(Build.VERSION.SDK_INT);
            result.append("; ");
            result.append(app.getDeviceId2());
            result.append("; ");
            result.append(getNetworkType(app));
            result.append("; ");
            result.append(getCarrierName(app));
            result.append("; ");
            result.append(Locale.getDefault().toString());
            result.append(")");
        } catch (Throwable error) {
            Utils.logTrace(error);
            // Text appended before the failure is kept, so the result can contain an unclosed
            // parenthesis followed by this marker.
            result.append(" (unavailable)");
        }
        return result.toString();
    }

    @SuppressWarnings("deprecation")
    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases only the first character and turns null or empty input into "".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    private static final String getCarrierName(Context context) {
        String result = "unavailable";
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE);
            // Gives the numeric operator code rather than a display name; a null return is
            // appended as "null".
            result = tm.getNetworkOperator();
        } catch (Throwable error) {
            Utils.logTrace(error);
        }

        return result;
    }

    private static final String getNetworkType(Context context) {
        String result = "unavailable";
        try {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            // With no active network, getActiveNetworkInfo returns null, and the resulting
            // exception leaves "unavailable". Types other than Wi-Fi or mobile appear as their
            // number.
            final int type = cm.getActiveNetworkInfo().getType();
            result = (type == ConnectivityManager.TYPE_WIFI) ?
                    "WIFI" :
                    (type == ConnectivityManager.TYPE_MOBILE) ?
                            "MOBILE" :
                            String.valueOf(type);
        } catch (Throwable error) {
            Utils.logTrace(error);
        }

        return result;
    }
}
