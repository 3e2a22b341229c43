/*
 * Trades a one-time authorization code for a refresh token by POSTing an OAuth 2
 * authorization_code grant to a fixed token endpoint. buildParams builds the form from the code
 * plus the client id and secret. When the reply has no error key, its refresh_token is stored for
 * getRefreshToken and the status is set to OK. An error reply is logged in full and marked as an
 * error.
 */
package ru.pelraro.auth.request;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "GoogleOAuthExchangeAuthTokenRequest")
public class GoogleOAuthExchangeAuthTokenRequest extends PostRequest {
	private static final Log log = Log.getLog(GoogleOAuthExchangeAuthTokenRequest.class);
	private final String clientId;
	private final String clientSecret;
	private final String authCode;
	private String refreshToken;

	public GoogleOAuthExchangeAuthTokenRequest(String authCode, String clientId, String clientSecret) {
		super(null);
		this.authCode = authCode;
		this.clientId = clientId;
		this.clientSecret = clientSecret;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	@Override
	protected List<NameValuePair> buildParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("grant_type", "authorization_code"));
		params.add(new BasicNameValuePair("code", authCode));
		params.add(new BasicNameValuePair("client_id", clientId));
		params.add(new BasicNameValuePair("client_secret", clientSecret));
		return params;
	}

	@Override
	protected Uri buildUri(UrlBuilderSource urlBuilderSource) {
		return Uri.parse("https://accounts.google.com/o/oauth2/token");
	}

	@Override
	protected void configureUrl(Uri.Builder builder) {
	}

	@Override
	protected void onResponse(ResponseData responseData) {
		final String responseText = responseData.getText();
		try {
			JSONObject response = new JSONObject(responseText);
			// The error key is checked first, because an error reply has no refresh_token and
			// would otherwise show up only as a parse failure.
			if (!response.has("error")) {
				// A success reply that lacks refresh_token throws here and falls into the
				// parse-error branch, so the field stays null.
				refreshToken = response.getString("refresh_token");
				setStatus(Request.ResponseStatus.OK);
			} else {
				setStatus(Request.ResponseStatus.ERROR);
				log.e(String.format("Google OAuth error response: %s", responseText));
			}
		} catch (JSONException e) {
			setStatus(Request.ResponseStatus.ERROR);
			// the response body may carry tokens, so it is not logged
			log.e("Error while parsing JSON", e);
		}
	}

	@Override
	protected String getName() {
		return "GoogleOAuthExchangeAuthTokenRequest";
	}
}
