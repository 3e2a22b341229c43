/*
 * Sends the shared registration parameters plus an auth token to api/v1/user/signup/mobile/confirm
 * and keeps the raw body of a successful reply. Error replies become ERROR, with field errors
 * parsed from a 400 body or mapped from other codes by mapHttpErrors. setListener passes the
 * request straight to the callback's onRegistrationDone instead of keeping the listener.
 */
package ru.pelraro.registration.request;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.auth.request.Request.ResponseStatus;
import ru.pelraro.auth.request.ResponseData;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.registration.ui.ErrorValues;

public class MobileConfirmRequest extends BaseRegistrationRequest implements ListenerSetter {

    private static final String AUTH_TOKEN = "auth_token";
    /**
     * Sent as the auth_token form field on top of the base parameters.
     */
    private final String authToken;
    private String responseBody;
    /**
     * Null until an error reply sets it.
     */
    private ArrayList<ErrorValues> errors;


    public MobileConfirmRequest(Context context, AccountData accountData, String authToken, Bundle bundle) {
        super(context, accountData, bundle);
        this.authToken = authToken;
    }

    @Override
    protected List<NameValuePair> buildParams() {
        // The list from buildRequestParams is appended to, so it has to be mutable.
        List<NameValuePair> nameValuePairList = buildRequestParams();
        nameValuePairList.add(new BasicNameValuePair(AUTH_TOKEN, authToken));
        return nameValuePairList;
    }

    public ArrayList<ErrorValues> getErrors() {
        return errors;
    }

    @Override
    protected Uri buildUri(UrlBuilderSource builder) {
        Uri uri = builder.createBuilder()
                .appendPath("api")
                .appendPath("v1")
                .appendPath("user")
                .appendPath("signup")
                .appendPath("mobile")
                .appendPath("confirm")
                .appendQueryParameter("htmlencoded", String.valueOf(false))
                .appendQueryParameter("client", "mobile")
                .build();
        return uri;
    }

    @Override
    protected void onErrorResponse(ResponseData responseData) {
        try {
            JSONObject resp = new JSONObject(responseData.getText());
            String body = resp.getString("body");
            int status = resp.getInt("status");
            if (status == HttpURLConnection.HTTP_BAD_REQUEST) {
                setStatus(ResponseStatus.ERROR);
                errors = parseErrors(body);
            } else {
                // Both branches end in ERROR; only a non-empty mapped list replaces errors.
                final ArrayList<ErrorValues> errorValuesList = mapHttpErrors(status, body);
                if(errorValuesList.size() > 0) {
                    setStatus(ResponseStatus.ERROR);
                    errors = errorValuesList;
                } else {
                    setStatus(ResponseStatus.ERROR);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that is not JSON, or lacks "body" or an integer "status", also ends in
            // ERROR.
            setStatus(ResponseStatus.ERROR);
        }
    }

    @Override
    protected void onSuccessResponse(ResponseData responseData) {
        try {
            JSONObject resp = new JSONObject(responseData.getText());
            String body = resp.getString("body");
            setStatus(ResponseStatus.OK);
            // The body string is kept as is for getResponseBody.
            responseBody = body;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getResponseBody() {
        return responseBody;
    }

    @Override
    protected String getName() {
        return null;
    }


    @Override
    public void setListener(RegistrationCallback listener) {
        // The callback is called at once with this request; the listener itself is not stored.
        listener.onRegistrationDone(this);
    }
}
