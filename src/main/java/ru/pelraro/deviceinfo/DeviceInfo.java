/*
 * Takes an immutable, serializable snapshot of the device and app once, in the constructor. It
 * holds the OS, versions, vendor, model, locale, GMT offset, display name, a generated device id
 * and the SIM operator. Subclasses reuse these values and change only the wire format. There are
 * two outputs, a JSON string from toJson and query parameters from addParams. Both skip the play
 * services and connect id entries when they are empty. equals and hashCode use every one of the 13
 * instance fields.
 */
package ru.pelraro.deviceinfo;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.auth.util.AuthUtils;
import ru.pelraro.ids.ResourceIds;
import ru.pelraro.util.log.Log;

public class DeviceInfo implements Serializable
{
    public static final String PLAY_SERVICES_KEY = "playservices";
    public static final String CONNECT_ID_KEY = "connectid";
    private static final long serialVersionUID = -116906673341019693L;
    private static final Log LOG = Log.getLog(DeviceInfo.class);
    private final String os;
    private final String osVersion;
    private final String model;
    private final String country;
    private final String vendor;
    private final String appVersion;
    private final String deviceType;
    private final String language;
    private final String timezone;
    private final String deviceName;
    private final String id;
    private final String playServicesId;
    private final String simOperator;

    public DeviceInfo(Context c)
    {
        this.os = "Android";
        this.osVersion = Build.VERSION.RELEASE;
        this.vendor = Build.MANUFACTURER;
        // The package name and the resource suffix are joined with no separator between them.
        this.appVersion = c.getPackageName() + c.getResources().getString(ResourceIds.versionSuffix);
        this.model = Build.MODEL;
        this.deviceType = "Smartphone";
        // The language takes the form language_COUNTRY, such as "ru_RU". A locale with no country
        // gives a trailing underscore, such as "en_", and an empty country.
        Locale locale = c.getResources().getConfiguration().locale;
        this.language = locale.getLanguage() + "_" + locale.getCountry();
        this.country = locale.getCountry();
        // The offset is captured once, so a later change of zone or daylight saving time is not
        // reflected in this object.
        this.timezone = getTimezoneOffset();
        this.deviceName = getDeviceName();
        // The id is computed again on each construction, which means telephony, settings and
        // account data are read every time.
        this.id = new GoogleDeviceIdGenerator().generateDeviceId(c);
        // This is a constant, the same on every device, so it never trips the empty checks below.
        this.playServicesId = String.valueOf(6587000);
        TelephonyManager telephonyManager = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        // The raw operator code stays inside this object; only the value derived from it by
        // getConnectId is sent out.
        this.simOperator = telephonyManager.getSimOperator();
    }

    public String getId()
    {
        return id;
    }

