/*
 * Standard AuthTypeVisitor. Each visit ignores the request, writes the resulting type's string
 * under "mailru_accountType" in the result bundle, and returns that same type, so the stored value
 * and the returned value always agree. Google OAuth, Outlook OAuth and SMS each get their own
 * type.
 */
package ru.pelraro.auth;

import android.os.Bundle;

import ru.pelraro.auth.Authenticator.Type;
import ru.pelraro.auth.request.AuthorizeSecStepRequest;
import ru.pelraro.auth.request.DefaultLoginRequest;
import ru.pelraro.auth.request.GoogleOauth2SendAgentRequest;
import ru.pelraro.auth.request.LoginPhoneTokenRequest;
import ru.pelraro.auth.request.OutlookOauthSendAgentRequest;

public class DefaultAuthTypeResolver implements AuthTypeVisitor {

    @Override
    public Type visitDefault(DefaultLoginRequest request, Bundle toResult) {
        toResult.putString("mailru_accountType", Type.DEFAULT.toString());
        return Type.DEFAULT;
    }

    /**
     * A second-step login still yields a DEFAULT account. Only this path also adds a statistics
     * message for a successful two-factor sign-in.
     */
    @Override
    public Type visitTwoFactor(AuthorizeSecStepRequest request, Bundle toResult) {
        toResult.putString("mailru_accountType", Type.DEFAULT.toString());
        toResult.putString("statistic_message", "Login_TwoFactor_Success");
        return Type.DEFAULT;
    }

    @Override
    public Type visitOAuth(GoogleOauth2SendAgentRequest request, Bundle toResult) {
        toResult.putString("mailru_accountType", Type.OAUTH.toString());
        return Type.OAUTH;
    }

    @Override
    public Type visitOutlook(OutlookOauthSendAgentRequest request, Bundle toResult) {
        toResult.putString("mailru_accountType", Type.OUTLOOK_OAUTH.toString());
        return Type.OUTLOOK_OAUTH;
    }

    @Override
    public Type visitSms(LoginPhoneTokenRequest request, Bundle toResult) {
        toResult.putString("mailru_accountType", Type.SMS.toString());
        return Type.SMS;
    }
}
