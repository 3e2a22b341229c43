/*
 * Executes one HTTP request through HttpURLConnection and passes the result to a subclass. execute
 * turns the subclass URI from buildUri into a URL string, appending the handler's params and then
 * its signature. executeRequest then opens and configures the connection, reads the chosen stream
 * fully into memory and calls onResponse with a ResponseData. The status moves from NEW to ERROR
 * or IO_ERROR here, and nothing in this class sets OK. The connection field holds the latest
 * connection, which is disconnected before execute returns.
 */
package ru.pelraro.auth.request;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.UrlSigner;
import ru.pelraro.util.log.Log;

/**
 * Base for requests executed over {@link HttpURLConnection}.
 */
@Log.LogConfig(logTag = "AsyncTaskCmd", logLevel = Log.Level.V)
public abstract class AsyncHttpRequest extends Request {

    /**
     * Timeouts in milliseconds: 20 s to establish the connection and 30 s for each read.
     */
    private static final int CONNECT_TIMEOUT = 20000;
    private static final int READ_TIMEOUT = 30000;

    public static final String USER_AGENT_HEADER = "User-Agent";

    private static final Log LOG = Log.getLog(AsyncHttpRequest.class);
    /**
     * Replaced on each run and exposed through getConnection; it is disconnected in
     * executeRequest's finally block, after onResponse has run.
     */
    private HttpURLConnection connection;
    private UrlBuilderSource urlHandler;

    protected AsyncHttpRequest(UrlBuilderSource urlHandler) {
        this.urlHandler = urlHandler;
    }

    protected UrlBuilderSource getCurrentHandler() {
        return urlHandler;
    }

    public HttpURLConnection getConnection() {
        return connection;
    }

    @Override
    public void execute() {
        // A second call throws instead of re-running, so the status left by the first run is not
        // overwritten.
        if (getStatus() != ResponseStatus.NEW) {
            throw new IllegalStateException("Request '" + this + "' cannot be executed twice. Current status is " + getStatus());
        }

        // buildUrl sits outside the try, so exceptions from buildUri or the handler reach the
        // caller instead of becoming ERROR.
        final String url = buildUrl();
        try {
            URL myFileUrl = new URL(url);
            executeRequest(myFileUrl);
        } catch (MalformedURLException e) {
            LOG.e("MalformedURLException", e);
            setStatus(ResponseStatus.ERROR);
        } catch (IOException e) {
            setStatus(ResponseStatus.IO_ERROR);
            LOG.e("IOException", e);
        }
    }

    private void executeRequest(URL url) throws IOException {
        InputStream inputStream = null;
        try {
            LOG.i("executeRequest() - " + maskPassword(url));
            // The base getCurrentHandler returns the same object, so this changes the handler only
            // when a subclass overrides it; configureConnection reads the handler afterwards.
            urlHandler = getCurrentHandler();
            connection = (HttpURLConnection) url.openConnection();
            configureConnection(connection);

            connection.connect();
            int statusCode = connection.getResponseCode();

            LOG.i("statusCode = " + statusCode);

            // Only 200 reads the normal stream. 4xx and 5xx mark ERROR but still reach onResponse
            // with the error stream, which may be null and then gives an empty body. Any other
            // code, e.g. 204 or 302, marks ERROR and returns without calling onResponse.
            if (statusCode == 200) {
                inputStream = connection.getInputStream();
            } else if (statusCode >= 400) {
                inputStream = connection.getErrorStream();
                setStatus(ResponseStatus.ERROR);
            } else {
                setStatus(ResponseStatus.ERROR);
                return;
            }

            byte[] body = inputStream != null ? readAll(inputStream) : new byte[0];

            onResponse(new ResponseData(statusCode, body));
        } finally {
            // Close errors are only logged, so an IOException from the request itself is the one
            // that propagates.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LOG.e("Error while closing response stream", e);
                }
            }

            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Replaces each Password= value up to the next '&', so ...&Password=x1&simple=1 logs as
     * ...&Password=***&simple=1; the match is case-sensitive.
     */
    private String maskPassword(URL url) {
        return url.toString().replaceAll("Password=[^&]+", "Password=***");
    }

