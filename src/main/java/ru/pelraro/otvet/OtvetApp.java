/*
 * OtvetApp is the process-wide application object that holds the logged-in session, the category
 * list, the user level and the analytics tracker. On start it restores the session from stored
 * data, decrypting the password, or builds one from the system account store and sends a login.
 * setAccount persists every session change with the password encrypted on disk but plain in
 * memory. It also wraps preferences for the last category and push settings, and copies session
 * tokens into WebView cookies.
 */
package ru.pelraro.otvet;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import ru.pelraro.deviceinfo.DeviceUriAppender;
import ru.pelraro.otvet.api.ApiResponseLoginResult;
import ru.pelraro.otvet.api.ApiResponseStats;
import ru.pelraro.otvet.api.OtvetCategory;
import ru.pelraro.otvet.session.AuthSession;
import ru.pelraro.otvet.authLibWrapper.AuthWrapper;
import ru.pelraro.otvet.gcm.GcmRegistration;
import ru.pelraro.otvet.tools.AppBase;
import ru.pelraro.otvet.tools.Utils;
import ru.pelraro.util.DesUtils;

/**
 * Класс описывающий основной класс единого процесса текущего модуля.
 * Этот класс позволяет хранить и другие глобальные данные приложения.
 */
public class OtvetApp extends AppBase {

    Tracker tracker;

