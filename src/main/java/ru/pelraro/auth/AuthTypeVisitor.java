/*
 * Double dispatch over the five login request kinds. Each visit method receives the executed
 * request and the result Bundle, may add entries to that Bundle, and returns the account Type that
 * the login produced.
 */
package ru.pelraro.auth;

import android.os.Bundle;

import ru.pelraro.auth.Authenticator.Type;
import ru.pelraro.auth.request.AuthorizeSecStepRequest;
import ru.pelraro.auth.request.DefaultLoginRequest;
import ru.pelraro.auth.request.GoogleOauth2SendAgentRequest;
import ru.pelraro.auth.request.LoginPhoneTokenRequest;
import ru.pelraro.auth.request.OutlookOauthSendAgentRequest;

public interface AuthTypeVisitor {
    Type visitSms(LoginPhoneTokenRequest request, Bundle toResult);

    Type visitTwoFactor(AuthorizeSecStepRequest request, Bundle toResult);

    Type visitOAuth(GoogleOauth2SendAgentRequest request, Bundle toResult);

    Type visitDefault(DefaultLoginRequest request, Bundle toResult);

    Type visitOutlook(OutlookOauthSendAgentRequest request, Bundle toResult);
}
