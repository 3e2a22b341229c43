/*
 * Shared base for registration POST requests. The constructor chooses the host through a
 * PreferenceHostProvider, and buildRequestParams turns the AccountData and device info into form
 * pairs. onResponse checks the HTTP code first, then the status field inside the JSON body, and
 * calls the onSuccessResponse or onErrorResponse hook, which subclasses override. On failure,
 * mapHttpErrors turns a status code into ErrorValues entries. parseErrors does the same for a
 * per-field JSON error body and sorts the entries by errorOrder through ErrorComparator.
 */
package ru.pelraro.registration.request;

import android.content.Context;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.PreferenceHostProvider;
import ru.pelraro.auth.request.PostRequest;
import ru.pelraro.auth.request.Request;
import ru.pelraro.auth.request.ResponseData;
import ru.pelraro.deviceinfo.DeviceInfo;
import ru.pelraro.deviceinfo.RegDeviceInfo;
import ru.pelraro.ids.ResourceIds;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.registration.ui.ErrorStatus;
import ru.pelraro.registration.ui.ErrorValues;
import ru.pelraro.util.log.Log;

public abstract class BaseRegistrationRequest extends PostRequest {

    private static final Log log = Log.getLog(BaseRegistrationRequest.class);
    private final Context context;
    private final AccountData account;
    /**
     * These keys are the names the server uses in params and in error bodies. parseErrors compares
     * them with equals, so they must match exactly, including the index in phoneKey.
     */
    public static final String authTokenKey = "auth_token";
    public static final String loginKey = "login";
    public static final String passwordKey = "password";
    public static final String phoneKey = "phones[0].phone";
    public static final String errorKey = "error";
    public static final String requiredValue = "required";
    public static final String invalidValue = "invalid";
    public static final String registrationKey = "registration";


    /**
     * The host comes from a PreferenceHostProvider built from the context, the "registration" key,
     * the registration host pref key, the default host and the caller's bundle.
     */
    public BaseRegistrationRequest(Context context, AccountData accountData, Bundle bundle) {
        super(new PreferenceHostProvider(context, registrationKey, ResourceIds.registrationHostPrefKey, ResourceIds.registrationDefaultHost, bundle));
        this.account = accountData;
        this.context = context;

    }

    /**
     * Maps a status code to at most one entry. Only 500 keeps the body as the message; the other
     * listed codes use an empty string. Unlisted codes, for example 502, give an empty list, which
     * TokenRequest.onErrorResponse tests with size().
     */
    ArrayList<ErrorValues> mapHttpErrors(int status, String body) {
        ArrayList<ErrorValues> errors;
        errors = new ArrayList<ErrorValues>();
        switch (status) {
            case HttpURLConnection.HTTP_INTERNAL_ERROR: {
                errors.add(new ErrorValues(ErrorStatus.SERVERERROR, body));
                break;
            }
            case 449: {
                errors.add(new ErrorValues(ErrorStatus.LIMIT_EXCEED, ""));
                break;
            }
            case HttpURLConnection.HTTP_FORBIDDEN: {
                errors.add(new ErrorValues(ErrorStatus.ACCESS_DENIED, ""));
                break;
            }
            case HttpURLConnection.HTTP_NOT_FOUND: {
                errors.add(new ErrorValues(ErrorStatus.METHOD_UNAVAILABLE, ""));
                break;
            }
            case 429: {
                errors.add(new ErrorValues(ErrorStatus.LIMIT_EXCEED_MIN, ""));
                break;
            }
            case HttpURLConnection.HTTP_UNAVAILABLE: {
                errors.add(new ErrorValues(ErrorStatus.SERVER_UNAVAILABLE, ""));
                break;
            }
        }
        return errors;
    }

