/*
 * Builds the same kind of identifier as DeviceIdGenerator: it concatenates the Android ID, the
 * telephony device id, the build serial and the first Google account name, then hashes the result
 * through HashUtils.computeHash. Each failed lookup is logged and contributes an empty string.
 * Only a NoSuchAlgorithmException from hashing is turned into a fixed marker. DeviceInfo and
 * DeviceInfoHolder get their ids here.
 */
package ru.pelraro.deviceinfo;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.NoSuchAlgorithmException;

import ru.pelraro.deviceinfo.util.HashUtils;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "GoogleAuthStrategy")
public class GoogleDeviceIdGenerator
{
    private static final Log LOG = Log.getLog(GoogleDeviceIdGenerator.class);

    public String generateDeviceId(Context c)
    {
        String androidId = getAndroidId(c);
        String imei = getImei(c);
        String serial = getSerial();
        String googleAccountName = getGoogleAccountName(c);
        String hash;
        try
        {
            // Only NoSuchAlgorithmException is caught here, so any other exception from
            // computeHash reaches the caller. A null part is still concatenated as the text
            // "null".
            hash = HashUtils.computeHash(androidId + imei + serial + googleAccountName);
        } catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
            hash = "INVALID_DEVICE_ID";
        }
        return hash;
    }

    public String getAndroidId(Context c)
    {
        String value = "";
        try
        {
            value = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable e)
        {
            // The error is logged, and this part of the id falls back to an empty string.
            LOG.e(e.getMessage(), e);
        }

        return value;
    }

    public String getGoogleAccountName(Context c)
    {
        String value = "";
        try
        {
            AccountManager am = AccountManager.get(c);
            // Only the first account of this type is used; with none, the name stays empty.
            Account[] accounts = am.getAccountsByType("com.google");
            if (accounts.length > 0)
            {
                value = accounts[0].name;
            }
        } catch (Throwable e)
        {
            LOG.e(e.getMessage(), e);
        }

        return value;
    }

    public String getImei(Context c)
    {
        String value = "";
        try
        {
            value = ((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Throwable e)
        {
            LOG.e(e.getMessage(), e);
        }

        return value;
    }

    public String getSerial()
    {
        String value;
        // Versions below API 9 have no Build.SERIAL, so a fixed text takes its place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
        {
            value = Build.SERIAL;
        }
        else
        {
            value = "sdk < 9";
        }
        return value;
    }
}
