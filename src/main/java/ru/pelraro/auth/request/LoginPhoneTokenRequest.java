/*
 * Builds the authentication URI that sends a login together with a phone token. The handler's base
 * URI gets path cgi-bin/auth and the query parameters Login, PhoneToken and simple=1.
 * AsyncHttpRequest then adds the handler's own params and signature before sending.
 */
package ru.pelraro.auth.request;

import android.content.Context;
import android.net.Uri;

import ru.pelraro.UrlBuilderSource;

public class LoginPhoneTokenRequest extends AuthRequestBase {

    private final String login;
    private final String phoneToken;

    public LoginPhoneTokenRequest(Context context, UrlBuilderSource urlHandler, String login,
                                  String phoneToken) {
        super(context, urlHandler);
        this.login = login;
        this.phoneToken = phoneToken;
    }

    @Override
    protected Uri buildUri(UrlBuilderSource handler) {
        return handler.createBuilder()
                .appendPath("cgi-bin")
                .appendPath("auth")
                .appendQueryParameter("Login", login)
                .appendQueryParameter("PhoneToken", phoneToken)
                .appendQueryParameter("simple", String.valueOf(1))
                .build();
    }

    @Override
    protected String getName() {
        return null;
    }
}
