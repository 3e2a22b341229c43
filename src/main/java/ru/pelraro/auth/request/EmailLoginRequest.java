package ru.pelraro.auth.request;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

/**
 * Trades a phone number and the code sent to it for the mailboxes linked to that phone:
 * GET api/v1/phone/emails?phone=...&code=... Reply {"status":int,"body":{...}}; on 200 the body
 * gives "emails" (a list of addresses, maybe empty) and "phone_token", which signs in to any of
 * them. Status 400 or 403 (wrong code) is INVALID_LOGIN, anything else ERROR.
 */
@Log.LogConfig(logLevel = Log.Level.V, logTag = "EmailLoginRequest")
public class EmailLoginRequest extends AsyncHttpRequest {
    private static final Log LOG = Log.getLog(EmailLoginRequest.class);

    private final String phone;
    private final String code;
    private final List<String> emails = new ArrayList<String>();
    private String phoneToken;

    public EmailLoginRequest(UrlBuilderSource urlBuilderSource, String phone, String code) {
        super(urlBuilderSource);
        this.phone = phone;
        this.code = code;
    }

    @Override
    protected Uri buildUri(UrlBuilderSource urlBuilderSource) {
        return urlBuilderSource.createBuilder()
                .appendPath("api").appendPath("v1").appendPath("phone").appendPath("emails")
                .appendQueryParameter("phone", phone)
                .appendQueryParameter("code", code)
                .build();
    }

    @Override
    protected void onResponse(ResponseData response) {
        int status = response.getStatusCode();
        try {
            JSONObject json = new JSONObject(response.getText());
            status = json.optInt("status", status);
            if (status == 200) {
                JSONObject body = json.getJSONObject("body");
                JSONArray list = body.optJSONArray("emails");
                emails.clear();
                for (int i = 0; list != null && i < list.length(); i++) {
                    emails.add(list.getString(i));
                }
                phoneToken = body.getString("phone_token");
                setStatus(ResponseStatus.OK);
                return;
            }
        } catch (JSONException e) {
            LOG.e("bad mailbox list reply", e);
            setStatus(ResponseStatus.ERROR);
            return;
        }
        setStatus(status == 400 || status == 403 ? ResponseStatus.INVALID_LOGIN : ResponseStatus.ERROR);
    }

    @Override
    protected String getName() {
        return "EmailLoginRequest";
    }

    /**
     * The list itself, which the caller may change.
     */
    public List<String> getEmails() {
        return emails;
    }

    public String getPhoneToken() {
        return phoneToken;
    }
}
