/*
 * Checks a person's name, and a birthday if one is set, against the registration host and collects
 * the alternative emails the server offers. buildParams encodes the account's first and last name,
 * the optional birthday and an optional auth token as form pairs, and buildUri picks
 * api/v1/user/exists, or its phone sub-path when a token is present. onResponse rejects any HTTP
 * code but 200, then routes on the JSON "status" field to handleSuccessResponse or
 * handleErrorResponse. Those fill userEmail, alternatives or errors and set the status, which the
 * getters read back afterwards.
 */
package ru.pelraro.registration.request;

import android.content.Context;
import android.net.Uri;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.PreferenceHostProvider;
import ru.pelraro.UrlBuilderSource;
import ru.pelraro.auth.request.PostRequest;
import ru.pelraro.auth.request.Request;
import ru.pelraro.auth.request.ResponseData;
import ru.pelraro.ids.ResourceIds;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.registration.ui.ErrorStatus;
import ru.pelraro.registration.ui.ErrorValues;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "GetAltEmailByNameCmd")
public class AltEmailByNameRequest extends PostRequest {

    public static final String EMAIL = "email";
    private static final Log LOG = Log.getLog(AltEmailByNameRequest.class);
    public static final String NAME = "name";
    public static final String FIRST = "first";
    public static final String LAST = "last";
    public static final String BIRTHDAY = "birthday";
    public static final String DAY = "day";
    public static final String MONTH = "month";
    public static final String YEAR = "year";
    public static final String MONTH_PATTERN = "M";

    /**
     * Starts as the account's email and is replaced only by a top-level "email" in a success
     * reply.
     */
    protected String userEmail;
    /**
     * Set only by a JSON status of 400; stays null otherwise.
     */
    protected List<ErrorValues> errors;
    /**
     * Null until a success reply with an "alternatives" array is parsed.
     */
    protected List<String> alternatives;
    protected boolean found = false;
    protected AccountData account;
    /**
     * Null when the two-argument constructor is used; when present it both adds the auth_token
     * pair and switches the URI to the phone sub-path.
     */
    private final String authToken;


    public AltEmailByNameRequest(AccountData account, Context context, String authToken) {
        // The host comes from the "registration" preferences under registrationHostKey, with
        // registrationDefaultHost as the fallback.
        super(new PreferenceHostProvider(context, "registration", ResourceIds.registrationHostKey, ResourceIds.registrationDefaultHost));
        this.account = account;
        this.authToken = authToken;
        this.userEmail = this.account.getEmail();
    }

    public AltEmailByNameRequest(AccountData account, Context context) {
        this(account, context, null);
    }

