/*
 * Derives a device identifier from four sources: the Android ID, the telephony device id, the
 * build serial and the first Google account name. It concatenates them and MD5-hashes the result
 * into 32 lowercase hex characters. Each source getter turns a thrown failure into an empty
 * string, so a missing service or permission shortens the input instead of stopping it. A failure
 * while hashing replaces the result with a fixed marker.
 */
package ru.pelraro.deviceinfo;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceIdGenerator
{
    public String generateDeviceId(Context c)
    {
        String androidId = getAndroidId(c);
        String imei = getImei(c);
        String serial = getSerial();
        String googleAccountName = getGoogleAccountName(c);
        String hash;
        try
        {
            // String concatenation turns a null part into the text "null", so a null IMEI adds
            // those four characters rather than nothing. If any single part changes, the whole
            // hash changes.
            hash = md5(androidId + imei + serial + googleAccountName);
        } catch (Throwable e)
        {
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
        } catch (Throwable ignore)
        {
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
        } catch (Throwable ignore)
        {
        }

        return value;
    }

    public String getImei(Context c)
    {
        String value = "";
        try
        {
            value = ((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Throwable ignore)
        {
        }

        return value;
    }

    @SuppressLint("InlinedApi")
    public String getSerial()
    {
        String value;
        // Build.SERIAL exists from API 9 on. Older versions contribute a fixed text instead, which
        // leaves the other three parts to tell devices apart.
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

    public static final String md5(final String toEncrypt) throws NoSuchAlgorithmException
    {
        final MessageDigest digest = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so non-ASCII text, such as an account name,
        // is hashed as the bytes that charset produces.
        digest.update(toEncrypt.getBytes());
        final byte[] bytes = digest.digest();
        final StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes)
        {
            // Masking with 0xFF turns a signed byte into 0..255 before it is formatted. For
            // example, byte -1 becomes "ff" rather than "ffffffff". A single digit is padded, so
            // 10 becomes "a" and then "0a". This keeps the output at exactly 2 characters per
            // byte.
            String hex = Integer.toHexString(aByte & 0xFF);
            if (hex.length() == 1)
            {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
