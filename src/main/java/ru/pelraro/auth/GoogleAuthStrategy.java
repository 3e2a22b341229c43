package ru.pelraro.auth;

import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import ru.pelraro.auth.request.AuthRequestBase;
import ru.pelraro.auth.request.GoogleOauth2SendAgentRequest;
import ru.pelraro.res.Strings;
import ru.pelraro.util.log.Log;

/**
 * Google sign-in with a refresh token of the Google client (options BUNDLE_PARAM_TOKEN, else
 * BUNDLE_PARAM_PASSWORD): the auth host trades it for an agent address, whose reply is the usual
 * login reply. Without a token the result is an OAuth error.
 */
@Log.LogConfig(logTag = "GoogleAuthStrategy", logLevel = Log.Level.V)
public class GoogleAuthStrategy extends ExternalOAuthStrategy {

    public static final String KEY_TOKEN = "BUNDLE_PARAM_TOKEN";
    public static final String KEY_APP_ID = "app_id";

    public GoogleAuthStrategy(AuthTypeVisitor visitor, OauthParamsProvider backend) {
        super(visitor, backend);
    }

    @Override
    public Bundle authenticate(Context context, AccountInfo accountInfo, Bundle options) throws NetworkErrorException {
        final String refreshToken = findToken(options);
        if (TextUtils.isEmpty(refreshToken)) {
            Bundle result = new Bundle();
            result.putInt(AccountManager.KEY_ERROR_CODE, 23);
            result.putString(AccountManager.KEY_ERROR_MESSAGE, context.getString(Strings.oauth_error));
            return result;
        }
        final AuthRequestBase request = AuthorizeTask.refreshGoogleRequest(context, createAuthTask(context, options),
                refreshToken, backend.createParams(accountInfo.type, context));
        return handleAuthResult(context, accountInfo, refreshToken, request);
    }

    /**
     * The refresh token is kept as the account's password, so a later sign-in can reuse it.
     */
    protected Bundle handleAuthResult(Context context, AccountInfo accountInfo, String token, AuthRequestBase request)
            throws NetworkErrorException {
        return handleResponse(context, accountInfo, token, request);
    }

    /**
     * The application the tokens are asked for: options app_id, else this package.
     */
    protected String getAppId(Context context, Bundle options) {
        String appId = options == null ? null : options.getString(KEY_APP_ID);
        return TextUtils.isEmpty(appId) ? context.getPackageName() : appId;
    }

    @Override
    public void applyResponse(AuthRequestBase authRequest, Bundle result) {
        helper.visitOAuth((GoogleOauth2SendAgentRequest) authRequest, result);
    }

    static String findToken(Bundle options) {
        if (options == null) {
            return null;
        }
        String token = options.getString(KEY_TOKEN);
        return TextUtils.isEmpty(token) ? options.getString(DefaultAuthStrategy.KEY_PASSWORD) : token;
    }
}
