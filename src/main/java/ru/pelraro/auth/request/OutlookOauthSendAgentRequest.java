/*
 * Behaves like OAuthSendAgentRequest when turning a path into a URI; only the name returned by
 * getName differs.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "OutlookOauthSendAgentRequest")
public class OutlookOauthSendAgentRequest extends OAuthSendAgentRequest {

    private static final Log LOG = Log.getLog(OutlookOauthSendAgentRequest.class);

    public OutlookOauthSendAgentRequest(Context context, UrlBuilderSource handler, String path) {
        super(context, handler, path);
    }

    @Override
    protected String getName() {
        return "OutlookOauthSendAgentRequest";
    }

}
