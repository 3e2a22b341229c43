/*
 * Turns a request into an HTTP POST whose body is the URL-encoded form built from the subclass's
 * buildParams. configureConnection runs the base setup, enables output, sets the method to POST
 * and then writes the body immediately. Because of that, any override that sets headers must do so
 * before calling super. getParams builds the list on first use and reuses it afterwards.
 * getCurrentHandler wraps the base handler in a DelegatingUrlBuilder tied to this request.
 */
package ru.pelraro.auth.request;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.List;

import lombok.SneakyThrows;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.StringEntity;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "PostRequest")
public abstract class PostRequest extends AsyncHttpRequest {

    private static final Log LOG = Log.getLog(PostRequest.class);

    private List<NameValuePair> params;

    protected PostRequest(UrlBuilderSource handler) {
        super(handler);
    }

    @Override
    protected UrlBuilderSource getCurrentHandler() {
        UrlBuilderSource urlBuilderSource = super.getCurrentHandler();
        // A null handler is returned as is rather than wrapped.
        return urlBuilderSource != null ? new DelegatingUrlBuilder(this, urlBuilderSource) : urlBuilderSource;
    }

    @Override
    protected void configureConnection(HttpURLConnection connection) {
        super.configureConnection(connection);
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");

            writeBody(connection);
        } catch (ProtocolException e) {
            LOG.e("ProtocolException", e);
        }
    }

    @SneakyThrows
    protected void writeBody(HttpURLConnection connection) {
        try {
            @SuppressWarnings("VariableNotUsedInsideIf")
            StringEntity entity = new UrlEncodedFormEntity(getParams(), "UTF-8");
            if (entity != null) {
                OutputStream os = null;
                try {
                    os = connection.getOutputStream();
                    entity.writeTo(os);
                } finally {
                    if (os != null) {
                        try {
                            os.flush();
                            os.close();
                        } catch (IOException e) {
                            LOG.e("IOException while writing request body", e);
                        }
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            setStatus(ResponseStatus.ERROR);
            LOG.e("UnsupportedEncodingException", e);
        }
    }

    protected List<NameValuePair> getParams() {
        // The list is built lazily and cached, so changes to fields that buildParams reads go
        // unseen after the first call.
        if (params == null) {
            params = buildParams();
        }
        return params;
    }

    protected abstract List<NameValuePair> buildParams();
}