    /**
     * The calendar's zone has no effect here. getTime yields an instant, and SimpleDateFormat
     * formats that instant in the default time zone. On Android the ZZZZ pattern gives the offset
     * in a form such as GMT+03:00.
     */
    public static String getTimezoneOffset()
    {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), java.util.Locale.getDefault());
        Date currentLocalTime = cal.getTime();
        SimpleDateFormat date = new SimpleDateFormat("ZZZZ");
        return date.format(currentLocalTime);
    }

    public static final String getLocaleString(Context c)
    {
        Locale locale = c.getResources().getConfiguration().locale;
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /**
     * Avoids repeating the maker's name. With maker "X", model "X 5" is returned as it is, while
     * model "Y5" becomes "X Y5". The prefix check is case-sensitive.
     */
    public static String getDeviceName()
    {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer))
        {
            return model;
        }
        else
        {
            return manufacturer + " " + model;
        }
    }

    /**
     * Keys here are snake_case and include id. A JSONException is only printed, and whatever was
     * put before it is returned. The whole JSON is logged at debug level on every call.
     */
    public String toJson()
    {
        JSONObject obj = new JSONObject();
        try
        {
            obj.put("os", os);
            obj.put("os_version", osVersion);
            obj.put("ver", appVersion);
            obj.put("vendor", vendor);
            obj.put("model", model);
            obj.put("device_type", deviceType);
            obj.put("country", country);
            obj.put("language", language);
            obj.put("timezone", timezone);
            obj.put("device_name", deviceName);
            obj.put("id", id);
            putIfNotEmpty(obj, PLAY_SERVICES_KEY, getPlayServicesId());
            putIfNotEmpty(obj, CONNECT_ID_KEY, getConnectId());

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        LOG.d(obj.toString());

        return obj.toString();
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

    public String getPlayServicesId()
    {
        return playServicesId;
    }

    /**
     * This is recomputed on every call from the stored operator code. When the result is null or
     * empty, toJson and addParams drop the connecting key.
     */
    public String getConnectId()
    {
        return AuthUtils.hashOrNull(simOperator);
    }

    /**
     * The two optional keys come first in the query. appendIfNotEmpty returns the same builder, so
     * the chain continues whether or not a key was added. Unlike toJson, this method does not add
     * the id.
     */
    public void addParams(Uri.Builder builder)
    {
        appendIfNotEmpty(builder, PLAY_SERVICES_KEY, getPlayServicesId());
        appendIfNotEmpty(builder, CONNECT_ID_KEY, getConnectId())
                    .appendQueryParameter("os", os)
                    .appendQueryParameter("os_version", osVersion)
                .appendQueryParameter("ver", appVersion)
                .appendQueryParameter("vendor", vendor)
                .appendQueryParameter("model", model)
                .appendQueryParameter("device_type", deviceType)
                .appendQueryParameter("country", country)
                .appendQueryParameter("language", language)
                .appendQueryParameter("timezone", timezone)
                .appendQueryParameter("device_name", deviceName);
    }

    /**
     * TextUtils.isEmpty treats null and "" the same, so both leave the object without the key.
     */
    protected void putIfNotEmpty(JSONObject obj, String key, String value) throws JSONException
    {
        if (!TextUtils.isEmpty(value))
        {
            obj.put(key, value);
        }

    }

    protected Uri.Builder appendIfNotEmpty(Uri.Builder builder, String key, String value)
    {
        if (!TextUtils.isEmpty(value))
        {
            builder.appendQueryParameter(key, value);
        }
        return builder;
    }

    /**
     * Compares the 13 fields one by one and stops at the first difference. Because the check uses
     * instanceof, a subclass instance with the same field values counts as equal, since the
     * subclasses here add no fields.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (!(o instanceof DeviceInfo))
        {
            return false;
        }

        DeviceInfo that = (DeviceInfo) o;

        if (!appVersion.equals(that.appVersion))
        {
            return false;
        }
        if (!country.equals(that.country))
        {
            return false;
        }
        if (!deviceName.equals(that.deviceName))
        {
            return false;
        }
        if (!id.equals(that.id))
        {
            return false;
        }
        if (!language.equals(that.language))
        {
            return false;
        }
        if (!model.equals(that.model))
        {
            return false;
        }
        if (!os.equals(that.os))
        {
            return false;
        }
        if (!osVersion.equals(that.osVersion))
        {
            return false;
        }
        if (!playServicesId.equals(that.playServicesId))
        {
            return false;
        }
        if (!simOperator.equals(that.simOperator))
        {
            return false;
        }
        if (!timezone.equals(that.timezone))
        {
            return false;
        }
        if (!deviceType.equals(that.deviceType))
        {
            return false;
        }
        if (!vendor.equals(that.vendor))
        {
            return false;
        }

        return true;
    }

    /**
     * Folds the same 13 fields as equals with the usual multiplier 31, so equal objects get equal
     * hashes; int overflow simply wraps.
     */
    @Override
    public int hashCode()
    {
        int result = os.hashCode();
        result = 31 * result + osVersion.hashCode();
        result = 31 * result + model.hashCode();
        result = 31 * result + country.hashCode();
        result = 31 * result + vendor.hashCode();
        result = 31 * result + appVersion.hashCode();
        result = 31 * result + deviceType.hashCode();
        result = 31 * result + language.hashCode();
        result = 31 * result + timezone.hashCode();
        result = 31 * result + deviceName.hashCode();
        result = 31 * result + id.hashCode();
        result = 31 * result + playServicesId.hashCode();
        result = 31 * result + simOperator.hashCode();
        return result;
    }
}
