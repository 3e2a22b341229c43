/*
 * Builds a request URI whose query carries OAuth client data, a refresh token and a second client
 * id, then reads a JSON reply for a status and an authorization code. buildUri asks buildParams
 * for the parameter list, URL-encodes it as UTF-8 and appends it under the cgi-bin segment plus
 * the path given at construction. Subclasses can extend buildParams to add fields. onResponse maps
 * the reply's status to a ResponseStatus and, on success, stores the code that getAuthCode later
 * returns.
 */
package ru.pelraro.auth.request;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.Credentials;
import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

public abstract class CgiOAuthRequest extends AsyncHttpRequest {
    public static final String KEY_CODE = "code";
    public static final String KEY_STATUS = "status";
    private static final Log LOG3 = Log.getLog(CgiOAuthRequest.class);
    /**
     * client supplies only the o2client value; credentials supplies the client id, secret and
     * scope.
     */
    final Credentials client;
    final String refreshToken;
    final Credentials credentials;
    private final String path;
    private String authCode;

    protected CgiOAuthRequest(UrlBuilderSource builder, Credentials client, String refreshToken, Credentials credentials, String path) {
        super(builder);
        this.client = client;
        this.refreshToken = refreshToken;
        this.credentials = credentials;
        this.path = path;
    }

    @Override
    protected Uri buildUri(UrlBuilderSource builder) {
        List<NameValuePair> params = buildParams();
        final String query = URLEncodedUtils.format(params, "UTF-8");
        // encodedQuery is used because URLEncodedUtils has already percent-encoded the query;
        // appendQueryParameter would encode it a second time.
        return builder.createBuilder().appendPath("cgi-bin").appendPath(path).encodedQuery(query).build();
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Package-private so subclasses in this package can call super and append. A new list is built
     * on each call, so appending to it affects only the caller's copy.
     */
    List<NameValuePair> buildParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("client_id", getCredentials().getClientId()));
        params.add(new BasicNameValuePair("client_secret", getCredentials().getClientSecret()));
        params.add(new BasicNameValuePair("refresh_token", getRefreshToken()));
        params.add(new BasicNameValuePair("scope", getCredentials().getScope()));
        params.add(new BasicNameValuePair("simple", "1"));
        params.add(new BasicNameValuePair("mob_json", "1"));
        params.add(new BasicNameValuePair("o2client", client.getClientId()));
        return params;
    }

    @Override
    protected void onResponse(ResponseData data) {
        LOG3.d("resp received");
        try {
            JSONObject response = new JSONObject(data.getText());
            // getString throws JSONException when status is missing, which falls to the catch and
            // yields ERROR.
            final String status = response.getString(KEY_STATUS);
            // The comparison ignores case, so "FAIL" or "Fail" also map to INVALID_LOGIN.
            if (status.equalsIgnoreCase("fail")) {
                setStatus(ResponseStatus.INVALID_LOGIN);
            } else if (status.equalsIgnoreCase("ok") && response.has(KEY_CODE)) {
                // An "ok" status without a code key falls through to ERROR, so OK is only set when
                // a code is present.
                setStatus(ResponseStatus.OK);
                authCode = response.getString(KEY_CODE);
            } else {
                setStatus(ResponseStatus.ERROR);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            setStatus(ResponseStatus.ERROR);
        }
    }

    /**
     * Null until a reply with status ok and a code has been handled.
     */
    public String getAuthCode() {
        return authCode;
    }
}
