/*
 * Turns a server-relative path into a full URI on the builder's host and keeps a result string
 * that callers can set and read. When no path was given, buildUri marks the request as ERROR and
 * returns null instead of a URI.
 */
package ru.pelraro.auth.request;

import android.content.Context;
import android.net.Uri;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "OAuthSendAgentRequest")
public class OAuthSendAgentRequest extends AuthRequestBase {
    private static final Log LOG = Log.getLog(OAuthSendAgentRequest.class);
    private final String path;
    private String result;

    public OAuthSendAgentRequest(Context context, UrlBuilderSource handler, String path) {
        super(context, handler);
        this.path = path;
    }

    @Override
    protected Uri buildUri(UrlBuilderSource builder) {
        Uri agentUri = null;
        if (path != null) {
            // encodedPath replaces the builder's path with the given one without encoding it
            // again, so the path must already be percent-encoded.
            Uri uri = builder.createBuilder()
                    .encodedPath(path)
                    .build();
            agentUri = Uri.parse(uri.toString());
        } else {
            setStatus(ResponseStatus.ERROR);
        }
        return agentUri;
    }

    @Override
    protected String getName() {
        return "OAuthSendAgentRequest";
    }

    public String getPath() {
        return path;
    }

    /**
     * Stays null until setResult is called; nothing in this class sets it.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
