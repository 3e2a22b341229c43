package ru.pelraro.otvet.gcm;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.json.JSONObject;

import ru.pelraro.otvet.OtvetApp;
import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponse;
import ru.pelraro.otvet.session.AuthSession;
import ru.pelraro.otvet.tools.Utils;
import ru.pelraro.util.CallbackAsyncTask;
import ru.pelraro.util.PairTask;

/**
 * Push registration. The registration id is asked from the Google Cloud Messaging client (sender
 * id from the gcm_sender_id property); messages come to GcmReceiver. The id is stored per app
 * version and sent to the app server
 * (/api/push/) together with the session token and the push settings; with push turned off the
 * server is told to delete it.
 */
public final class GcmRegistration {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    static final String KEY_PUSH_ENABLED = "push_enabled";
    static final String KEY_REGISTRATION_ID = "gcm_registration_id";
    static final String KEY_REGISTRATION_VERSION = "gcm_registration_version";

    private GcmRegistration() {
    }

    private static SharedPreferences prefs() {
        return OtvetApp.get().getPreferences();
    }

    public static boolean isPushEnabled() {
        return prefs().getBoolean(KEY_PUSH_ENABLED, true);
    }

    public static void setPushEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_PUSH_ENABLED, enabled).commit();
    }

    /**
     * The stored registration id, or null when there is none for this app version.
     */
    public static String getRegistrationId() {
        SharedPreferences prefs = prefs();
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (prefs.getInt(KEY_REGISTRATION_VERSION, Integer.MIN_VALUE) != OtvetApp.get().getVersionCode()) {
            return null;
        }
        return TextUtils.isEmpty(id) ? null : id;
    }

    /**
     * Stores a new registration id and sends it to the server.
     */
    static void onRegistered(String registrationId) {
        prefs().edit().putString(KEY_REGISTRATION_ID, registrationId)
                .putInt(KEY_REGISTRATION_VERSION, OtvetApp.get().getVersionCode()).commit();
        registerForGcm();
    }

    /**
     * Asks for a registration id when push is on and none is stored yet.
     */
    public static void init() {
        if (isPushEnabled() && getRegistrationId() == null) {
            requestRegistrationId();
        }
    }

    /**
     * Asks the messaging client for a registration id in the background (it blocks until Google's
     * servers answer) and stores and sends it when it comes.
     */
    static void requestRegistrationId() {
        final OtvetApp app = OtvetApp.get();
        final String senderId = app.getProperty("gcm_sender_id");
        if (TextUtils.isEmpty(senderId)) {
            return;
        }
        new CallbackAsyncTask() {
            @Override
            public void runTask(PairTask callback) {
                try {
                    onRegistered(GoogleCloudMessaging.getInstance(app).register(senderId));
                } catch (Throwable error) {
                    Utils.logTrace(error);
                }
            }
        }.start();
    }

    /**
     * Sends the stored registration id and the push settings to the server for the logged-in
     * user. Nothing is sent without a session token or a registration id.
     */
    public static void registerForGcm() {
        OtvetApp app = OtvetApp.get();
        AuthSession session = app.getAccount();
        String registrationId = getRegistrationId();
        if (session == null || session.getCredentials() == null
                || TextUtils.isEmpty(session.getCredentials().token) || registrationId == null) {
            return;
        }
        new PushSettingsRequest().sendPush(session.getCredentials().token, registrationId,
                settingsJson(app), !isPushEnabled());
    }

    /**
     * Applies a change of the push switch: asks for a registration id if needed and tells the
     * server (which deletes the id when push is off).
     */
    public static void initPushNotifications() {
        init();
        registerForGcm();
    }

    static String settingsJson(OtvetApp app) {
        JSONObject settings = new JSONObject();
        try {
            settings.put("enabled", isPushEnabled());
            settings.put("silent", app.isPushSilentEnabled());
            settings.put("silent_start", app.getPushStartHour());
            settings.put("silent_end", app.getPushEndHour());
        } catch (Throwable error) {
            Utils.logTrace(error);
        }
        return settings.toString();
    }

    static final class PushSettingsRequest extends Api<ApiResponse> {
        @Override
        public void onFinished(Api<ApiResponse> api, ApiResponse response, Throwable exception, Object reserved) {
            Utils.logDebug("GcmRegistration", "push settings sent: " + Api.isSuccess(response, exception));
        }
    }
}
