/*
 * Signs in by password, or sends the second step of a two-factor sign-in when a secstep token is
 * present. authenticate builds the request through AuthorizeTask and hands it to handleResponse,
 * and applyResponse later routes the finished request to the helper method for its kind.
 */
package ru.pelraro.auth;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.auth.request.AuthRequestBase;
import ru.pelraro.auth.request.AuthorizeSecStepRequest;
import ru.pelraro.auth.request.DefaultLoginRequest;
import ru.pelraro.util.log.Log;

/**
 * Password sign-in on the auth host. The password comes in options under BUNDLE_PARAM_PASSWORD.
 * When options carry secstep_token (the token the second-step screen obtained), the second step
 * of a two-factor sign-in is sent instead.
 */
@Log.LogConfig(logTag = "DefaultAuthStrategy", logLevel = Log.Level.V)
public class DefaultAuthStrategy extends AuthStrategy {

    public static final String KEY_PASSWORD = "BUNDLE_PARAM_PASSWORD";
    public static final String KEY_SECSTEP_TOKEN = "secstep_token";

    public DefaultAuthStrategy(AuthTypeVisitor visitor) {
        super(visitor);
    }

    @Override
    public Bundle authenticate(Context context, AccountInfo accountInfo, Bundle options) throws NetworkErrorException {
        // With null options both values are null, so a login request is sent with a null password.
        final String password = options == null ? null : options.getString(KEY_PASSWORD);
        final String secStepToken = options == null ? null : options.getString(KEY_SECSTEP_TOKEN);
        final UrlBuilderSource session = createAuthTask(context, options);
        // An absent or empty token picks the password login; any non-empty token picks the second
        // step, which sends the token instead of the password.
        final AuthRequestBase request = TextUtils.isEmpty(secStepToken)
                ? AuthorizeTask.createLoginRequest(context, session, accountInfo.name, password)
                : AuthorizeTask.createRegisterRequest(context, session, accountInfo.name, secStepToken);
        return handleResponse(context, accountInfo, password, request);
    }

    @Override
    public void applyResponse(AuthRequestBase authRequest, Bundle result) {
        // Any request other than the second step is cast to DefaultLoginRequest, so only those two
        // kinds may reach here.
        if (authRequest instanceof AuthorizeSecStepRequest) {
            helper.visitTwoFactor((AuthorizeSecStepRequest) authRequest, result);
        } else {
            helper.visitDefault((DefaultLoginRequest) authRequest, result);
        }
    }
}
