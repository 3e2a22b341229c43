/*
 * Builds a request URI under the oauth2_outlook_token path whose query holds the client id,
 * secret, redirect URI, refresh token, scope and two fixed flags. Most of these values come from
 * the BaseOAuthLoginRequest getters. The parameters are URL-encoded as UTF-8 and attached with
 * encodedQuery so they are not encoded twice. Unlike CgiOAuthRequest, this class adds no cgi-bin
 * segment and no o2client parameter.
 */
package ru.pelraro.auth.request;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

import ru.pelraro.Credentials;
import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "OutlookOAuthLoginRequest")
public class OutlookOAuthLoginRequest extends BaseOAuthLoginRequest {

    private static final Log LOG = Log.getLog(OutlookOAuthLoginRequest.class);

    public OutlookOAuthLoginRequest(UrlBuilderSource builderSource, String refreshToken, Credentials credentials) {
        super(builderSource, refreshToken, credentials);
    }

    @Override
    protected Uri buildUri(UrlBuilderSource builder) {
        final List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("client_id", getClientConfig().getClientId()));
        params.add(new BasicNameValuePair("client_secret", getClientConfig().getClientSecret()));
        params.add(new BasicNameValuePair("redirect_uri", getClientConfig().getRedirectUri()));
        params.add(new BasicNameValuePair("refresh_token", getRefreshToken()));
        params.add(new BasicNameValuePair("scope", getClientConfig().getScope()));
        // simple and mob_json are always sent with the value "1".
        params.add(new BasicNameValuePair("simple", "1"));
        params.add(new BasicNameValuePair("mob_json", "1"));
        final String query = URLEncodedUtils.format(params, "UTF-8");
        return builder.createBuilder().appendPath("oauth2_outlook_token").encodedQuery(query).build();
    }
}
