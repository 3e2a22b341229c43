/*
 * Starts sign-up for a phone number by posting the shared registration parameters plus a
 * one-element "phones" array to api/v1/user/signup. On success the reply body is stored as the
 * account data's device, the id ConfirmTokenRequest later sends in reg_token. Errors become ERROR,
 * with field errors from a 400 body or from mapHttpErrors, and accept reports the finished request
 * through a SignupResponseVisitor's onRegistrationDone.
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.auth.request.Request.ResponseStatus;
import ru.pelraro.auth.request.ResponseData;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.registration.ui.ErrorValues;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "RegCodeCmd")
public class PhoneCodeRequest extends BaseRegistrationRequest implements SignupVisitable {

    /**
     * Package-visible form key for the phones array.
     */
    static final String PHONES = "phones";

    private static final String PHONE = "phone";
    private static final String VISIBILITY = "visibility";
    private static final String COUNTRY = "country";
    private static final String MOBILE = "mobile";
    private static final String HIDDEN = "hidden";
    private static final String RU = "ru";
    private static final boolean IS_MOBILE = true;
    private static final Log LOG = Log.getLog(PhoneCodeRequest.class);
    /**
     * Null until an error reply sets it.
     */
    private ArrayList<ErrorValues> errors;

    public PhoneCodeRequest(Context context, AccountData accountData, Bundle bundle) {

        super(context, accountData, bundle);
    }

    public ArrayList<ErrorValues> getErrors() {
        return errors;
    }

    @Override
    protected List<NameValuePair> buildParams() {
        List<NameValuePair> nameValuePairList = buildRequestParams();
        // The account data's name is used as the phone number.
        JSONObject phoneObject = buildPhoneJson(getAccountData().getName());
        // The field holds an array even though only one phone is sent.
        JSONArray phonesArray = new JSONArray().put(phoneObject);
        nameValuePairList.add(new BasicNameValuePair(PHONES, phonesArray.toString()));
        return nameValuePairList;
    }

    /**
     * Builds one phone entry that is always hidden, "ru" and mobile. Example: "x" gives
     * {"phone":"x","visibility":"hidden","country":"ru","mobile":true}, key order aside. On a
     * JSONException the object is returned with the fields put so far.
     */
    public static JSONObject buildPhoneJson(String name) {
        JSONObject phoneObject = new JSONObject();
        try {
            phoneObject.put(PHONE, name);
            phoneObject.put(VISIBILITY, HIDDEN);
            phoneObject.put(COUNTRY, RU);
            phoneObject.put(MOBILE, IS_MOBILE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return phoneObject;
    }

    @Override
    protected void onSuccessResponse(ResponseData responseData) {
        try {
            // Status becomes OK only after "body" is read; a reply without it leaves status and
            // device untouched.
            final String body = new JSONObject(responseData.getText()).getString("body");
            setStatus(ResponseStatus.OK);
            // This body is the device id that ConfirmTokenRequest reads back from the account
            // data.
            getAccountData().setDevice(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
                // Status ends in ERROR either way; an empty mapped list leaves errors unchanged.
                final ArrayList<ErrorValues> errorValuesList = mapHttpErrors(status, body);
                if(errorValuesList.size() > 0) {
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

    private void logDebug(String format) {
        LOG.d(format);
    }

    @Override
    protected Uri buildUri(UrlBuilderSource builder) {
        Uri uri = builder.createBuilder()
                .appendPath("api")
                .appendPath("v1")
                .appendPath("user")
                .appendPath("signup")
                .build();
        return uri;
    }

    @Override
    public void accept(SignupResponseVisitor visitor) {
        // Double dispatch: the visitor receives this typed request.
        visitor.onRegistrationDone(this);
    }

    @Override
    protected String getName() {
        return null;
    }
}
