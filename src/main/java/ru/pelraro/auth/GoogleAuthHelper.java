package ru.pelraro.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.UserRecoverableAuthException;

import ru.pelraro.Credentials;
import ru.pelraro.auth.request.AuthRequestBase;
import ru.pelraro.auth.request.OAuthSendAgentRequest;
import ru.pelraro.auth.request.Request;

/**
 * Google sign-in for an account on the device. A refresh token kept from an earlier sign-in of
 * the same app, token type and account is tried first; without one, Play services gives an auth
 * token that is exchanged for a refresh token. A refresh token that worked is kept, one that
 * failed is dropped.
 */
public final class GoogleAuthHelper {

    private static final String PREFERENCES = "ru.pelraro.auth.google_tokens";

    private GoogleAuthHelper() {
    }

    public static AuthRequestBase authenticate(Context context, String appId, String accountName, String tokenType,
                                               Credentials credentials) throws UserRecoverableAuthException {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        final String key = appId + ":" + tokenType + ":" + accountName;
        final String refreshToken = preferences.getString(key, null);
        final AuthRequestBase request = AuthorizeTask.obtainGoogleRequest(context,
                new AuthRequest(context.getApplicationContext(), null), accountName, refreshToken, credentials);
        if (request != null && request.getStatus() == Request.ResponseStatus.OK) {
            final String usedToken = ((OAuthSendAgentRequest) request).getResult();
            if (!TextUtils.isEmpty(usedToken)) {
                preferences.edit().putString(key, usedToken).apply();
            }
        } else if (refreshToken != null) {
            preferences.edit().remove(key).apply();
        }
        return request;
    }
}
