/*
 * Reuses OAuthSendAgentRequest with the same context, URL builder source and uuid, changing
 * nothing but the name returned by getName.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "GoogleOauth2SendAgentRequest")
public class GoogleOauth2SendAgentRequest extends OAuthSendAgentRequest {
	private static final Log log = Log.getLog(GoogleOauth2SendAgentRequest.class);

	public GoogleOauth2SendAgentRequest(Context context,
										UrlBuilderSource urlBuilderSource,
										String uuid) {
		super(context, urlBuilderSource, uuid);
	}

	@Override
	protected String getName() {
		return "GoogleOauth2SendAgentRequest";
	}
}
