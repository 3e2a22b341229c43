/*
 * Base for token-endpoint requests: each subclass supplies the form parameters, and this class
 * targets the token path and parses the JSON reply. Requests go through PostRequest, which posts
 * the subclass's buildParams list as the form body. A reply with both refresh and access tokens
 * stores them with the lifetime and sets OK. A reply with an error code stores the code and
 * message and lets handleError choose the status. Callers read the outcome through the getters
 * once the response has been handled.
 */
package ru.pelraro.auth.request;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.Credentials;
import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

public abstract class OAuthRequest extends PostRequest {

    public static final String KEY_ERROR = "error";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String KEY_EXPIRES_IN = "expires_in";
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final Log LOG4 = Log.getLog(OAuthRequest.class);

    private String refreshToken;
    private String accessToken;
    /**
     * The lifetime as read from expires_in; it stays 0 until a successful reply.
     */
    private long expiresIn;

    /**
     * Stays 0 until a reply carrying error_code has been handled.
     */
    private int errorCode;
    private String error;

    private final Credentials config;

    public OAuthRequest(UrlBuilderSource handler, Credentials config) {
        super(handler);
        this.config = config;
    }

    @Override
    protected Uri buildUri(UrlBuilderSource builder) {
        // Only the token segment is added to the builder's base, because parameters travel in the
        // POST body rather than the query.
        return builder.createBuilder()
                .appendPath("token")
                .build();
    }

    protected void handleError() {
        // Code 1 maps to ERROR and codes 3 and 6 map to INVALID_LOGIN; any other code leaves the
        // status as it was before this call.
        switch (getErrorCode()) {
            case 1:
                setStatus(ResponseStatus.ERROR);
                break;
            case 3:
            case 6:
                setStatus(ResponseStatus.INVALID_LOGIN);
                break;
        }
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Credentials getConfig() {
        return config;
    }

    @Override
    protected void onResponse(ResponseData data) {
        LOG4.d("response received");
        try {
            JSONObject object = new JSONObject(data.getText());
            // Both tokens are required, so a reply with only access_token matches neither branch
            // and sets no status here.
            if (object.has(KEY_REFRESH_TOKEN) && object.has(KEY_ACCESS_TOKEN)) {
                setRefreshToken(object.getString(KEY_REFRESH_TOKEN));
                setAccessToken(object.getString(KEY_ACCESS_TOKEN));
                // getLong throws when expires_in is absent, and the catch then leaves the status
                // unset even though both tokens were already stored.
                setExpiresIn(object.getLong(KEY_EXPIRES_IN));
                setStatus(ResponseStatus.OK);
            } else if (object.has(KEY_ERROR_CODE)) {
                setErrorCode(object.getInt(KEY_ERROR_CODE));
                setError(object.getString(KEY_ERROR));
                handleError();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