    /**
     * Built lazily on first use from the global tracker XML config and cached for the process.
     */
    public Tracker getTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance((Context) this)
                    .newTracker(R.xml.global_tracker);
        }
        return tracker;
    }
    private AuthSession account;
    private List<OtvetCategory> categories;
    /**
     * Stays 0 until updateStats receives a non-negative level.
     */
    private int userLevel = 0;

    public static String analyticsPropertyId = "YOUR_ANALYTICS_API_KEY";

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationCountManager.reset();
        DeviceUriAppender.init(this, new AppDeviceInfoProvider(this));
        // Debug mode comes from the debug app property, compared as the string "true".
        this.debugMode = getProperty("debug").equals("true");

        AuthSession payload = this.loadPojo(AuthSession.class, false);
        if (payload != null) {
            // The stored password is encrypted; it is decrypted before setAccount, which encrypts
            // again only for the saved copy.
            if(!TextUtils.isEmpty(payload.getPassword())) {
                payload.setPassword(DesUtils.decrypt(getClass().getName(),payload.getPassword()));
            }
            setAccount(payload);
            refreshUserData();
        } else {
            // With no stored session, a system account is looked up; if one is found, a session is
            // built from its bundle and a login request is sent. With no account, the user stays
            // logged out.
            String login = AuthWrapper.findStoredAccountName(this);
            Bundle accountBundle = null;
            if (login != null) {
                accountBundle = AuthWrapper.loadAccountBundle(this, login);
                payload = new AuthSession(AuthWrapper.getAccountName(accountBundle),
                        AuthWrapper.getPassword(accountBundle), AuthWrapper.getAuthToken(accountBundle), null);
                setAccount(payload);
                new LoginRequest(this).send();
            }

        }
    }

    public AuthSession getAccount() {
        return account;
    }

    public boolean applyLoginResult(ApiResponseLoginResult tokensResult) {
        AuthSession account = getAccount();
        // Applies only for status 200 with a non-empty token and an existing session with
        // credentials; otherwise returns false and changes nothing.
        boolean result = account != null && account.getCredentials()!=null
                        && tokensResult != null && tokensResult.status == 200
                        && !TextUtils.isEmpty(tokensResult.token);
        if (result) {
            account.getCredentials().token = tokensResult.token;
            account.getCredentials().salt = tokensResult.salt;
            account.getCredentials().userId = tokensResult.id;
            // Saves the updated credentials through setAccount.
            setAccount(account);
        }

        return result;
    }

    /**
     * Null removes the stored session. Otherwise the password is swapped for its encrypted form
     * only while saving, then restored, so the in-memory object always keeps the plain password.
     */
    public void setAccount(AuthSession account) {
        this.account = account;
        if (this.account != null) {
            if(!TextUtils.isEmpty(this.account.getPassword())) {

                String pwd = this.account.getPassword();
                this.account.setPassword(DesUtils.encrypt(getClass().getName(),pwd));
                savePojo(this.account);
                this.account.setPassword(pwd);
            } else {
                savePojo(this.account);
            }
        } else removePojo(AuthSession.class);
    }

    private boolean debugMode = false;

    public final static boolean isDebugMode() {
        return get().debugMode;
    }

    /**
     * Returns the session's mpop credential, or null when logged out or without credentials.
     */
    public final static String getSessionId() {
        OtvetApp app = (OtvetApp) OtvetApp.getInstance();
        AuthSession account = app.getAccount();
        if (account != null && account.getCredentials() != null) {
            return account.getCredentials().mpop;
        }
        return null;
    }

    /**
     * The in-memory session (null when logged out).
     */
    public AuthSession loadInstallStore() {
        return getAccount();
    }

    private static final String KEY_LAST_CATEGORY = "last_category";
    private static final String KEY_ERRLIST_ETAG = "errlist_etag";
    private static final String KEY_PUSH_SOUND = "push_sound";
    private static final String KEY_PUSH_START = "push_silent_start";
    private static final String KEY_PUSH_END = "push_silent_end";
    private static final String KEY_PUSH_SILENT = "push_silent_enabled";
    /** Silent hours default to 23:00 - 8:00, in seconds of the day. */
    private static final int DEFAULT_PUSH_START = 23 * 3600;
    private static final int DEFAULT_PUSH_END = 8 * 3600;

    /**
     * Id of the category shown last, or null.
     */
    public String getLastCategory() {
        return getPreferences().getString(KEY_LAST_CATEGORY, null);
    }

    public void setLastCategory(OtvetCategory category) {
        SharedPreferences.Editor editor = getPreferences().edit();
        // A null category or id removes the key, so getDefaultCategory falls back to the first
        // category; commit writes synchronously.
        if (category == null || category.id == null) {
            editor.remove(KEY_LAST_CATEGORY);
        } else {
            editor.putString(KEY_LAST_CATEGORY, category.id);
        }
        editor.commit();
    }

    public String getErrListEtag() {
        return getPreferences().getString(KEY_ERRLIST_ETAG, null);
    }

    public void setErrListEtag(String etag) {
        getPreferences().edit().putString(KEY_ERRLIST_ETAG, etag).commit();
    }

    /**
     * The push notification sound: the system default until one is chosen, null for silent.
     */
    public Uri getPushSoundUri() {
        SharedPreferences prefs = getPreferences();
        // A missing key means never chosen, so the default sound; an empty string is what
        // setPushSound stores for null and means silent.
        if (!prefs.contains(KEY_PUSH_SOUND)) {
            return Settings.System.DEFAULT_NOTIFICATION_URI;
        }
        String uri = prefs.getString(KEY_PUSH_SOUND, "");
        return TextUtils.isEmpty(uri) ? null : Uri.parse(uri);
    }

    public void setPushSound(Uri uri) {
        getPreferences().edit().putString(KEY_PUSH_SOUND, uri == null ? "" : uri.toString()).commit();
    }

    /**
     * Start of the silent hours, in seconds of the day.
     */
    public int getPushStartHour() {
        // Despite the name, this returns seconds of the day, e.g. 82800 for 23:00.
        return getPreferences().getInt(KEY_PUSH_START, DEFAULT_PUSH_START);
    }

    /**
     * End of the silent hours, in seconds of the day.
     */
    public int getPushEndHour() {
        return getPreferences().getInt(KEY_PUSH_END, DEFAULT_PUSH_END);
    }

    public void setPushHours(int start, int end) {
        getPreferences().edit().putInt(KEY_PUSH_START, start).putInt(KEY_PUSH_END, end).commit();
    }

    public boolean isPushSilentEnabled() {
        return getPreferences().getBoolean(KEY_PUSH_SILENT, false);
    }

    public void setPushSilentEnabled(boolean enabled) {
        getPreferences().edit().putBoolean(KEY_PUSH_SILENT, enabled).commit();
    }

    public final static OtvetApp get() {
        return (OtvetApp) OtvetApp.getInstance();
    }

    //получаем сессию (авторизацию)
    public static void refreshUserData() {
        // Runs the session refresh as an async task.
        AppLifecycleListener loginTask = new AppLifecycleListener();
        loginTask.execute();
    }

    public static void syncCookies() {
        // The sync manager must exist before getInstance and sync are called below.
        CookieSyncManager.createInstance(OtvetApp.get());
        CookieManager cookieManager = CookieManager.getInstance();
        AuthSession account = OtvetApp.get().getAccount();
        // Without a token nothing is set and only the sync runs; the 300 ms sleep blocks the
        // calling thread.
        boolean clear = account == null || account.getCredentials() == null || TextUtils.isEmpty(account.getCredentials().token);
        try {
            Thread.sleep(300);
            if (!clear) {
                // Cookies are set for the parent domain so that every subdomain page in the
                // WebView sees the session; push registration happens only when a token is
                // present.
                cookieManager.setCookie("pelraro.ru", "ot=" + account.getCredentials().token + "; Domain=.pelraro.ru");
                if (!TextUtils.isEmpty(account.getCredentials().mpop))
                    cookieManager.setCookie("pelraro.ru", "Mpop=" + account.getCredentials().mpop + "; Domain=.pelraro.ru");
                GcmRegistration.registerForGcm();
            }
            CookieSyncManager.getInstance().sync();
        } catch (Throwable th) {
            Utils.logTrace(th);
        }
    }

    public List<OtvetCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<OtvetCategory> items) {
        this.categories = items;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void updateStats(ApiResponseStats stats) {
        // Negative levels are ignored and keep the previous value.
        if (stats != null && stats.slvl >= 0) {
            userLevel = stats.slvl;
        }
    }

    public static String getHockeyAppKey() {
        // The beta key is chosen when the hockeyapp_beta property is "true", otherwise the live
        // key.
        return get().getProperty("hockeyapp_beta").equals("true")
                ? get().getProperty("hockeyapp_key_beta")
                : get().getProperty("hockeyapp_key_live");
    }

    /**
     * Returns null when there are no categories. Example: with categories [a, b, c] and a stored
     * last id equal to b's id, b is returned; with no stored id, or an id matching none of them, a
     * is returned.
     */
    public OtvetCategory getDefaultCategory() {
        OtvetCategory result = null;
        List<OtvetCategory> categories = getCategories();
        if (categories != null && !categories.isEmpty()) {
            result = categories.get(0);
            String id = getLastCategory();

            if (!TextUtils.isEmpty(id)) {
                for (OtvetCategory cat : categories) {
                    if (id.equals(cat.id)) {
                        result = cat;
                        break;
                    }
                }
            }

        }
        return result;
    }

}
