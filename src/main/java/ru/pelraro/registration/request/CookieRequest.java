/*
 * Fetches a URL handed over by an earlier step, optionally moved onto the scheme and host of the
 * shared base URL. It supports three dispatch styles: ResponseVisitor, CookieResponseListener and
 * RegistrationCallback. Each calls straight back with this request, so chained commands can read
 * its status and auth token.
 */
package ru.pelraro.registration.request;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.auth.request.AuthRequestBase;
import ru.pelraro.ids.DimenIds;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "CookieRequest")
public class CookieRequest extends AuthRequestBase implements Visitable, CookieRequestAcceptor, ListenerSetter {
    private static final Log LOG = Log.getLog(CookieRequest.class);
    private final boolean useBaseUrlScheme;
    protected CookieRequest(Context context, UrlBuilderSource urlBuilderSource, String url) {
        super(context, urlBuilderSource);
        Resources res = context.getResources();
        // Read once, at construction, from a boolean resource; when true, buildUri swaps in the
        // base scheme and authority.
        useBaseUrlScheme = res.getBoolean(DimenIds.dimenTextSmall);
        this.url = url;
    }

    private final String url;

    @Override
    protected Uri buildUri(UrlBuilderSource urlBuilderSource) {
        Uri tempUri = Uri.parse(url);
        if (useBaseUrlScheme) {
            Uri urlS = urlBuilderSource.createBuilder().build();
            // Only scheme and authority change, and the path, query and fragment of url are kept.
            // For example, an http url on host A with an https base on host B becomes https on
            // host B with A's path.
            tempUri = tempUri.buildUpon().scheme(urlS.getScheme()).authority(urlS.getAuthority()).build();
        }
    	return tempUri;
    }

	@Override
	public String getName() {
		return null;
	}

    @Override
    public void accept(CookieResponseListener confirmTokenAcceptor) {
        confirmTokenAcceptor.onCookieReceived(this);
    }

    @Override
    public void accept(ResponseVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void setListener(RegistrationCallback callback) {
        // Calls the callback at once instead of storing it.
        callback.onCookieReceived(this);
    }
}
