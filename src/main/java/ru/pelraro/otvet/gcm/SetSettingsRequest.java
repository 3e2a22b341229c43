package ru.pelraro.otvet.gcm;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body of /api/push/: the app session token, the push registration id, the push settings
 * (a JSON text, see GcmRegistration.settingsJson) and whether the server should forget the
 * registration id.
 */
public class SetSettingsRequest {
    @SerializedName("token")
    public final String token;
    @SerializedName("push_token")
    public final String pushToken;
    @SerializedName("settings")
    public final String settings;
    @SerializedName("delete_token")
    public final boolean deleteToken;

    public SetSettingsRequest(String token, String pushToken, String settings, boolean deleteToken) {
        this.token = token;
        this.pushToken = pushToken;
        this.settings = settings;
        this.deleteToken = deleteToken;
    }
}