    /**
     * Expects a JSON object that maps each field name to {"error": code}. Values that are not
     * objects are skipped, and getString throws JSONException when an object has no "error". Each
     * field yields at most one entry, because every code compared here is distinct, and unknown
     * codes add nothing. Example: {"login":{"error":"exists"},"password":{"error":"invalid_weak"}}
     * gives EXISTS for login and WEAK for password.
     */
    ArrayList<ErrorValues> parseErrors(String mBody) throws JSONException {
        ArrayList<ErrorValues> errors = new ArrayList<ErrorValues>();
        JSONObject errorJsonObject = new JSONObject(mBody);
        Iterator keys = errorJsonObject.keys();
        while ((keys.hasNext())) {
            String key = (String) keys.next();
            if (errorJsonObject.get(key) instanceof JSONObject) {
                JSONObject errorField = (JSONObject) errorJsonObject.get(key);
                if (errorField.getString(errorKey).equals(requiredValue)) {
                    errors.add(new ErrorValues(ErrorStatus.REQUIRED, key));
                } else if (errorField.getString(errorKey).equals(invalidValue)) {
                    errors.add(new ErrorValues(ErrorStatus.INVALID, key));
                }
                // reached_accounts counts only on the phone or auth_token field; on any other
                // field it adds nothing.
                if ((key.equals(phoneKey) || key.equals(authTokenKey)) && errorField.getString(errorKey).equals("reached_accounts")) {
                    errors.add(new ErrorValues(ErrorStatus.REACHED_ACCOUNTS, key));
                }
                if (key.equals(loginKey) && errorField.getString(errorKey).equals("exists")) {
                    errors.add(new ErrorValues(ErrorStatus.EXISTS, key));
                }
                if (key.equals(passwordKey)) {
                    if (errorField.getString(errorKey).equals("invalid_only_digits")) {
                        errors.add(new ErrorValues(ErrorStatus.DIGISTS, key));
                    } else if (errorField.getString(errorKey).equals("invalid_as_username")) {
                        errors.add(new ErrorValues(ErrorStatus.ASUSERNAME, key));
                    } else if (errorField.getString(errorKey).equals("invalid_as_secret")) {
                        errors.add(new ErrorValues(ErrorStatus.ASSECRET, key));
                    } else if (errorField.getString(errorKey).equals("invalid_weak")) {
                        errors.add(new ErrorValues(ErrorStatus.WEAK, key));
                    } else if (errorField.getString(errorKey).equals("invalid_like_username")) {
                        errors.add(new ErrorValues(ErrorStatus.PASSWORD_LIKE_USERNAME, key));
                    }
                }
            }
        }
        // Collections.sort is stable, so entries with the same order value (two unknown fields
        // both get 0) keep the order their keys were iterated in. In the example above, login (3)
        // sorts before password (4).
        Collections.sort(errors, new ErrorComparator(this));
        return errors;
    }

    // Sort position of a form field's errors; unknown fields come first
    public int errorOrder(String mes) {
        int order = 0;
        // Matches the exact message string. ErrorComparator passes each entry's getMessage(), and
        // parseErrors builds its entries with the field key as that argument.
        if (mes.equals("name.first")) {
            order = 1;
        } else if (mes.equals("name.last")) {
            order = 2;
        } else if (mes.equals(loginKey)) {
            order = 3;
        } else if (mes.equals(passwordKey)) {
            order = 4;
        }
        return order;
    }

    /**
     * Returns null rather than a partial list if any JSON put throws.
     */
    protected List<NameValuePair> buildRequestParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        JSONObject jsonObjectName = new JSONObject();
        try {
            params.add(new BasicNameValuePair(loginKey, account.getLogin()));
            params.add(new BasicNameValuePair("domain", account.getDomain()));
            jsonObjectName.put("first", account.getFirstName());
            jsonObjectName.put("last", account.getLastName());
            // name travels as a JSON string {"first":…,"last":…} inside a single form field.
            params.add(new BasicNameValuePair("name", jsonObjectName.toString()));
            params.add(new BasicNameValuePair("lang", DeviceInfo.getLocaleString(context)));
            AccountData.Sex sex = account.getSex();
            // sex here, and birthday and password below, are sent only when the account has them
            // set.
            if (sex != null) {
                params.add(new BasicNameValuePair("sex", sex.getValue()));
            }
            params.add(new BasicNameValuePair("device", (new RegDeviceInfo(context)).toJson()));
            JSONObject birthdayJson = new JSONObject();
            Calendar birthday = account.getBirthday();
            if (birthday != null) {
                birthdayJson.put("day", birthday.get(Calendar.DATE));
                // Pattern "M" gives the 1-based month without padding, so March becomes "3",
                // whereas Calendar.MONTH would give 2. Day and year are put as numbers.
                birthdayJson.put("month", new SimpleDateFormat("M").format(birthday.getTime()));
                birthdayJson.put("year", birthday.get(Calendar.YEAR));
                params.add(new BasicNameValuePair("birthday", birthdayJson.toString()));
            }
            String password = account.getPassword();
            if (password != null) {
                params.add(new BasicNameValuePair(passwordKey, password));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            params = null;
        }
        return params;
    }

    @Override
    protected void onResponse(ResponseData response) {
        // Any HTTP code other than 200 becomes IO_ERROR, and the hooks run only for 200 responses,
        // where the body's status field decides. Example: HTTP 200 with body status "400" goes to
        // onErrorResponse.
        if (response.getStatusCode() != HttpURLConnection.HTTP_OK) {
            setStatus(Request.ResponseStatus.IO_ERROR);
        } else {
            log.d("response is " + response.getText());
            try {
                JSONObject json = new JSONObject(response.getText());
                switch (Integer.parseInt(json.getString("status"))) {
                    case HttpURLConnection.HTTP_OK: {
                        onSuccessResponse(response);
                        break;
                    }
                    default: {
                        onErrorResponse(response);
                        break;
                    }
                }
            } catch (JSONException e) {
                // A body that is not JSON or has no status field is only printed, and the status
                // stays whatever it was before.
                e.printStackTrace();
            }
        }
    }

    /**
     * Both hooks do nothing here; subclasses such as TokenRequest set the status and errors in
     * them.
     */
    protected void onSuccessResponse(ResponseData response) {

    }

    protected void onErrorResponse(ResponseData response) {

    }

    public AccountData getAccountData() {
        return account;
    }

    public Context getContext() {
        return context;
    }

}
