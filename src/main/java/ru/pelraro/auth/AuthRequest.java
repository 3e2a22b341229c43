/*
 * Request settings for the auth host. The host comes from a preference key with a default
 * resource. The user agent can be overridden per request through the "user-agent" option, and an
 * empty value falls back to the base class. Each URL gets the device language as a Lang parameter
 * ahead of the base class's parameters.
 */
package ru.pelraro.auth;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import ru.pelraro.PreferenceHostProvider;
import ru.pelraro.deviceinfo.DeviceInfoHolder;
import ru.pelraro.ids.ResourceIds;
import ru.pelraro.util.log.Log;

public class AuthRequest extends PreferenceHostProvider {

    private static final Log log = Log.getLog(AuthRequest.class);

    private final String userAgent;

    public AuthRequest(Context context, Bundle options) {
        super(context, "auth", ResourceIds.AUTH_HOST_PREF_KEY, ResourceIds.AUTH_DEFAULT_HOST, options);
        this.userAgent = options != null ? options.getString("user-agent") : null;
    }

    @Override
    public String getUserAgent() {
        return TextUtils.isEmpty(userAgent) ? super.getUserAgent() : userAgent;
    }

    @Override
    public void appendParams(Uri.Builder builder) {
        builder.appendQueryParameter("Lang", DeviceInfoHolder.create(this.getContext()).getDeviceInfo().getLanguage());
        super.appendParams(builder);
    }

}
