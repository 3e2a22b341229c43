/*
 * Sends a CGI OAuth request for the oauth2_google_token endpoint, passing the account, captcha and
 * client credentials unchanged to CgiOAuthRequest along with that endpoint name.
 */
package ru.pelraro.auth.request;

import ru.pelraro.Credentials;
import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "GoogleOAuthCodeRequest")
public class GoogleOAuthCodeRequest extends CgiOAuthRequest {
	private static final Log log = Log.getLog(GoogleOAuthCodeRequest.class);

	public GoogleOAuthCodeRequest(UrlBuilderSource urlBuilderSource, Credentials accountDescriptor, String captcha,
								  Credentials clientConfig) {
		super(urlBuilderSource, accountDescriptor, captcha, clientConfig, "oauth2_google_token");
	}

	@Override
	protected String getName() {
		return null;
	}
}
