/*
 * Gathers device, locale and app-version values once in the constructor. It also takes a hashed
 * device id, the telephony device id and the Android ID from DeviceIdGenerator, and addParams
 * writes these values out as query parameters. It supplies the device part of what
 * DeviceUriAppender adds. The device id is package-private and reaches a URL only through that
 * class. Unlike DeviceInfo, it uses the installed version name and the key device_vendor.
 */
package ru.pelraro.deviceinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceParams
{
    // device
    private static final String KEY_OS = "os";
    private static final String KEY_OS_VERSION = "os_version";
    private static final String KEY_VER = "ver";
    private static final String KEY_DEVICE_VENDOR = "device_vendor";
    private static final String KEY_MODEL = "model";
    private static final String KEY_DEVICE_TYPE = "device_type";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_TIMEZONE = "timezone";
    private static final String KEY_ID = "id";
    private static final String KEY_IMEI = "imei";
    private static final String KEY_ANDROID_ID = "android_id";
    private String androidId;
    private String imei;
    private String deviceId;
    private String timezone;
    private String vendor;
    private String osVersion;
    private String model;
    private String deviceType;
    private String appVersion;
    private String language;
    private String country;
    private String os;

    public DeviceParams(Context context)
    {
        os = "Android";
        deviceType = "Smartphone";
        timezone = getTimezoneOffset();
        osVersion = Build.VERSION.RELEASE;
        vendor = Build.MANUFACTURER;
        try
        {
            // appVersion is the installed versionName; if the lookup throws, it stays null.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable ignore)
        {
        }
        model = Build.MODEL;

        Locale locale = context.getResources().getConfiguration().locale;
        language = locale.getLanguage() + "_" + locale.getCountry();
        country = locale.getCountry();

        // generateDeviceId already reads the telephony id and the Android ID. They are read again
        // below for their own parameters, so each of those sources is queried twice.
        DeviceIdGenerator generator = new DeviceIdGenerator();
        deviceId = generator.generateDeviceId(context);
        imei = generator.getImei(context);
        androidId = generator.getAndroidId(context);
    }

    String getDeviceId()
    {
        return deviceId;
    }

    /**
     * Formats the current instant in the default zone, in the same way as
     * DeviceInfo.getTimezoneOffset. The annotation silences lint's warning about building a
     * SimpleDateFormat without a locale.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTimezoneOffset()
    {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), java.util.Locale.getDefault());
        Date currentLocalTime = cal.getTime();
        SimpleDateFormat date = new SimpleDateFormat("ZZZZ");
        return date.format(currentLocalTime);
    }

    /**
     * Returns the same language_COUNTRY form as the language field, such as "ru_RU".
     */
    public static final String getLocaleString(Context c)
    {
        Locale locale = c.getResources().getConfiguration().locale;
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    public String getOs()
    {
        return os;
    }

    public String getOsVersion()
    {
        return osVersion;
    }

    public String getModel()
    {
        return model;
    }

    public String getCountry()
    {
        return country;
    }

    public String getVendor()
    {
        return vendor;
    }

    public String getAppVersion()
    {
        return appVersion;
    }

    public String getDeviceType()
    {
        return deviceType;
    }

    public String getLanguage()
    {
        return language;
    }

    public String getTimezone()
    {
        return timezone;
    }

    /**
     * Appends the eleven values in this fixed order with no empty checks, unlike
     * DeviceInfo.addParams. The device id is appended by DeviceUriAppender instead.
     */
    public void addParams(Uri.Builder builder)
    {
        builder.appendQueryParameter(KEY_OS, os)
                .appendQueryParameter(KEY_OS_VERSION, osVersion)
                .appendQueryParameter(KEY_VER, appVersion)
                .appendQueryParameter(KEY_DEVICE_VENDOR, vendor)
                .appendQueryParameter(KEY_MODEL, model)
                .appendQueryParameter(KEY_DEVICE_TYPE, deviceType)
                .appendQueryParameter(KEY_COUNTRY, country)
                .appendQueryParameter(KEY_LANGUAGE, language)
                .appendQueryParameter(KEY_TIMEZONE, timezone)
                .appendQueryParameter(KEY_ANDROID_ID, androidId)
                .appendQueryParameter(KEY_IMEI, imei);
    }
}
