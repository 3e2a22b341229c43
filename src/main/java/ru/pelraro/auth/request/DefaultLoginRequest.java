/*
 * Builds the password sign-in address from the given URL source and leaves reading the reply to
 * AuthRequestBase; the login and password fixed at construction become query parameters.
 */
package ru.pelraro.auth.request;

import android.content.Context;
import android.net.Uri;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

/**
 * Password sign-in: GET cgi-bin/auth with Login, Password, simple=1 and mob_json=1, answered with
 * the login reply (see AuthRequestBase).
 */
@Log.LogConfig(logLevel = Log.Level.V, logTag = "DefaultLoginRequest")
public class DefaultLoginRequest extends AuthRequestBase {
    private final String login;
    private final String password;

    public DefaultLoginRequest(Context context, UrlBuilderSource urlBuilderSource, String login, String password) {
        super(context, urlBuilderSource);
        this.login = login;
        this.password = password;
    }

    @Override
    protected Uri buildUri(UrlBuilderSource urlBuilderSource) {
        return urlBuilderSource.createBuilder()
                .appendPath("cgi-bin")
                .appendPath("auth")
                .appendQueryParameter("Login", login)
                .appendQueryParameter("Password", password)
                .appendQueryParameter("simple", String.valueOf(1))
                .appendQueryParameter("mob_json", String.valueOf(1))
                .build();
    }

    @Override
    protected String getName() {
        return "DefaultLoginRequest";
    }
}
