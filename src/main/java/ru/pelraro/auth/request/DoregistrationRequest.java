/*
 * Takes the registration fields in the constructor, turns them into form parameters in buildParams
 * and the address in buildUri; onResponse then sets the status and either a server text or a
 * message resource id, which getErrorMessage turns into the shown error. The error fields are
 * written only in onResponse, so getErrorMessage is meaningful after the reply is handled.
 */
package ru.pelraro.auth.request;

import android.content.Context;
import android.net.Uri;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.registration.ui.ErrorStatus;
import ru.pelraro.util.log.Log;

/**
 * Finishes the registration of an external address (doregistration): POST
 * api/v1/user/doregistration with email, name={"first","last"}, capcha (the typed code) and
 * capcha_url (the picture the code was read from). The reply is {"status":int,"body":...} like
 * the other registration calls: 200 is success, 449 a wrong captcha, anything else an error whose
 * text is the body when the body is a plain string.
 */
@Log.LogConfig(logLevel = Log.Level.V, logTag = "DoregistrationRequest")
public class DoregistrationRequest extends PostRequest implements RequestResult {
    private static final Log LOG = Log.getLog(DoregistrationRequest.class);

    private final String email;
    private final String name;
    private final String surname;
    private final String captcha;
    private final String captchaUrl;
    /**
     * Set only for an error status whose body is a non-empty string; null otherwise.
     */
    private String errorText;
    /**
     * String resource id for the error status; 0 means no known text.
     */
    private int errorMessageId;

    public DoregistrationRequest(UrlBuilderSource urlBuilderSource, String email, String name, String surname, String captcha, String captchaUrl) {
        super(urlBuilderSource);
        this.email = email;
        this.name = name;
        this.surname = surname;
        this.captcha = captcha;
        this.captchaUrl = captchaUrl;
    }

    @Override
    protected List<NameValuePair> buildParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("email", email));
        try {
            // A null first or last name is left out of the object, e.g. only a surname gives
            // {"last":"Smith"}.
            JSONObject fullName = new JSONObject();
            fullName.put("first", name);
            fullName.put("last", surname);
            params.add(new BasicNameValuePair("name", fullName.toString()));
        } catch (JSONException e) {
            LOG.e("name json", e);
        }
        // The code and picture address are sent only when set, so a registration without a captcha
        // posts just email and name.
        if (captcha != null) {
            params.add(new BasicNameValuePair("capcha", captcha));
        }
        if (captchaUrl != null) {
            params.add(new BasicNameValuePair("capcha_url", captchaUrl));
        }
        return params;
    }

    @Override
    protected Uri buildUri(UrlBuilderSource urlBuilderSource) {
        return urlBuilderSource.createBuilder().appendPath("api").appendPath("v1").appendPath("user")
                .appendPath("doregistration").build();
    }

    @Override
    protected void onResponse(ResponseData response) {
        // Only an HTTP 200 carries the JSON envelope read below; any other HTTP status ends as
        // IO_ERROR without reading the body.
        if (response.getStatusCode() != HttpURLConnection.HTTP_OK) {
            setStatus(ResponseStatus.IO_ERROR);
            return;
        }
        try {
            JSONObject json = new JSONObject(response.getText());
            // getInt throws when "status" is missing or not a number, which ends in the catch as
            // ERROR.
            int status = json.getInt("status");
            Object body = json.opt("body");
            switch (status) {
                case HttpURLConnection.HTTP_OK:
                    setStatus(ResponseStatus.OK);
                    break;
                case 449:
                    setStatus(ResponseStatus.CAPTCHA_ERROR);
                    break;
                default:
                    setStatus(ResponseStatus.ERROR);
                    // Example: status 429 gives the LIMIT_EXCEED_MIN message id, while 500 gives 0
                    // and leaves only the body text.
                    errorMessageId = messageIdFor(status);
                    // An object or array body keeps errorText null.
                    if (body instanceof String && ((String) body).length() > 0) {
                        errorText = (String) body;
                    }
                    break;
            }
        } catch (JSONException e) {
            LOG.e("bad doregistration reply", e);
            setStatus(ResponseStatus.ERROR);
        }
    }

    /**
     * Only 403, 404, 429 and 503 have a message; any other status, such as 400 or 500, yields 0.
     */
    private static int messageIdFor(int status) {
        switch (status) {
            case HttpURLConnection.HTTP_FORBIDDEN:
                return ErrorStatus.ACCESS_DENIED.getMessageId();
            case HttpURLConnection.HTTP_NOT_FOUND:
                return ErrorStatus.METHOD_UNAVAILABLE.getMessageId();
            case 429:
                return ErrorStatus.LIMIT_EXCEED_MIN.getMessageId();
            case HttpURLConnection.HTTP_UNAVAILABLE:
                return ErrorStatus.SERVER_UNAVAILABLE.getMessageId();
            default:
                return 0;
        }
    }

    /**
     * The server's own text when it sent one, else the text for the status, else null.
     */
    @Override
    public String getErrorMessage(Context context) {
        if (errorText != null) {
            return errorText;
        }
        // 0 is the no-text marker, so getString is never called with it; after OK, CAPTCHA_ERROR
        // or a bad reply this returns null.
        return errorMessageId != 0 ? context.getString(errorMessageId) : null;
    }

    @Override
    protected String getName() {
        return null;
    }
}
