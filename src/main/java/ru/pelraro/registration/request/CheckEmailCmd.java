/*
 * Checks whether an e-mail address exists and collects the server's alternative addresses. It
 * reuses the request built by AltEmailByNameRequest, adds the account's e-mail to its parameters,
 * and fills the inherited userEmail, found, alternatives and errors fields from the reply JSON.
 * The reply's body field holds a second, nested JSON string.
 */
package ru.pelraro.registration.request;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.auth.request.Request.ResponseStatus;
import ru.pelraro.auth.request.ResponseData;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.registration.ui.ErrorValues;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "CheckEmailCmd")
public class CheckEmailCmd extends AltEmailByNameRequest {
	private static final Log LOG = Log.getLog(CheckEmailCmd.class);
	
	public CheckEmailCmd(AccountData account, Context context) {
		this(account, context, null);
	}
	
	public CheckEmailCmd(AccountData account, Context context, String email) {
		super(account, context, email);
	}
	
	@Override
	protected List<NameValuePair> buildParams() {
		List<NameValuePair> params = super.buildParams();
		// Appended to whatever parameters the superclass built, using the account's e-mail.
		params.add(new BasicNameValuePair("email", account.getEmail()));
		return params;
	}
	
	@Override
	protected void handleSuccessResponse(ResponseData httpResponse)  {
        try {
            JSONObject jsonResponse = new JSONObject(httpResponse.getText());
            String body = jsonResponse.getString("body");
            String email = jsonResponse.getString("email");
            // An empty e-mail in the reply leaves any earlier userEmail in place.
            if (! TextUtils.isEmpty(email)) {
            	userEmail = email;
            }
            int status = jsonResponse.getInt("status");
            List<ErrorValues> newErrors = null;
            // The status read here comes from the reply JSON: 200 parses body, 400 parses field
            // errors, and any other value changes nothing.
            switch (status) {
                case 200:
                    // Status is already OK when body is parsed, so a malformed body leaves OK set
                    // with found and alternatives unchanged.
                    setStatus(ResponseStatus.OK);
                    JSONObject result = new JSONObject(body);
                    List<String> emails = new ArrayList<String>();
                    JSONArray emailsJson = result.getJSONArray("alternatives");
                    for (int i = 0; i < emailsJson.length(); ++i) {
                        emails.add(emailsJson.getString(i));
                    }
                    // For example, a body with exists true and a two-item alternatives array sets
                    // found to true and alternatives to a two-element list.
                    found = result.getBoolean("exists");
                    alternatives = emails;
                    break;
                case 400:
                    setStatus(ResponseStatus.ERROR);
                    newErrors = parseErrors(body);
                    errors = newErrors;
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            // A missing body, email or status field stops parsing, and this method sets no status.
            e.printStackTrace();
        }
    }


}
