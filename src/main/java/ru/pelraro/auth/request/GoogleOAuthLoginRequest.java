/*
 * Logs in with a stored refresh token. It builds a URI to oauth2_google_token whose query carries
 * the client id, secret, refresh token and scope plus fixed simple and mob_json flags. Response
 * handling, including reading the auth URI header, comes from BaseOAuthLoginRequest.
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

@Log.LogConfig(logLevel = Log.Level.V, logTag = "GoogleOAuthLoginRequest")
public class GoogleOAuthLoginRequest extends BaseOAuthLoginRequest {
	private static final Log log = Log.getLog(GoogleOAuthLoginRequest.class);

	public GoogleOAuthLoginRequest(UrlBuilderSource urlBuilderSource, String refreshToken, Credentials clientConfig) {
		super(urlBuilderSource, refreshToken, clientConfig);
	}

	@Override
	protected Uri buildUri(UrlBuilderSource urlBuilderSource) {
		// URLEncodedUtils form-encodes the pairs as UTF-8 and encodedQuery sets them as they are,
		// so the builder does not encode them a second time. For example, a scope "a b" becomes
		// scope=a+b.
		List<NameValuePair> params = buildQueryParams();
		return urlBuilderSource
				.createBuilder()
				.appendPath("oauth2_google_token")
				.encodedQuery(URLEncodedUtils.format(params, "UTF-8"))
				.build();
	}

	List<NameValuePair> buildQueryParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("client_id", getClientConfig().getClientId()));
		params.add(new BasicNameValuePair("client_secret", getClientConfig().getClientSecret()));
		params.add(new BasicNameValuePair("refresh_token", getRefreshToken()));
		params.add(new BasicNameValuePair("scope", getClientConfig().getScope()));
		params.add(new BasicNameValuePair("simple", "1"));
		params.add(new BasicNameValuePair("mob_json", "1"));
		return params;
	}

	@Override
	protected String getName() {
		return "GoogleOAuthLoginRequest";
	}
}
