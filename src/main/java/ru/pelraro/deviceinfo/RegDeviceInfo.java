/*
 * A DeviceInfo variant whose JSON uses the keys version and type in place of ver and device_type,
 * and adds the play services and connect id keys with no empty check. Its query parameters are the
 * base set plus id.
 */
package ru.pelraro.deviceinfo;

import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.util.log.Log;

public class RegDeviceInfo extends DeviceInfo
{
    private static final long serialVersionUID = 5475689057514119175L;
    private static final Log LOG = Log.getLog(RegDeviceInfo.class);

    public RegDeviceInfo(Context c)
    {
        super(c);
    }

    @Override
    public String toJson()
    {
        JSONObject obj = new JSONObject();
        try
        {
            obj.put("os", getOs());
            obj.put("os_version", getOsVersion());
            obj.put("version", getAppVersion());
            obj.put("vendor", getVendor());
            obj.put("model", getModel());
            obj.put("type", getDeviceType());
            obj.put("country", getCountry());
            obj.put("language", getLanguage());
            obj.put("timezone", getTimezone());
            obj.put("device_name", getDeviceName());
            obj.put("id", getId());
            // These use plain put rather than putIfNotEmpty. org.json removes the key when the
            // value is null, so a null connect id is still left out, but an empty string is kept.
            obj.put(PLAY_SERVICES_KEY, getPlayServicesId());
            obj.put(CONNECT_ID_KEY, getConnectId());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        LOG.d(obj.toString());

        return obj.toString();
    }

    @Override
    public void addParams(Uri.Builder builder)
    {
        super.addParams(builder);
        // The id is appended after everything the base class adds, because base addParams does not
        // include it.
        builder.appendQueryParameter("id", getId());
    }
}
