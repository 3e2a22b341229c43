/*
 * Produces a per-install device id as an MD5 hex digest of several device and account identifiers,
 * computed once and then cached in the default shared preferences. The cache key is itself the MD5
 * of the class name. On a miss, the outputs of the four identifier getters are concatenated and
 * hashed, and each getter catches its own errors.
 */
package ru.pelraro.otvet.tools;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceIdHelper {
    public static final String getDeviceId2(Context context) {
        String result = null;
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            result = prefs.getString(md5(DeviceIdHelper.class.getName()), null);
            if (null == result) {
                // The order of the parts shapes the id. A getter returning null adds the text
                // "null" through string concatenation.
                String dataToHash = getAndroidId(context) + getImei(context) + getSerial() + getGoogleAccountName(context);
                result = md5(dataToHash);
                // commit writes synchronously, so later calls read this value instead of
                // recomputing it.
                prefs.edit().putString(md5(DeviceIdHelper.class.getName()), result).commit();
            }
        } catch (Throwable error) {
            Utils.logTrace(error);
            // Any failure, including MD5 being unavailable, yields this fixed id; it is not
            // cached, so the next call tries again.
            result = "INVALID_DEVICE_ID";
        }

        Utils.logDebug("device_id: ", result);
        return result;
    }

    /**
     * Hex-encodes the digest of the string's bytes in the default charset; each byte becomes two
     * lowercase digits (0x0A gives "0a"), 32 characters in all.
     */
    private static final String md5(String str) throws NoSuchAlgorithmException {
        MessageDigest mdEnc = MessageDigest.getInstance("MD5");
        mdEnc.update(str.getBytes());
        byte[] messageDigest = mdEnc.digest();
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < messageDigest.length; ++i) {
            String h = Integer.toHexString(0xFF & messageDigest[i]);
            if (h.length() == 1) {
                h = '0' + h;
            }
            result.append(h);
        }
        return result.toString();
    }

    private static String getAndroidId(Context context) {
        String result;
        try {
            result = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable error) {
            Utils.logTrace(error);
            result = "";
        }

        return result;
    }

    /**
     * Uses the name of the first account of type com.google, or "" when there is none; failures
     * are swallowed without logging.
     */
    private static String getGoogleAccountName(Context context) {
        String result = "";
        try {
            AccountManager accountManager = AccountManager.get(context);
            Account[] accounts = accountManager.getAccountsByType("com.google");
            result = accounts.length > 0 ? accounts[0].name : "";
        } catch (Throwable warning) {
        }

        return result;
    }

    private static String getImei(Context context) {
        String result;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            result = telephonyManager.getDeviceId();
        } catch (Throwable error) {
            Utils.logTrace(error);
            result = "";
        }

        return result;
    }

    @SuppressWarnings("deprecation")
    private static String getSerial() {
        String result;
        try {
            // Below API level 9, a fixed text stands in for the serial.
            result = Build.VERSION.SDK_INT >= 9 ?
                    android.os.Build.SERIAL :
                    "sdk < 9";
        } catch (Throwable error) {
            Utils.logTrace(error);
            result = "";
        }

        return result;
    }
}
