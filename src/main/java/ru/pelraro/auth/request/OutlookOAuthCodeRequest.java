/*
 * Requests an authorization code through the oauth2_outlook_token path of CgiOAuthRequest, adding
 * the redirect URI to the inherited parameters. Reply handling and getAuthCode come unchanged from
 * the parent.
 */
package ru.pelraro.auth.request;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import ru.pelraro.Credentials;
import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "OutlookOAuthCodeRequest")
public class OutlookOAuthCodeRequest extends CgiOAuthRequest {

    private static final Log LOG8 = Log.getLog(OutlookOAuthCodeRequest.class);

    public OutlookOAuthCodeRequest(UrlBuilderSource builder, Credentials client, String refreshToken, Credentials credentials) {
        super(builder, client, refreshToken, credentials, "oauth2_outlook_token");
    }

    @Override
    protected String getName() {
        return null;
    }

    @Override
    List<NameValuePair> buildParams() {
        // The parent builds a new list on each call, so appending here changes only this request's
        // parameters; redirect_uri ends up last in the query.
        List<NameValuePair> ret = super.buildParams();
        ret.add(new BasicNameValuePair("redirect_uri", getCredentials().getRedirectUri()));
        return ret;
    }
}
