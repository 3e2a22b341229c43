/*
 * Base for OAuth login requests: subclasses build the URI from the stored refresh token and client
 * credentials, and the shared response handler looks only at the HTTP status and one header. On a
 * 200 reply the X-Auth-URI header is kept for getAuthUri. Any other code marks the request as an
 * error, and an IOException while reading the connection marks it as an IO error.
 */
package ru.pelraro.auth.request;

import java.io.IOException;
import java.net.HttpURLConnection;

import ru.pelraro.Credentials;
import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "BaseOAuthLoginRequest")
public abstract class BaseOAuthLoginRequest extends AsyncHttpRequest {
	private static final Log log = Log.getLog(BaseOAuthLoginRequest.class);
	private static final String AUTH_URI_HEADER = "X-Auth-URI";
	private final Credentials clientConfig;
	private final String refreshToken;

	private String authUri;

	public BaseOAuthLoginRequest(UrlBuilderSource urlBuilderSource,
								 String refreshToken,
								 Credentials clientConfig) {
		super(urlBuilderSource);
		this.refreshToken = refreshToken;
		this.clientConfig = clientConfig;
	}

	/**
	 * Null until a 200 response arrives, and still null if that response lacks the header.
	 */
	public String getAuthUri() {
		return authUri;
	}

	@Override
	protected void onResponse(ResponseData responseData) {
		HttpURLConnection connection = getConnection();
		try {
			if (connection.getResponseCode() == 200) {
				setStatus(Request.ResponseStatus.OK);
				authUri = connection.getHeaderField(AUTH_URI_HEADER);
			} else {
				setStatus(Request.ResponseStatus.ERROR);
			}
		} catch (IOException e) {
			setStatus(Request.ResponseStatus.IO_ERROR);
			log.e("IOException", e);
		}
	}

	@Override
	protected String getName() {
		return "BaseOAuthLoginRequest";
	}

	protected Credentials getClientConfig() {
		return clientConfig;
	}

	protected String getRefreshToken() {
		return refreshToken;
	}
}