    @Override
    protected List<NameValuePair> buildParams() {
        // On a JSONException the list is returned with whatever pairs were added before it.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        try {
            JSONObject name = new JSONObject();
            name.put(FIRST, account.getFirstName());
            name.put(LAST, account.getLastName());
            // The name pair's value is one JSON string, such as {"first":"Ann","last":"Lee"}, not
            // two separate form fields.
            params.add(new BasicNameValuePair(NAME, name.toString()));
            if (account.getBirthday() != null)
                params.add(new BasicNameValuePair(BIRTHDAY, buildBirthdayJson().toString()));
            if (authToken != null) {
                params.add(new BasicNameValuePair("auth_token", authToken));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Only called when getBirthday() is non-null. Day and year are numbers, while the month is a
     * string from the "M" pattern, which is one-based and unpadded, unlike Calendar.MONTH.
     * Example: 5 March 1990 gives day 5, month "3", year 1990.
     */
    protected JSONObject buildBirthdayJson() throws JSONException {
        Calendar calendar = account.getBirthday();
        SimpleDateFormat dateFormat = new SimpleDateFormat(MONTH_PATTERN);
        JSONObject birthday = new JSONObject();
        birthday.put(DAY, calendar.get(Calendar.DATE));
        birthday.put(MONTH, dateFormat.format(calendar.getTime()));
        birthday.put(YEAR, calendar.get(Calendar.YEAR));
        return birthday;
    }

    public List<ErrorValues> getErrors() {
        return errors;
    }

    @Override
    protected void onResponse(ResponseData responseData) {
        // A transport code other than 200 ends in IO_ERROR without reading the text.
        if (responseData.getStatusCode() != 200) {
            setStatus(Request.ResponseStatus.IO_ERROR);
            return;
        }
        LOG.d("response is " + responseData.getText());
        try {
            JSONObject resp = new JSONObject(responseData.getText());
            // The HTTP code and the JSON "status" are separate, so an HTTP 200 reply can still
            // carry 400 inside and go to the error handler.
            int status = Integer.parseInt(resp.getString("status"));
            switch (status) {
                case HttpURLConnection.HTTP_OK: {
                    handleSuccessResponse(responseData);
                    break;
                }
                default:
                    handleErrorResponse(responseData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a JSON status of 400 sets ERROR and fills errors; for any other value this method
     * changes neither.
     */
    protected void handleErrorResponse(ResponseData responseData) {
        try {
            JSONObject resp = new JSONObject(responseData.getText());
            String body = resp.getString("body");
            int status = resp.getInt("status");
            if (status == HttpURLConnection.HTTP_BAD_REQUEST) {
                setStatus(Request.ResponseStatus.ERROR);
                errors = parseErrors(body);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void handleSuccessResponse(ResponseData responseData) {
        LOG.d(responseData.getText());
        try {
            JSONObject resp = new JSONObject(responseData.getText());
            // The body is itself a JSON string and is parsed a second time below.
            String body = resp.getString("body");
            // The top-level "email" is optional. When it is missing, userEmail keeps its value.
            String email = resp.optString(EMAIL, null);
            if (email != null)
                userEmail = email;
            // OK is set before the body is parsed, so a body without "alternatives" leaves status
            // OK with alternatives null.
            setStatus(Request.ResponseStatus.OK);
            JSONObject jsonObject = new JSONObject(body);
            List<String> response = new ArrayList<String>();
            final JSONArray jsonArray = jsonObject.getJSONArray("alternatives");
            for(int i = 0; i < jsonArray.length(); ++i) {
                response.add(jsonArray.getString(i));
            }
            alternatives = response;
        } catch (JSONException e) {
            LOG.d(e.getMessage(), e);
            e.printStackTrace();
        }
    }

    /**
     * Turns a body such as {"name":{"error":"required"}} into one REQUIRED entry for "name"; an
     * "invalid" error gets the key with ErrorStatus.INVALID_END's value appended. Keys whose value
     * is not an object, or whose error is another word, are skipped, and an object without "error"
     * throws.
     */
    protected List<ErrorValues> parseErrors(String body) throws JSONException {
        List<ErrorValues> errorValues = new ArrayList<ErrorValues>();
        JSONObject errors = new JSONObject(body);
        Iterator<?> i = errors.keys();
        while (i.hasNext()) {
            String key = (String) i.next();
            if (errors.get(key) instanceof JSONObject) {
                JSONObject errObject = (JSONObject) errors.get(key);
                if (errObject.getString("error").equals("required"))
                    errorValues.add(new ErrorValues(ErrorStatus.REQUIRED, key));
                else if (errObject.getString("error").equals("invalid"))
                    errorValues.add(new ErrorValues(ErrorStatus.INVALID, key + ErrorStatus.INVALID_END.getValue()));
            }
        }

        return errorValues;
    }

    public List<String> getAlternatives() {
        return alternatives;
    }

    public String getUserEmail() {
        return userEmail;
    }

    /**
     * Returns the account's domain, not a name field.
     */
    public String getAccountName() {
        return account.getDomain();
    }

    public boolean isFound() {
        return found;
    }


    @Override
    protected Uri buildUri(UrlBuilderSource builder) {
        // Gives /api/v1/user/exists, or /api/v1/user/exists/phone when a token is set.
        Uri.Builder uriBuilder = builder.createBuilder()
                .appendPath("api")
                .appendPath("v1")
                .appendPath("user")
                .appendPath("exists")
        ;
        if (authToken != null) {
            uriBuilder.appendPath("phone");
        }
        return uriBuilder.build();
    }

    @Override
    protected String getName() {
        return null;
    }
}
