package ru.pelraro.otvet.tools;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Properties;

import ru.pelraro.otvet.R;
import ru.pelraro.otvet.session.AuthSession;

/**
 * Base of the application object. It keeps the static instance, the build properties from
 * res/raw/properties, the app's shared preferences and small objects stored there as JSON.
 * The API host is the stored one (KEY_HOST in the default preferences), else the otvet_api_host
 * property.
 */
public class AppBase extends Application {

    public static final String KEY_HOST = "otvet_api_host";
    private static final String POJO_PREFIX = "pojo_";

    private static AppBase instance;

    private final Properties properties = new Properties();
    private final Gson gson = new Gson();

    public static AppBase getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        loadProperties();
        super.onCreate();
    }

    private void loadProperties() {
        InputStream in = null;
        try {
            in = getResources().openRawResource(R.raw.properties);
            properties.load(in);
        } catch (Throwable error) {
            Utils.logTrace(error);
        } finally {
            try {
                if (in != null) in.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * The trimmed value from res/raw/properties; "" for a missing key, never null.
     */
    public String getProperty(String key) {
        String value = properties.getProperty(key);
        return value == null ? "" : value.trim();
    }

    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    public String getHost() {
        String host = getPreferences().getString(KEY_HOST, null);
        return TextUtils.isEmpty(host) ? getProperty("otvet_api_host") : host;
    }

    /**
     * Stores the API host; null or "" goes back to the default from the properties.
     */
    public void setHost(String host) {
        if (TextUtils.isEmpty(host)) {
            getPreferences().edit().remove(KEY_HOST).commit();
        } else {
            getPreferences().edit().putString(KEY_HOST, host).commit();
        }
    }

    public boolean hasHost() {
        return !TextUtils.isEmpty(getPreferences().getString(KEY_HOST, null));
    }

    /**
     * The object of that class stored by savePojo, or null. With createIfMissing, a missing object
     * is created with the class's no-argument constructor (not stored).
     */
    public <T> T loadPojo(Class<T> cls, boolean createIfMissing) {
        T result = null;
        String json = getPreferences().getString(POJO_PREFIX + cls.getName(), null);
        if (json != null) {
            try {
                result = gson.fromJson(json, cls);
            } catch (Throwable error) {
                Utils.logTrace(error);
            }
        }
        if (result == null && createIfMissing) {
            try {
                result = cls.newInstance();
            } catch (Throwable error) {
                Utils.logTrace(error);
            }
        }
        return result;
    }

    /**
     * Stores the object as JSON under its class name, replacing the previous one of that class.
     */
    public void savePojo(Object pojo) {
        if (pojo != null) {
            getPreferences().edit().putString(POJO_PREFIX + pojo.getClass().getName(), gson.toJson(pojo)).commit();
        }
    }

    public void removePojo(Class<?> cls) {
        getPreferences().edit().remove(POJO_PREFIX + cls.getName()).commit();
    }

    /**
     * The client identification sent as User-Agent with every API call.
     */
    public String getUuid() {
        return UserAgent.userAgent();
    }

    /**
     * The app's device id (DeviceIdHelper). Named so because Context.getDeviceId() is the
     * platform's virtual device id.
     */
    public String getDeviceId2() {
        return DeviceIdHelper.getDeviceId2(this);
    }

    private PackageInfo packageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Throwable error) {
            Utils.logTrace(error);
            return null;
        }
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    @SuppressWarnings("deprecation")
    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Logins to offer on the login screen, as the keys of the object (values are account types):
     * the stored session's login and the "ru.pelraro" accounts on the device.
     */
    public static JSONObject getLoginSuggestions() {
        JSONObject result = new JSONObject();
        AppBase app = getInstance();
        if (app == null) {
            return result;
        }
        try {
            AuthSession session = app.loadPojo(AuthSession.class, false);
            if (session != null && !TextUtils.isEmpty(session.getLogin())) {
                result.put(session.getLogin(), "ru.pelraro");
            }
            for (Account account : AccountManager.get(app).getAccountsByType("ru.pelraro")) {
                result.put(account.name, account.type);
            }
        } catch (Throwable error) {
            Utils.logTrace(error);
        }
        return result;
    }
}
