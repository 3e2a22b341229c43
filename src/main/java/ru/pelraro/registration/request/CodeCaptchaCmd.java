/*
 * Submits a captcha id, its answer text and the account e-mail to the signup confirm endpoint as a
 * POST. The captcha and value strings come from the constructor and are packed with the account id
 * into a JSON string under reg_token. configureConnection does all the connection setup itself,
 * including the cookie and writing the body. An error reply whose inner status is 449 yields
 * CAPCHA with parsed errors; any other status yields ERROR with errors from mapHttpErrors.
 */
package ru.pelraro.registration.request;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URLConnection;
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
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "CodeCaptchaCmd")
public class CodeCaptchaCmd extends BaseRegistrationRequest {
	private static final String EMAIL_KEY = "email";
	private static final String REG_TOKEN_KEY = "reg_token";
	private static final String CAPCHA_KEY = "capcha";
	private static final String VALUE_KEY = "value";
    private static final String ID_KEY = "id";

	private static final Log LOG = Log.getLog(CodeCaptchaCmd.class);
	private static final int CONNECT_TIMEOUT_MS = 20 * 1000;
    private static final int READ_TIMEOUT_MS = 30 * 1000;
	
	/**
	 * Holds errors from the latest error reply; kept unchanged when mapHttpErrors returns an empty
	 * list or the reply is not JSON.
	 */
	private List<ErrorValues> errors;
	/**
	 * Sent as the capcha entry of reg_token; value is sent as its value entry.
	 */
	private String captcha;
	private String value;

	public CodeCaptchaCmd(Context context, AccountData account, String captcha, String value, Bundle args) {
		super(context, account, args);
		this.captcha = captcha;
		this.value = value;
	}

	@Override
	protected List<NameValuePair> buildParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		try {
			JSONObject regAnkenta = new JSONObject();
			regAnkenta.put(ID_KEY, getAccountData().getId());
			regAnkenta.put(CAPCHA_KEY, captcha);
			regAnkenta.put(VALUE_KEY, value);
			params.add(new BasicNameValuePair(REG_TOKEN_KEY, regAnkenta.toString()));
			// Inside the try, so if building the JSON fails, the e-mail is not sent either.
			params.add(new BasicNameValuePair(EMAIL_KEY, getAccountData().getEmail()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return params;
	}
	
	@Override
    protected void configureConnection(HttpURLConnection connection) {
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        connection.setDoInput(true);
        // Headers, method and output flag all come before writeBody, because HttpURLConnection
        // refuses request properties and method changes once it is connected.
        setCookieHeader(connection);
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            writeBody(connection);
        } catch (ProtocolException e) {
            e.printStackTrace();
        }
    }

	/**
	 * An inner status of 200 means the captcha and the code were accepted.
	 */
	@Override
	protected void onSuccessResponse(ResponseData httpResponse) {
		setStatus(ResponseStatus.OK);
	}

	@Override
    protected void onErrorResponse(ResponseData httpResponse) {
        try {
            JSONObject jsonResponse = new JSONObject(httpResponse.getText());
            String body = jsonResponse.getString("body");
            int status = jsonResponse.getInt("status");
            List<ErrorValues> newErrors = null;
            // 449 is the only inner status that yields CAPCHA; an inner status of 400, for
            // example, falls to default and yields ERROR.
            switch (status) {
                case 449:
                    setStatus(ResponseStatus.CAPCHA);
                    newErrors = parseErrors(body);
                    errors = newErrors;
                    break;
                default:
                    newErrors = mapHttpErrors(status, body);
                    int size = newErrors.size();
                    // Both branches set ERROR; they differ only in that an empty mapped list
                    // leaves the previous errors in place.
                    if (size > 0) {
                    	setStatus(ResponseStatus.ERROR);
                        errors = newErrors;
                    } else {
                    	setStatus(ResponseStatus.ERROR);	
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            setStatus(ResponseStatus.ERROR);
        }
    }
	
	public List<ErrorValues> getErrors() {
        return errors;
    }
	
	protected void setCookieHeader(URLConnection conn) {
        // The captcha id goes in the mrcu cookie, as CheckCaptchaCmd sends it.
        final String header = "mrcu=" + getAccountData().getCookie();
        conn.setRequestProperty("Cookie", header);
    }
	
	@Override
	protected Uri buildUri(UrlBuilderSource urlBuilderSource) {
		// Same path as CheckCaptchaCmd, <base>/api/v1/user/signup/confirm, but without the
		// htmlencoded and client query parameters.
		return urlBuilderSource.createBuilder().appendPath("api").appendPath("v1").appendPath("user")
		.appendPath("signup").appendPath("confirm").build();
	}
	
	@Override
	protected String getName() {
		return null;
	}
}
