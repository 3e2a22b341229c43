/*
 * Trades an authorization code for tokens at the token endpoint, using the reply handling of
 * OAuthRequest. buildParams posts the client id, the authorization_code grant type and the code,
 * while configureConnection also sends the client id and secret as an HTTP Basic Authorization
 * header.
 */
package ru.pelraro.auth.request;

import android.util.Base64;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import ru.pelraro.Credentials;
import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "OAuthLoginCode")
public class OAuthLoginCodeRequest extends OAuthRequest {
    private static final Log LOG7 = Log.getLog(OAuthLoginCodeRequest.class);
    private final String code;

    public OAuthLoginCodeRequest(UrlBuilderSource handler, Credentials config, String code) {
        super(handler, config);
        this.code = code;
    }

    @Override
    protected List<NameValuePair> buildParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("client_id", getConfig().getClientId()));
        params.add(new BasicNameValuePair("grant_type", "authorization_code"));
        params.add(new BasicNameValuePair("code", code));
        return params;
    }

    @Override
    protected void configureConnection(HttpURLConnection connection) {
        // The header is added before super.configureConnection because PostRequest writes the body
        // there, and request headers can no longer be set once the output stream has been opened.
        addAuthorizationHeader(connection);
        super.configureConnection(connection);
    }

    private void addAuthorizationHeader(HttpURLConnection connection) {
        // Example: id "a" and secret "b" give "a:b", which encodes to "YTpi". NO_WRAP keeps the
        // result free of line breaks that would corrupt the header, and getBytes uses the platform
        // default charset.
        String value = Base64.encodeToString(
                (getConfig().getClientId() + ":" + getConfig().getClientSecret()).getBytes(), Base64.NO_WRAP);
        connection.setRequestProperty("Authorization", "Basic " + value);
    }

    @Override
    protected String getName() {
        return null;
    }

}
