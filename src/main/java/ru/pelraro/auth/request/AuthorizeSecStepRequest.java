/*
 * Builds the URI for a second authorization step: a request to cgi-bin/auth on the host given by
 * the URL builder source, carrying the login and token plus fixed mobile flags. Sending the
 * request and handling the reply come from AuthRequestBase.
 */
package ru.pelraro.auth.request;

import android.content.Context;
import android.net.Uri;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "AuthorizeSecStepRequest")
public class AuthorizeSecStepRequest extends AuthRequestBase {
	private static final Log log = Log.getLog(AuthorizeSecStepRequest.class);
	private final String token;
	private final String login;

	public AuthorizeSecStepRequest(Context context, UrlBuilderSource urlBuilderSource, String login, String token) {
		super(context, urlBuilderSource);
		this.login = login;
		this.token = token;
	}

	@Override
	protected Uri buildUri(UrlBuilderSource urlBuilderSource) {
		Uri.Builder builder = urlBuilderSource.createBuilder();
		// Each flag parameter is sent as the string "1", and appendQueryParameter encodes the
		// login and token values as they are appended.
		return builder.appendPath("cgi-bin").appendPath("auth")
				.appendQueryParameter("Login", login)
				.appendQueryParameter("token", token)
				.appendQueryParameter("mobile", String.valueOf(1))
				.appendQueryParameter("simple", String.valueOf(1))
				.appendQueryParameter("useragent", "android")
				.appendQueryParameter("mob_json", String.valueOf(1))
				.build();
	}

	@Override
	protected String getName() {
		return "AuthorizeSecStepRequest";
	}
}
