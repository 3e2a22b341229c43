/*
 * Pairs a device id with a DeviceInfo snapshot, and create builds both from one Context. The
 * holder's id and DeviceInfo.getId come from two separate runs of the same generator over the same
 * sources.
 */
package ru.pelraro.deviceinfo;

import android.content.Context;

import ru.pelraro.util.log.Log;

public class DeviceInfoHolder
{
    private static final Log LOG = Log.getLog(DeviceInfoHolder.class);
    private final String deviceId;
    private final DeviceInfo deviceInfo;

    public DeviceInfoHolder(String deviceId, DeviceInfo deviceInfo)
    {
        this.deviceId = deviceId;
        this.deviceInfo = deviceInfo;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    public DeviceInfo getDeviceInfo()
    {
        return deviceInfo;
    }

    public static DeviceInfoHolder create(Context c)
    {
        return new DeviceInfoHolder(new GoogleDeviceIdGenerator().generateDeviceId(c), new DeviceInfo(c));
    }
}
