/*
 * Sends the captcha answer and account id, with the e-mail, to the signup confirm endpoint and
 * keeps the server's reply. buildParams packs the captcha and id into one JSON string under
 * reg_anketa. configureConnection sets timeouts, caching and the mrcu cookie before handing over
 * to the base class. A successful reply's body text becomes result, which
 * SecretRegistrationListener uses as the URL of the next CookieRequest. An error reply becomes a
 * list of ErrorValues, read through getErrors.
 */
package ru.pelraro.registration.request;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.net.HttpURLConnection;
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

@LogConfig(logLevel = Level.V, logTag = "CheckCaptchaCmd")
public class CheckCaptchaCmd extends BaseRegistrationRequest implements Visitable {
	private static final String REG_ANKETA_KEY = "reg_anketa";
	private static final String CAPCHA_KEY = "capcha";
    private static final String ID_KEY = "id";

	private static final Log LOG = Log.getLog(CheckCaptchaCmd.class);
	private static final int CONNECT_TIMEOUT_MS = 20 * 1000;
    private static final int READ_TIMEOUT_MS = 30 * 1000;
	
	/**
	 * Set only by onErrorResponse once the reply JSON parses; otherwise it keeps its previous
	 * value, null on a new command.
	 */
	private List<ErrorValues> errors;
	/**
	 * Body text of a successful reply; stays null if that reply's JSON has no body string.
	 */
	private String result;
	
	
	public static final String COOKIE_HEADER = "Cookie";
	

	public CheckCaptchaCmd(Context context, AccountData account, Bundle args) {
		super(context, account, args);
	}

	@Override
	protected List<NameValuePair> buildParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		try {
			JSONObject regAnkenta = new JSONObject();
			regAnkenta.put(CAPCHA_KEY, getAccountData().getCaptcha());
			regAnkenta.put(ID_KEY, getAccountData().getId());  
			params.add(new BasicNameValuePair(REG_ANKETA_KEY, regAnkenta.toString()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Added outside the try, so the e-mail is sent even when building reg_anketa failed.
		params.add(new BasicNameValuePair("email", getAccountData().getEmail()));
		return params;
	}

	
	@Override
	protected void onSuccessResponse(ResponseData httpResponse) {
		try {
			JSONObject jsonResponse = new JSONObject(httpResponse.getText());
			String body = jsonResponse.getString("body");
			// Status becomes OK only after body is read, so a reply without a body string leaves
			// both status and result unchanged.
			setStatus(ResponseStatus.OK);
			result = body;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onErrorResponse(ResponseData httpResponse) {
	    try {
            JSONObject jsonResponse = new JSONObject(httpResponse.getText());
            String body = jsonResponse.getString("body");
            int status = jsonResponse.getInt("status");
            List<ErrorValues> newErrors = null;
            // Inner status 400 is parsed as field errors via parseErrors; any other value goes to
            // mapHttpErrors. Both paths end in ERROR.
            switch (status) {
                case 400:
                    setStatus(ResponseStatus.ERROR);
                    newErrors = parseErrors(body);
                    break;
                default:
                    newErrors = mapHttpErrors(status, body);
                    setStatus(ResponseStatus.ERROR);
                    break;
            }
                // Replaces the errors from any earlier reply.
                errors = newErrors;
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that is not the expected JSON still ends in ERROR, but errors keeps its old
            // value.
            setStatus(ResponseStatus.ERROR);
        }
	}
	
	public List<ErrorValues> getErrors() {
        return errors;
    }
	
	@Override
	protected Uri buildUri(UrlBuilderSource urlBuilderSource) {
		// Builds <base>/api/v1/user/signup/confirm?htmlencoded=false&client=mobile from the shared
		// base builder.
		return urlBuilderSource.createBuilder().appendPath("api").appendPath("v1").appendPath("user")
		.appendPath("signup").appendPath("confirm").appendQueryParameter("htmlencoded", String.valueOf(false))
		.appendQueryParameter("client", "mobile").build();
	}
	
	@Override
    public void configureConnection(HttpURLConnection connection) {
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        connection.setDoInput(true);
        setCookieHeader(connection);
        connection.setUseCaches(false);
        super.configureConnection(connection);
    }
	
	public void setCookieHeader(URLConnection conn) {
	    // The stored cookie is used as is; a null cookie yields the header text mrcu=null through
	    // string concatenation.
	    String header = "mrcu" + "=" + getAccountData().getCookie();
	    conn.setRequestProperty(COOKIE_HEADER, header);
	}
	
	

	@Override
	public void accept(ResponseVisitor visitor) {
		// Double dispatch: the visitor's visit(CheckCaptchaCmd) overload runs.
		visitor.visit(this);
	}

	@Override
	protected String getName() {
		return null;
	}

	public String getResult() {
		return result;
	}
}
