/*
 * A DeviceInfo variant that sends a smaller JSON set under capitalised keys. addParams puts that
 * whole JSON into one DeviceInfo query parameter instead of separate parameters.
 */
package ru.pelraro.deviceinfo;

import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "AuthDeviceInfo")
public class AuthDeviceInfo extends DeviceInfo
{
    private static final long serialVersionUID = 3311991173028610081L;
    private static final Log LOG = Log.getLog(AuthDeviceInfo.class);

    public AuthDeviceInfo(Context context)
    {
        super(context);
    }

    @Override
    public String toJson()
    {
        // If a put throws, the stack trace is printed and the object built up to that point is
        // still returned.
        JSONObject obj = new JSONObject();
        try
        {
            obj.put("OS", getOs());
            obj.put("AppVersion", getAppVersion());
            obj.put("Device", getModel());
            obj.put("Timezone", getTimezone());

            obj.put("DeviceName", getDeviceName());
            // Null or empty play services and connect id values are left out of the JSON.
            putIfNotEmpty(obj, PLAY_SERVICES_KEY, getPlayServicesId());
            putIfNotEmpty(obj, CONNECT_ID_KEY, getConnectId());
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
        // The JSON string becomes a single parameter value. Uri.Builder encodes it, so its braces
        // and quotes are escaped in the query.
        builder.appendQueryParameter("DeviceInfo", toJson());
    }
}
