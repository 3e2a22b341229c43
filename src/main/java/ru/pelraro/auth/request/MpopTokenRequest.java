/*
 * Requests a token for an email address by sending a session cookie to the api/v1/tokens endpoint,
 * then reads the token out of the JSON reply. buildUri places the email in the query, and
 * configureConnection adds the Cookie header after the base configuration. onResponse checks the
 * HTTP code before it reads the status field inside the body. A body status of 200 means OK and
 * triggers parseToken, and 403 means INVALID_LOGIN. Any other status, or an unreadable body, means
 * ERROR.
 */
package ru.pelraro.auth.request;

import android.net.Uri;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = MpopTokenRequest.LOG_TAG)
public class MpopTokenRequest extends AsyncHttpRequest {

    final static String LOG_TAG = "MpopTokenRequest";
    private final static Log log = Log.getLog(MpopTokenRequest.class);
    private final String cookie;
    private final String email;
    private String token;

    public MpopTokenRequest(UrlBuilderSource urlBuilder, String cookie, String email) {
        super(urlBuilder);
        this.email = email;
        this.cookie = cookie;
    }

    @Override
    protected Uri buildUri(UrlBuilderSource builder) {
        // appendQueryParameter encodes the email, so characters such as @ or + reach the server
        // escaped.
        return builder.createBuilder()
                .appendPath("api")
                .appendPath("v1")
                .appendPath("tokens")
                .appendQueryParameter("email", email)
                .build();
    }

    @Override
    protected void configureConnection(HttpURLConnection connection) {
        super.configureConnection(connection);
        // This runs after super, and setRequestProperty overwrites any earlier value for the same
        // key, so this Cookie value is the one sent.
        connection.setRequestProperty("Cookie", cookie);
    }

    @Override
    protected void onResponse(ResponseData response) {
        log.v("processResponse()");
        // A non-200 HTTP code ends processing here without parsing the body.
        if (response.getStatusCode() != 200) {
            log.v("response status code: " + response.getStatusCode());
            setStatus(Request.ResponseStatus.ERROR);
            return;
        }

        log.v(this + " response received");

        // The body status is compared as text; getString turns a numeric 200 in the JSON into
        // "200", which matches the sample replies shown above parseStatus.
        String status = parseStatus(response.getText());
        if (status == null) {
            setStatus(Request.ResponseStatus.ERROR);
        } else if (status.equals("200")) {
            setStatus(Request.ResponseStatus.OK);
            // Status OK is set before the token is parsed, so OK can coexist with a null token
            // when the body lacks body.token.
            parseToken(response);
        } else if (status.equals("403")) {
            setStatus(Request.ResponseStatus.INVALID_LOGIN);
        } else {
            log.w(this + " unknown status " + status);
            setStatus(Request.ResponseStatus.ERROR);
        }

    }

    /**
     * A missing body object or token key leaves this.token null; the exception is logged, not
     * rethrown.
     */
    private void parseToken(ResponseData response) {
        String token = null;
        try {
            token = new JSONObject(response.getText()).getJSONObject("body").getString("token");
        } catch (JSONException e) {
            log.e("error parse new api token", e);
        }
        this.token = token;
        log.v("token received: " + (token != null));
    }

    //    {"status":200,"body":{"token":"NEW_TOKEN"}}
//    {"status":403}
    String parseStatus(String response) {
        // Returns null when the text is not JSON or lacks a status key.
        String status = null;
        try {
            JSONObject json = new JSONObject(response);
            status = json.getString("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return status;
    }

    @Override
    protected String getName() {
        return LOG_TAG;
    }

    public String getToken() {
        return token;
    }
}
