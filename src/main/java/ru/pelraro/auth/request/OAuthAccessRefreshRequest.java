/*
 * Exchanges a stored refresh token for a new access token at the token endpoint inherited from
 * OAuthRequest. The constructor saves the refresh token before any request runs. buildParams sends
 * that token with the client id and the refresh_token grant type, and onResponse reads the access
 * token and its lifetime. Unlike the parent's handler, success here does not require a
 * refresh_token in the reply, so the token set in the constructor stays in place.
 */
package ru.pelraro.auth.request;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.Credentials;
import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "OAuthAccessRefresh")
public class OAuthAccessRefreshRequest extends OAuthRequest {
    private static final Log LOG5 = Log.getLog(OAuthAccessRefreshRequest.class);

    public OAuthAccessRefreshRequest(UrlBuilderSource handler, Credentials config, String refreshToken) {
        super(handler, config);
        // This must be set here because buildParams reads it back through getRefreshToken.
        setRefreshToken(refreshToken);
    }

    @Override
    protected List<NameValuePair> buildParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("client_id", getConfig().getClientId()));
        params.add(new BasicNameValuePair("grant_type", "refresh_token"));
        params.add(new BasicNameValuePair("refresh_token", getRefreshToken()));
        return params;
    }

    @Override
    protected String getName() {
        return null;
    }

    @Override
    protected void onResponse(ResponseData data) {
        LOG5.d("response received");
        try {
            JSONObject object = new JSONObject(data.getText());
            if (object.has(KEY_ACCESS_TOKEN)) {
                setAccessToken(object.getString(KEY_ACCESS_TOKEN));
                // getLong throws if expires_in is missing, which skips setStatus, so the status is
                // not set to OK.
                setExpiresIn(object.getLong(KEY_EXPIRES_IN));
                setStatus(ResponseStatus.OK);
            } else if (object.has(KEY_ERROR_CODE)) {
                setErrorCode(object.getInt(KEY_ERROR_CODE));
                setError(object.getString(KEY_ERROR));
                // handleError maps codes 1, 3 and 6; other codes leave the status unchanged.
                handleError();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
