/*
 * Sends a registration token request to api/v1/tokens/send. The params carry a reg_token JSON with
 * the account's device id, the target path, format only_code, transport phone and the account name
 * as address, plus the account email. BaseRegistrationRequest.onResponse calls the success or
 * error hook here, and those hooks set the status and errors. accept then hands this request to a
 * SignupResponseVisitor through onPhoneRegistrationDone.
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
import ru.pelraro.auth.request.Request;
import ru.pelraro.auth.request.ResponseData;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.registration.ui.ErrorValues;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logTag = "RegTokenCmd", logLevel = Log.Level.V)
public class TokenRequest extends BaseRegistrationRequest implements SignupVisitable {

    private static final Log log = Log.getLog(TokenRequest.class);
    private ArrayList<ErrorValues> errors;
    /**
     * The signup path put into reg_token.target: "user/signup" by default, or one given by a
     * subclass such as MobileRegistrationRequest.
     */
    private final String target;
    private static final String phoneValue = "phone";
    private static final String onlyCodeValue = "only_code";
    private static final String emailKey = "email";
    private static final String addressKey = "address";
    private static final String transportKey = "transport";
    private static final String formatKey = "format";
    private static final String targetKey = "target";
    private static final String signupPath = "user/signup";
    private static final String idKey = "id";
    private static final String regTokenKey = "reg_token";

    public TokenRequest(Context context, AccountData accountData, Bundle bundle) {
        this(context, accountData, signupPath, bundle);
    }

    public TokenRequest(Context context, AccountData accountData, String path, Bundle bundle) {
        super(context, accountData, bundle);
        target = path;
    }

    /**
     * Builds only the token fields and does not include buildRequestParams. Example: device "d1"
     * with the default target gives reg_token keys id "d1", target "user/signup", format
     * "only_code", transport "phone" and address set to the account name.
     */
    @Override
    protected List<NameValuePair> buildParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        JSONObject jsonObjectToken = new JSONObject();
        try {
            if (getAccountData().getDevice() != null) {
                jsonObjectToken.put(idKey, getAccountData().getDevice());
                jsonObjectToken.put(targetKey, target);
                jsonObjectToken.put(formatKey, onlyCodeValue);
                jsonObjectToken.put(transportKey, phoneValue);
                jsonObjectToken.put(addressKey, getAccountData().getName());
                params.add(new BasicNameValuePair(regTokenKey, jsonObjectToken.toString()));
                params.add(new BasicNameValuePair(emailKey, getAccountData().getEmail()));
            } else {
                // without a device id there is nothing to send
                params = null;
            }
        } catch (JSONException e) {
            // A JSONException can come only from the put calls, which all run before any add, so
            // the list comes back empty rather than null.
            e.printStackTrace();
        }
        return params;
    }

    @Override
    protected void onErrorResponse(ResponseData response) {
        // Reached when HTTP was 200 but the body's status field was not 200; the body and status
        // are read from that JSON. Example: status 400 parses per-field errors, 429 gives
        // LIMIT_EXCEED_MIN, and an unmapped 502 sets ERROR but leaves errors as they were.
        try {
            JSONObject json = new JSONObject(response.getText());
            String mBody = json.getString("body");
            int mStatus = json.getInt("status");
            if (mStatus == HttpURLConnection.HTTP_BAD_REQUEST) {
                // ERROR is set before parseErrors so that it stands even if parsing throws, for
                // instance when a field object has no "error" key.
                setStatus(Request.ResponseStatus.ERROR);
                errors = parseErrors(mBody);
            } else {
                ArrayList<ErrorValues> httpErrors = mapHttpErrors(mStatus, mBody);
                if (httpErrors.size() > 0) {
                    setStatus(Request.ResponseStatus.ERROR);
                    errors = httpErrors;
                } else {
                    setStatus(Request.ResponseStatus.ERROR);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            setStatus(Request.ResponseStatus.ERROR);
        }
    }

    @Override
    protected void onSuccessResponse(ResponseData response) {
        // Reached only when the body's status was 200. A JSONException here leaves the status
        // unchanged.
        log.d("onPostExecuteRequest: " + response.getText());
        try {
            JSONObject json = new JSONObject(response.getText());
            if (json.getInt("status") == HttpURLConnection.HTTP_OK) {
                setStatus(Request.ResponseStatus.OK);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Visitor dispatch: in RegistrationListener this callback copies this request's status and
     * errors onto the chain.
     */
    @Override
    public void accept(SignupResponseVisitor visitor) {
        visitor.onPhoneRegistrationDone(this);
    }

    @Override
    protected String getName() {
        return null;
    }

    /**
     * The endpoint does not depend on target: it is always the provider's base URL plus
     * api/v1/tokens/send.
     */
    @Override
    protected Uri buildUri(UrlBuilderSource paramsBuilder) {
        return paramsBuilder.createBuilder().appendPath("api").appendPath("v1").appendPath("tokens").appendPath("send").build();
    }

    public ArrayList<ErrorValues> getErrors() {
        return errors;
    }

}
