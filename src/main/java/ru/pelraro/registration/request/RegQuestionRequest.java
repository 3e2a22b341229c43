/*
 * Posts only the shared registration parameters to api/v1/user/signup, the endpoint
 * PhoneCodeRequest uses, but without a phones array. A successful body is stored as the account
 * data's device, and failures end in ERROR with a list of field errors. accept passes the finished
 * request to a ResponseVisitor.
 */
package ru.pelraro.registration.request;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.auth.request.Request.ResponseStatus;
import ru.pelraro.auth.request.ResponseData;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.registration.ui.ErrorValues;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "RegQstCmd")
public class RegQuestionRequest extends BaseRegistrationRequest implements Visitable {

    private static final Log LOG = Log.getLog(RegQuestionRequest.class);
    /**
     * Null until an error reply sets it.
     */
    private List<ErrorValues> errors;


    public RegQuestionRequest(Context context, AccountData accountData, Bundle bundle) {
        super(context, accountData, bundle);
    }

    @Override
    protected void onSuccessResponse(ResponseData responseData) {
        try {
            final String body = new JSONObject(responseData.getText()).getString("body");
            setStatus(ResponseStatus.OK);
            getAccountData().setDevice(body);
        } catch (JSONException e) {
            // Unlike PhoneCodeRequest, a success reply without a readable body ends in ERROR, and
            // the device is left unchanged.
            setStatus(ResponseStatus.ERROR);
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
                // Here the mapped list is stored even when empty, and the status is ERROR in every
                // case.
                final ArrayList<ErrorValues> errorValuesList = mapHttpErrors(status, body);
                setStatus(ResponseStatus.ERROR);
                errors = errorValuesList;
            }
        } catch (JSONException e) {
            // Unparseable error text is reported as ERROR.
            e.printStackTrace();
            setStatus(ResponseStatus.ERROR);
        }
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
    public void accept(ResponseVisitor visitor) {
        // Dispatches through the visitor's visit overload for this type.
        visitor.visit(this);
    }

    public List<ErrorValues> getErrors() {
        return errors;
    }

    @Override
    protected String getName() {
        return null;
    }

    @Override
    protected List<NameValuePair> buildParams() {
        return buildRequestParams();
    }
}
