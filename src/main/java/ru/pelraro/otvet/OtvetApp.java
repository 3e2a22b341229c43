package ru.pelraro.otvet;

import android.content.Context;
import android.os.Bundle;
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

    public Tracker getTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance((Context) this)
                    .newTracker(R.xml.global_tracker);
        }
        return tracker;
    }
    private AuthSession account;
    private List<OtvetCategory> categories;
    private int userLevel = 0;

    public static String analyticsPropertyId = "YOUR_ANALYTICS_API_KEY";

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationCountManager.reset();
        DeviceUriAppender.init(this, new DeviceInfoProvider(this));
        this.debugMode = getProperty("debug").equals("true");

        AuthSession payload = this.loadPojo(AuthSession.class, false);
        if (payload != null) {
            if(!TextUtils.isEmpty(payload.getPassword())) {
                payload.setPassword(DesUtils.decrypt(getClass().getName(),payload.getPassword()));
            }
            setAccount(payload);
            refreshUserData();
        } else {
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
        boolean result = account != null && account.getCredentials()!=null
                        && tokensResult != null && tokensResult.status == 200
                        && !TextUtils.isEmpty(tokensResult.token);
        if (result) {
            account.getCredentials().token = tokensResult.token;
            account.getCredentials().salt = tokensResult.salt;
            account.getCredentials().userId = tokensResult.id;
            setAccount(account);
        }

        return result;
    }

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

    public final static String getSessionId() {
        OtvetApp app = (OtvetApp) OtvetApp.getInstance();
        AuthSession account = app.getAccount();
        if (account != null && account.getCredentials() != null) {
            return account.getCredentials().mpop;
        }
        return null;
    }

    public final static OtvetApp get() {
        return (OtvetApp) OtvetApp.getInstance();
    }

    //получаем сессию (авторизацию)
    public static void refreshUserData() {
        AppLifecycleListener loginTask = new AppLifecycleListener();
        loginTask.execute();
    }

    public static void syncCookies() {
        CookieSyncManager.createInstance(OtvetApp.get());
        CookieManager cookieManager = CookieManager.getInstance();
        AuthSession account = OtvetApp.get().getAccount();
        boolean clear = account == null || account.getCredentials() == null || TextUtils.isEmpty(account.getCredentials().token);
        try {
            Thread.sleep(300);
            if (!clear) {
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
        if (stats != null && stats.slvl >= 0) {
            userLevel = stats.slvl;
        }
    }

    public static String getHockeyAppKey() {
        return get().getProperty("hockeyapp_beta").equals("true")
                ? get().getProperty("hockeyapp_key_beta")
                : get().getProperty("hockeyapp_key_live");
    }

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
