/*
 * Sends the code the user entered, with the device id and email, to api/v1/user/signup/confirm and
 * keeps the body of a successful reply as a token. The device id is whatever the account data
 * holds when params are built, such as the value PhoneCodeRequest or RegQuestionRequest store from
 * their success bodies. Error replies are sorted into ERROR with field errors, or CAPCHA, and
 * accept hands the finished request to a CookieResponseListener through onConfirmTokenReceived.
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
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "RegCheckCmd")
public class ConfirmTokenRequest extends BaseRegistrationRequest implements CookieRequestAcceptor {

    private static final String REG_TOKEN = "reg_token";
    private static final String EMAIL = "email";
    private static final String ID = "id";
    private static final String VALUE = "value";
    private static final Log LOG = Log.getLog(ConfirmTokenRequest.class);

    /**
     * The confirmation code, sent as the value inside reg_token.
     */
    private String code;
    /**
     * Null until an error reply sets it.
     */
    private ArrayList<ErrorValues> errors;
    /**
     * Set only by onSuccessResponse; null before that.
     */
    private String token;

    public ConfirmTokenRequest(Context context, AccountData accountData, String code, Bundle bundle) {
        super(context, accountData, bundle);
        this.code = code;
    }

    @Override
    protected List<NameValuePair> buildParams() {
        List<NameValuePair> params = new ArrayList<>();
        try {
            JSONObject regToken = new JSONObject();
            // reg_token is one JSON string such as {"id":<device>,"value":<code>}; putting a null
            // device into a JSONObject leaves the id key out.
            regToken.put(ID, getAccountData().getDevice());
            regToken.put(VALUE, this.code);
            params.add(new BasicNameValuePair(REG_TOKEN, regToken.toString()));
            params.add(new BasicNameValuePair(EMAIL, getAccountData().getEmail()));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return params;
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
            // A 400 yields per-field errors from the body, a 449 asks for a captcha. Other codes go
            // through mapHttpErrors and end in ERROR.
            if (status == HttpURLConnection.HTTP_BAD_REQUEST) {
                setStatus(ResponseStatus.ERROR);
                errors = parseErrors(body);
            } else if (status == 449) {
                // The server wants a captcha with the code (CodeCaptchaCmd sends both).
                setStatus(ResponseStatus.CAPCHA);
                errors = parseErrors(body);
            } else {
                // Whatever list mapHttpErrors returns, the status ends in ERROR; only a non-empty
                // list replaces errors, so an empty one leaves it as it was, null on a fresh
                // request.
                final ArrayList<ErrorValues> errorValuesList = mapHttpErrors(status, body);
                if (errorValuesList.size() > 0) {
                    setStatus(ResponseStatus.ERROR);
                    errors = errorValuesList;
                } else {
                    setStatus(ResponseStatus.ERROR);
                }
            }
        } catch (JSONException e) {
            // Unparseable response text ends in ERROR.
            e.printStackTrace();
            setStatus(ResponseStatus.ERROR);
        }
    }

    @Override
    protected void onSuccessResponse(ResponseData responseData) {
        try {
            JSONObject resp = new JSONObject(responseData.getText());
            // The whole body string is the token; it is not parsed further.
            String body = resp.getString("body");
            setStatus(ResponseStatus.OK);
            token = body;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getToken() {
        return token;
    }

    @Override
    protected String getName() {
        return null;
    }


    @Override
    public void accept(CookieResponseListener listener) {
        // Double dispatch: the listener receives this typed request and reads getToken or
        // getErrors from it.
        listener.onConfirmTokenReceived(this);
    }
}