    /**
     * Reads and discards 4 KB chunks until read returns 0 or -1, then closes the stream.
     */
    private void drain(InputStream is) {
        try {
            final byte[] data = new byte[4096];
            while(is.read(data) > 0);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    LOG.e("Error while closing response stream", e);
                }
            }
        }
    }

    /**
     * Order matters: params are appended before the signature, because the signer is built from
     * the URI as it stands at that point.
     */
    protected String buildUrl() {
        Uri.Builder builder = buildUri(urlHandler).buildUpon();
        configureUrl(builder);
        return builder.build().toString();
    }

    protected void configureUrl(Uri.Builder builder) {
        urlHandler.appendParams(builder);
        urlHandler.appendSignature(builder, new UrlSigner(builder.build()));
    }

    /**
     * Extract cookie from connection headers by name.
     * @param connection http connection
     * @param name cookie name
     * @return cookie or null, if no cookie was found
     */
    protected String extractCookie(HttpURLConnection connection, String name) {
        List<String> cookies = null;
        Map<String, List<String>> headerMap = connection.getHeaderFields();
        if(headerMap.containsKey("Set-cookie")) {
            final List<String> setCookie = connection.getHeaderFields().get("Set-cookie");
            if (setCookie != null) {
                cookies = setCookie;
            }
        } else if (headerMap.containsKey("set-cookie")) {
            final List<String> setCookie = connection.getHeaderFields().get("set-cookie");
            if (setCookie != null) {
                cookies = setCookie;
            }
        } else {
            LOG.w("neighter Set-cookie or set-cookie headers exist in connection");
        }
        if (cookies != null) {
            for (String cookie : cookies) {
                // matches() must cover the whole header, so the value is the text after name= up
                // to the first ';'. With name sid, 'sid=abc; Path=/' gives 'abc', while 'sid=abc'
                // with no ';' does not match.
                Matcher matcher = Pattern.compile(name + "\\s*=\\s*(.*?);.*?").matcher(cookie);
                LOG.v(String.format("extract cookie %s original ***", name));
                if (matcher.matches()) {
                    String group = matcher.group(1);
                    LOG.d(String.format("extract cookie %s ***", name));
                    return group;
                }
            }
        }
        return null;
    }

    /**
     * Runs between openConnection and connect, while request properties can still be set; the
     * User-Agent header is added only when a handler exists.
     */
    protected void configureConnection(HttpURLConnection connection) {
        connection.setDoInput(true);
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        if (getUrlHandler() != null) {
            connection.addRequestProperty(USER_AGENT_HEADER, getUrlHandler().getUserAgent());
        }
    }

    /**
     * Loops until read returns -1; a 0 return simply repeats, and the whole body is kept in
     * memory.
     */
    private byte[] readAll(InputStream inputStream) throws IOException {
        final int step = 4048;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(output);
        byte[] buffer = new byte[step];
        int iTotalRead = 0;
        while (iTotalRead != -1) {
            iTotalRead = inputStream.read(buffer, 0, step);
            if (iTotalRead > 0) {
                dataOutputStream.write(buffer, 0, iTotalRead);
            }
        }
        return output.toByteArray();
    }

    protected boolean isCacheable() {
        return true;
    }

    public UrlBuilderSource getUrlHandler() {
        return urlHandler;
    }

    /**
     * Base URI for the request; buildUrl then appends the handler params and signature to it.
     */
    protected abstract Uri buildUri(UrlBuilderSource urlHandler);

    /**
     * Called only for 200 and for 4xx/5xx responses, and always before disconnect; for 4xx/5xx the
     * status is already ERROR.
     */
    protected abstract void onResponse(ResponseData response);


}
