package ru.pelraro.auth;

import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import ru.pelraro.auth.request.AuthRequestBase;
import ru.pelraro.auth.request.OAuthRequest;
import ru.pelraro.auth.request.Request;
import ru.pelraro.res.Strings;

/**
 * Base of the O2 strategies: an external provider's token (options BUNDLE_PARAM_TOKEN) is traded
 * for the O2 client's own access and refresh tokens. It needs an Application that implements
 * AuthApplication; without it, or without a token, the result is getDefaultResult().
 */
public abstract class ActionCallbacks extends AuthStrategy {

    public static final String KEY_EXPIRES_IN = "expires_in";

    public ActionCallbacks() {
        super(new DefaultAuthTypeResolver());
    }

    @Override
    public Bundle authenticate(Context context, AccountInfo accountInfo, Bundle options) throws NetworkErrorException {
        final String accessToken = options == null ? null : options.getString(GoogleAuthStrategy.KEY_TOKEN);
        final Context application = context.getApplicationContext();
        if (TextUtils.isEmpty(accessToken) || !(application instanceof AuthApplication)) {
            return getDefaultResult();
        }
        return performAuth(context, accountInfo, options, accessToken, (AuthApplication) application);
    }

    protected abstract Bundle performAuth(Context context, AccountInfo accountInfo, Bundle authTokenBundle,
                                          String accessToken, AuthApplication authApplication) throws NetworkErrorException;

    protected abstract Bundle getDefaultResult();

    /**
     * The application the tokens are asked for: options app_id, else this package.
     */
    protected String getAppId(Context context, Bundle options) {
        String appId = options == null ? null : options.getString(GoogleAuthStrategy.KEY_APP_ID);
        return TextUtils.isEmpty(appId) ? context.getPackageName() : appId;
    }

    /**
     * OK gives the account bundle with the access token as auth token and the refresh token as
     * password; INVALID_LOGIN gives error code 22; anything else error code 23.
     */
    protected Bundle handleOAuthResult(Context context, AccountInfo accountInfo, Bundle options, OAuthRequest request,
                                       AuthApplication authApplication) {
        final Bundle result = new Bundle();
        if (request.getStatus() == Request.ResponseStatus.OK) {
            result.putString(AccountManager.KEY_ACCOUNT_NAME, accountInfo.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, accountInfo.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, request.getAccessToken());
            result.putString(AccountManager.KEY_PASSWORD, request.getRefreshToken());
            result.putLong(KEY_EXPIRES_IN, request.getExpiresIn());
        } else if (request.getStatus() == Request.ResponseStatus.INVALID_LOGIN) {
            result.putInt(AccountManager.KEY_ERROR_CODE, 22);
        } else {
            result.putInt(AccountManager.KEY_ERROR_CODE, 23);
            result.putString(AccountManager.KEY_ERROR_MESSAGE, context.getString(Strings.oauth_error));
        }
        return result;
    }

    /**
     * The O2 exchange yields no login reply, so nothing is added here.
     */
    @Override
    public void applyResponse(AuthRequestBase authRequest, Bundle result) {
    }
}
