package ru.pelraro.webimage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import ru.pelraro.auth.AuthRequest;
import ru.pelraro.auth.request.DefaultLoginRequest;
import ru.pelraro.auth.request.Request;
import ru.pelraro.otvet.tools.AppBase;

/**
 * Legacy sign-in with login and password on the auth host (the same cgi-bin/auth request as the
 * sign-in library). Runs the request on the calling thread, so it must not be called on the main
 * thread.
 */
public final class AuthorizeProcessing {

    private AuthorizeProcessing() {
    }

    /**
     * @param appVersion when not empty, sent in the user agent ("mobmail android &lt;version&gt;")
     * @param domain     when not empty, added to a login without '@' ("ann" and "pelraro.ru" give
     *                   "ann@pelraro.ru")
     * @param userAgent  when not empty, the user agent to send, whatever appVersion says
     * @return OK with "Mpop=&lt;token&gt;" as session id, or the reason of the failure
     */
    public static AuthResult authorize(String login, String password, String appVersion, String domain, String userAgent) {
        final Context context = AppBase.getInstance();
        String fullLogin = login;
        if (!TextUtils.isEmpty(domain) && login != null && login.indexOf('@') < 0) {
            fullLogin = login + (domain.startsWith("@") ? domain : "@" + domain);
        }
        final Bundle options = new Bundle();
        if (!TextUtils.isEmpty(userAgent)) {
            options.putString("user-agent", userAgent);
        } else if (!TextUtils.isEmpty(appVersion)) {
            options.putString("user-agent", "mobmail android " + appVersion);
        }
        final DefaultLoginRequest request = new DefaultLoginRequest(context, new AuthRequest(context, options),
                fullLogin, password);
        request.execute();
        final Request.ResponseStatus status = request.getStatus();
        switch (status) {
            case OK:
                return TextUtils.isEmpty(request.getAuthToken())
                        ? new AuthResult(AuthResult.Status.ERROR, null)
                        : new AuthResult(AuthResult.Status.OK, "Mpop=" + request.getAuthToken());
            case INVALID_LOGIN:
                return new AuthResult(AuthResult.Status.ERROR_INVALID_LOGIN, null);
            case IO_ERROR:
                return new AuthResult(AuthResult.Status.ERROR_CONNECTION_TIMEOUT, null);
            case ERROR:
                return new AuthResult(AuthResult.Status.ERROR, null);
            default:
                return new AuthResult(AuthResult.Status.ERROR_UNSUPPORTED, null);
        }
    }
}
