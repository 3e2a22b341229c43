package ru.pelraro.auth;

import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import ru.pelraro.auth.request.AuthRequestBase;
import ru.pelraro.auth.request.OutlookOauthSendAgentRequest;
import ru.pelraro.res.Strings;
import ru.pelraro.util.log.Log;

/**
 * Outlook sign-in with a refresh token of the Outlook client (options BUNDLE_PARAM_TOKEN, else
 * BUNDLE_PARAM_PASSWORD): the auth host trades it for an agent address, whose reply is the
 * usual login reply. Without a token the result is an OAuth error.
 */
@Log.LogConfig(logTag = "OutlookAuthStrategy", logLevel = Log.Level.V)
public class OutlookAuthStrategy extends ExternalOAuthStrategy {

    public OutlookAuthStrategy(AuthTypeVisitor visitor, OauthParamsProvider backend) {
        super(visitor, backend);
    }

    @Override
    public Bundle authenticate(Context context, AccountInfo accountInfo, Bundle options) throws NetworkErrorException {
        final String refreshToken = GoogleAuthStrategy.findToken(options);
        if (TextUtils.isEmpty(refreshToken)) {
            Bundle result = new Bundle();
            result.putInt(AccountManager.KEY_ERROR_CODE, 23);
            result.putString(AccountManager.KEY_ERROR_MESSAGE, context.getString(Strings.oauth_error));
            return result;
        }
        final AuthRequestBase request = AuthorizeTask.createOAuthRequest(context, createAuthTask(context, options),
                refreshToken, backend.createParams(accountInfo.type, context));
        return handleResponse(context, accountInfo, refreshToken, request);
    }

    @Override
    public void applyResponse(AuthRequestBase authRequest, Bundle result) {
        helper.visitOutlook((OutlookOauthSendAgentRequest) authRequest, result);
    }
}
