/*
 * Logs in with a username and password by posting them to the token endpoint defined in
 * OAuthRequest, together with the client id and the password grant type. The parent's onResponse
 * parses the reply and stores either the refresh and access tokens or the error code.
 */
package ru.pelraro.auth.request;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import ru.pelraro.Credentials;
import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "OAuthLogin")
public class OAuthLoginRequest extends OAuthRequest {
    private static final Log LOG6 = Log.getLog(OAuthLoginRequest.class);
    private final String username;
    private final String password;

    public OAuthLoginRequest(UrlBuilderSource handler, Credentials config, String username, String password) {
        super(handler, config);
        this.username = username;
        this.password = password;
    }

    @Override
    protected List<NameValuePair> buildParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("client_id", getConfig().getClientId()));
        params.add(new BasicNameValuePair("grant_type", "password"));
        params.add(new BasicNameValuePair("username", username));
        params.add(new BasicNameValuePair("password", password));
        return params;
    }

    @Override
    protected String getName() {
        return null;
    }

}
