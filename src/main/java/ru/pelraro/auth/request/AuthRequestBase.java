package ru.pelraro.auth.request;

import android.content.Context;

import java.net.HttpURLConnection;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

/**
 * Base of the requests answered with the login reply of the auth host (cgi-bin/auth and the OAuth
 * agent addresses). The reply is HTTP 200 with a JSON object:
 * <ul>
 * <li>"status": the outcome, a ResponseStatus name in any case (OK, INVALID_LOGIN, ERROR,
 * MAIL_SERVER_SETTINGS_REQUIRED, EXTERNAL_ACCOUNT_REGISTRATION_REQUIRED, OAUTH_REQUIRED,
 * OAUTH_OUTLOOK_REQUIRED, MRIM_DISABLED, MAIL_SECOND_STEP_REQUIRED); an unknown name is ERROR;</li>
 * <li>OK: the auth token is the reply's Mpop cookie ("Set-Cookie: Mpop=...;"), else "token";
 * "security_tokens" holds the form_sign_* / form_token_* pairs;</li>
 * <li>ERROR: "error", the server's error code (705-713, 803-805);</li>
 * <li>MAIL_SERVER_SETTINGS_REQUIRED: "captcha", true when the settings need a code;</li>
 * <li>MAIL_SECOND_STEP_REQUIRED: "secstep_cookie" and "secstep_url";</li>
 * <li>EXTERNAL_ACCOUNT_REGISTRATION_REQUIRED: "email", "name", "surname", "need_captcha" and
 * "captcha" (the address of a captcha picture).</li>
 * </ul>
 * An HTTP error status is ERROR with that status as the error code (400, 403, 404, 429, 449, 500,
 * 503). A 200 body that is not JSON is OK when it came with an Mpop cookie, else ERROR.
 */
@Log.LogConfig(logTag = "AuthRequestBase", logLevel = Log.Level.V)
public abstract class AuthRequestBase extends AsyncHttpRequest {

    private static final Log LOG = Log.getLog(AuthRequestBase.class);
    public static final String MPOP_COOKIE = "Mpop";

    private final Context context;
    private String authToken;
    private String securityTokens;
    private int error;
    private boolean mailServerSettingsParam;
    private String secStepCookie;
    private String secStepUrl;
    private String email;
    private String name;
    private String surname;
    private boolean needCaptcha;
    private String captchaUrl;

    protected AuthRequestBase(Context context, UrlBuilderSource urlBuilderSource) {
        super(urlBuilderSource);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    protected void onResponse(ResponseData response) {
        if (getStatus() == ResponseStatus.ERROR) {
            // HTTP error status: AsyncHttpRequest has already set ERROR.
            error = response.getStatusCode();
            return;
        }
        final HttpURLConnection connection = getConnection();
        final String cookieToken = connection == null ? null : extractCookie(connection, MPOP_COOKIE);
        final JSONObject json;
        try {
            json = new JSONObject(response.getText());
        } catch (JSONException e) {
            LOG.w("login reply is not JSON");
            authToken = cookieToken;
            setStatus(cookieToken != null ? ResponseStatus.OK : ResponseStatus.ERROR);
            return;
        }
        final ResponseStatus status = parseStatus(json.optString("status"));
        switch (status) {
            case OK:
                authToken = cookieToken != null ? cookieToken : json.optString("token", null);
                final Object tokens = json.opt("security_tokens");
                securityTokens = tokens == null ? null : tokens.toString();
                break;
            case ERROR:
                error = json.optInt("error");
                break;
            case MAIL_SERVER_SETTINGS_REQUIRED:
                mailServerSettingsParam = json.optBoolean("captcha");
                break;
            case MAIL_SECOND_STEP_REQUIRED:
                secStepCookie = json.optString("secstep_cookie", null);
                secStepUrl = json.optString("secstep_url", null);
                break;
            case EXTERNAL_ACCOUNT_REGISTRATION_REQUIRED:
                email = json.optString("email", null);
                name = json.optString("name", null);
                surname = json.optString("surname", null);
                needCaptcha = json.optBoolean("need_captcha");
                captchaUrl = json.optString("captcha", null);
                break;
            default:
                break;
        }
        setStatus(status);
    }

    private static ResponseStatus parseStatus(String status) {
        try {
            return ResponseStatus.fromName(status.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            LOG.w("unknown login status " + status);
            return ResponseStatus.ERROR;
        }
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getSecurityTokens() {
        return securityTokens;
    }

    public int getError() {
        return error;
    }

    public boolean getMailServerSettingsParam() {
        return mailServerSettingsParam;
    }

    public String getSecStepCookie() {
        return secStepCookie;
    }

    public String getSecStepUrl() {
        return secStepUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public boolean isNeedCaptcha() {
        return needCaptcha;
    }

    public String getCaptchaUrl() {
        return captchaUrl;
    }

    /**
     * The URL source the request was sent with; its user agent is passed on to a follow-up
     * OAuth sign-in.
     */
    public UrlBuilderSource getUserAgentSource() {
        return getUrlHandler();
    }
}
