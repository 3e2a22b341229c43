/*
 * Supplies the scheme, host, user agent, shared query parameters and signature parameter used to
 * build request URLs. The scheme and host are read from the default shared preferences under keys
 * built from the given key. When no value is stored, they fall back to string resources that the
 * constructor reads once. clearPreferences removes the stored pair so the defaults apply again.
 * Callers start from createBuilder, add device and client parameters with appendParams (including
 * optional values from the extras bundle), and add the md5_signature parameter from a Signer with
 * appendSignature.
 */
package ru.pelraro;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import ru.pelraro.auth.util.AuthUtils;
import ru.pelraro.deviceinfo.DeviceInfo;
import ru.pelraro.deviceinfo.DeviceInfoHolder;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "PreferenceHostProvider")
public class PreferenceHostProvider implements UrlBuilderSource {
    public static final String HOST_KEY_PREFIX = "ru.pelraro.preference_host_";
    private static final Log LOG = Log.getLog(PreferenceHostProvider.class);
    public static final String SCHEME_KEY_PREFIX = "ru.pelraro.preference_scheme_";
    private final Context context;
    private Bundle extras;
    private final String hostKey;
    private final SharedPreferences preferences;
    private final String schemeKey;

    private final String defaultHost;
    private final String defaultScheme;

    /**
     * Same as the five-argument constructor with no extras, so appendParams adds none of the extra
     * parameters and getDeviceInfo falls back to the holder.
     */
    public PreferenceHostProvider(Context context, String key, int defaultSchemeRes, int defaultHostRes) {
        this(context, key, defaultSchemeRes, defaultHostRes, null);
    }

    public PreferenceHostProvider(Context context, String key, int defaultSchemeRes, int defaultHostRes, Bundle extras) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Preference keys are prefix plus key. For example, key "auth" gives
        // "ru.pelraro.preference_host_auth". clearPreferences must build the same two keys.
        this.schemeKey = SCHEME_KEY_PREFIX + key;
        this.hostKey = HOST_KEY_PREFIX + key;
        // Both defaults are resolved here, so a resource missing from the context throws during
        // construction rather than on first use.
        this.defaultScheme = context.getString(defaultSchemeRes);
        this.defaultHost = context.getString(defaultHostRes);
        this.extras = extras;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public Context getContext() {
        return context;
    }

    public String getHostKey() {
        return hostKey;
    }

    public String getSchemeKey() {
        return schemeKey;
    }

    public String getScheme() {
        // A stored value takes precedence over the default. The preference is read on every call,
        // so a change saved elsewhere affects the next URL without recreating this object.
        return preferences.getString(this.schemeKey, this.defaultScheme);
    }

    public String getHost() {
        return preferences.getString(this.hostKey, this.defaultHost);
    }

    @Override
    public Uri.Builder createBuilder() {
        // encodedAuthority takes the host string as already encoded, so a stored value such as
        // "host:8080" keeps its port.
        return new Uri.Builder().scheme(getScheme()).encodedAuthority(getHost());
    }

    @Override
    public String getUserAgent() {
        // Fallback used when the package info cannot be read. Otherwise the version and package
        // name are appended; for example, version 1.2 in package a.b gives "mobmail android 1.2
        // a.b".
        String userAgent = "mobmail android ";

        try {
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            userAgent = "mobmail android " + packageInfo.versionName + " " + packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            LOG.e("error while retrieving app version info", e);
        }

        return userAgent;
    }

    @Override
    public void appendParams(Uri.Builder builder) {
        // The parameters go in this fixed order; their position in the URL does not change the
        // signature, because the signer sorts the pairs by name before hashing.
        DeviceInfoHolder deviceInfoHolder = DeviceInfoHolder.create(this.context);
        builder.appendQueryParameter("mp", "android").appendQueryParameter("mmp", "mail").appendQueryParameter("DeviceID", deviceInfoHolder.getDeviceId()).appendQueryParameter("client", "mobile");
        this.getDeviceInfo(deviceInfoHolder).addParams(builder);
        String advertisingId = AuthUtils.getAdvertisingId(this.context);
        // When there is no advertising id, idfa is left out entirely rather than sent empty.
        if (advertisingId != null) {
            builder.appendQueryParameter("idfa", advertisingId);
        }

        // Each extra is copied only when the bundle holds a string under its key; for example, a
        // bundle with authFirst set sends that value as first.
        if (this.extras != null) {
            this.appendExtra(builder, "appsflyerid", "extenid");
            this.appendExtra(builder, "current", "authCurrent");
            this.appendExtra(builder, "first", "authFirst");
        }

    }

    private void appendExtra(Uri.Builder builder, String paramName, String extraKey) {
        String value = this.extras.getString(extraKey);
        if (value != null) {
            builder.appendQueryParameter(paramName, value);
        }

    }

    @Override
    public void appendSignature(Uri.Builder builder, Signer signer) {
        builder.appendQueryParameter("md5_signature", signer.sign());
    }

    protected DeviceInfo getDeviceInfo(DeviceInfoHolder deviceInfoHolder) {
        // A DeviceInfo stored under "deviceInfo" replaces the one the holder builds. That entry
        // must be a DeviceInfo, otherwise the cast throws ClassCastException.
        return this.extras != null && this.extras.containsKey("deviceInfo") ? (DeviceInfo)this.extras.getSerializable("deviceInfo") : deviceInfoHolder.getDeviceInfo();
    }

    public static void clearPreferences(Context context, String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String schemeKey = SCHEME_KEY_PREFIX + key;
        String hostKey = HOST_KEY_PREFIX + key;
        // Builds the same two keys as the constructor. commit writes synchronously, so a provider
        // created afterwards with this key reads the defaults.
        preferences.edit().remove(schemeKey).remove(hostKey).commit();
    }
}
