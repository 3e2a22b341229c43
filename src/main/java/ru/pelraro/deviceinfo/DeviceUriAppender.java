/*
 * A static helper that appends a fixed set of client and device query parameters to URLs. init
 * must run before any of the other methods, because they read the DeviceParams and provider that
 * init stores. The device snapshot is taken once, at init. addParamsToUrl is the forgiving entry
 * point: it falls back to the input string.
 */
package ru.pelraro.deviceinfo;

import android.content.Context;
import android.net.Uri;

public class DeviceUriAppender {

    private static final String KEY_MP = "mp";
    private static final String KEY_MMP = "mmp";
    private static final String KEY_DEVICE_ID = "DeviceId";
    // same value as DeviceId
    private static final String KEY_UDID = "udid";
    // client type
    private static final String KEY_CLIENT = "client";
    private static final String KEY_NO_MSG = "noMsg";

    /**
     * This state is shared by every caller in the process; calling init again replaces both
     * values.
     */
    private static DeviceParams deviceParams;
    private static DeviceInfoProvider infoProvider;

    public static void init(Context context, DeviceInfoProvider provider) {
        deviceParams = new DeviceParams(context);
        infoProvider = provider;
    }


    public static void appendParams(Uri.Builder builder) {
        // mmp and noMsg are read from the provider on every call, so they can differ from one URL
        // to the next, while the device values stay fixed from init. The same device id goes under
        // both udid and DeviceId. noMsg is "Y" when messaging is disabled and "N" otherwise.
        builder.appendQueryParameter(KEY_MP, "android")
                .appendQueryParameter(KEY_MMP, infoProvider.getMmpId())
                .appendQueryParameter(KEY_UDID, deviceParams.getDeviceId())
                .appendQueryParameter(KEY_DEVICE_ID, deviceParams.getDeviceId())
                .appendQueryParameter(KEY_CLIENT, "mobile")
                .appendQueryParameter(KEY_NO_MSG, infoProvider.isMessagingDisabled() ? "Y" : "N");
        deviceParams.addParams(builder);
    }

    public static Uri addParamsToUri(Uri oldUri) {
        // buildUpon keeps the query already on the URI. The new parameters are added rather than
        // replaced, so running this on an already processed URI repeats every key.
        Uri.Builder builder = oldUri.buildUpon();
        DeviceUriAppender.appendParams(builder);
        return builder.build();
    }

    public static String addParamsToUrl(String oldUrl) {
        String url = oldUrl;
        // On any failure, including init never having been called, the original string is returned
        // unchanged.
        try {
            Uri uri = Uri.parse(oldUrl);
            url = addParamsToUri(uri).toString();
        } catch (Throwable ignore) {
        }
        return url;
    }

}
