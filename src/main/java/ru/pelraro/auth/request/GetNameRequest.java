/*
 * Fetches a user's first and last name from api/v1/user/external by signup token. The response
 * handler parses the reply text as JSON, reads body.name.first and body.name.last into fields and
 * marks the request OK. Any JSONException, including one for a missing key, marks it as an error
 * instead.
 */
package ru.pelraro.auth.request;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "GetNameRequest")
public class GetNameRequest extends AsyncHttpRequest {
	private static final Log log = Log.getLog(GetNameRequest.class);
	private String signupToken;
	/**
	 * Both names stay empty until a reply is parsed. If parsing fails after the first name has
	 * been read, only the last name stays empty.
	 */
	private String firstName = "";
	private String lastName = "";

	public GetNameRequest(UrlBuilderSource urlBuilderSource, String signupToken) {
		super(urlBuilderSource);
		this.signupToken = signupToken;
	}

	@Override
	protected Uri buildUri(UrlBuilderSource urlBuilderSource) {
		Uri.Builder builder = urlBuilderSource.createBuilder();
		return builder.appendPath("api").appendPath("v1").appendPath("user")
				.appendPath("external")
				.appendQueryParameter("signup_token", signupToken)
				.build();
	}

	@Override
	protected void onResponse(ResponseData responseData) {
		try {
			JSONObject body = new JSONObject(responseData.getText());
			JSONObject jsonObj = body.getJSONObject("body");
			if (jsonObj != null) {
				JSONObject nameObj = jsonObj.getJSONObject("name");
				if (nameObj != null) {
					firstName = nameObj.getString("first");
					lastName = nameObj.getString("last");
				}
			}
			setStatus(Request.ResponseStatus.OK);
		} catch (JSONException e) {
			setStatus(Request.ResponseStatus.ERROR);
			e.printStackTrace();
		}
	}

	@Override
	protected String getName() {
		return "GetCaptchaRequest";
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}
}
