/*
 * Fetches the account's email from the userinfo endpoint with a bearer access token. The address
 * is fixed, so no URL builder source is passed and URL configuration is left empty. The token goes
 * into the Authorization header after the base connection setup, and the email field of the JSON
 * reply is stored for getEmail.
 */
package ru.pelraro.auth.request;

import android.net.Uri;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "GoogleGetEmailRequest")
public class GoogleGetEmailRequest extends AsyncHttpRequest {
	private static final Log log = Log.getLog(GoogleGetEmailRequest.class);
	final String accessToken;
	String email;

	public GoogleGetEmailRequest(String accessToken) {
		super(null);
		this.accessToken = accessToken;
	}

	@Override
	protected Uri buildUri(UrlBuilderSource urlBuilderSource) {
		return Uri.parse("https://www.googleapis.com/oauth2/v1/userinfo");
	}

	/**
	 * Overridden with no body, so the fixed address is sent exactly as parsed.
	 */
	@Override
	protected void configureUrl(Uri.Builder builder) {
	}

	@Override
	protected void configureConnection(HttpURLConnection connection) {
		super.configureConnection(connection);
		connection.setRequestProperty("Authorization", "Bearer " + accessToken);
	}

	@Override
	protected void onResponse(ResponseData responseData) {
		final String responseText = responseData.getText();
		try {
			JSONObject response = new JSONObject(responseText);
			email = response.getString("email");
			setStatus(Request.ResponseStatus.OK);
		} catch (JSONException e) {
			setStatus(Request.ResponseStatus.ERROR);
			log.e("Error while parsing JSON", e);
			// On a parse failure the raw reply is also logged at debug level to show what came
			// back.
			log.d(responseText);
		}
	}

	@Override
	protected String getName() {
		return "GoogleGetEmailRequest";
	}

	public String getEmail() {
		return email;
	}

}
