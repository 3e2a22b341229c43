package ru.pelraro.auth.request;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

/**
 * Sends manually entered mail server settings: POST api/v1/mailbox/settings on the auth host with
 * email, password, protocol (imap, pop3 or exchange), incoming_server/_port/_ssl, for IMAP and
 * POP3 outgoing_server/_port/_ssl, for Exchange domain, and while a code is asked for captcha (the
 * typed code) and captcha_id (the picture it was read from). Reply {"status":int,"body":...}:
 * 200 accepted; any other status is rejected, the body {"type":text,"fields":[names]} naming the
 * kind of error and the rejected fields (collect_server, collect_port, collect_ssl, smtp_server,
 * smtp_port, smtp_ssl, code).
 */
@Log.LogConfig(logLevel = Log.Level.V, logTag = "MailServerParametersRequest")
public class MailServerParametersRequest extends PostRequest {
    private static final Log LOG = Log.getLog(MailServerParametersRequest.class);

    public enum ENUM_INVALID_FIELD {
        COLLECT_SERVER, COLLECT_PORT, COLLECT_SSL, SMTP_SERVER, SMTP_PORT, SMTP_SSL, CODE;

        public static ENUM_INVALID_FIELD[] allFields() {
            return values().clone();
        }

        /**
         * The constant named by a field name of the reply, e.g. "smtp_port"; null when none is.
         */
        public static ENUM_INVALID_FIELD fromFieldName(String name) {
            for (ENUM_INVALID_FIELD field : values()) {
                if (field.name().equalsIgnoreCase(name)) {
                    return field;
                }
            }
            return null;
        }
    }

    private final MailServerParameters parameters;
    private int responseCode;
    private String errorType;
    private final List<ENUM_INVALID_FIELD> invalidFields = new ArrayList<ENUM_INVALID_FIELD>();

    public MailServerParametersRequest(UrlBuilderSource urlBuilderSource, MailServerParameters parameters) {
        super(urlBuilderSource);
        this.parameters = parameters;
    }

    @Override
    protected Uri buildUri(UrlBuilderSource urlBuilderSource) {
        return urlBuilderSource.createBuilder().appendPath("api").appendPath("v1").appendPath("mailbox")
                .appendPath("settings").build();
    }

    @Override
    protected List<NameValuePair> buildParams() {
        final List<NameValuePair> params = new ArrayList<NameValuePair>();
        final MailServerParameters.INCOMING_SERVER_TYPE type = parameters.getIncomingType();
        params.add(new BasicNameValuePair("email", parameters.getLogin()));
        params.add(new BasicNameValuePair("password", parameters.getPassword()));
        if (type != null) {
            params.add(new BasicNameValuePair("protocol", type.getProtocolName()));
        }
        params.add(new BasicNameValuePair("incoming_server", parameters.getIncomingServer()));
        params.add(new BasicNameValuePair("incoming_port", String.valueOf(parameters.getIncomingPort())));
        params.add(new BasicNameValuePair("incoming_ssl", parameters.isIncomingSsl() ? "1" : "0"));
        if (type == MailServerParameters.INCOMING_SERVER_TYPE.EXCHANGE) {
            params.add(new BasicNameValuePair("domain", parameters.getAuthToken()));
        } else {
            params.add(new BasicNameValuePair("outgoing_server", parameters.getOutgoingServer()));
            params.add(new BasicNameValuePair("outgoing_port", String.valueOf(parameters.getOutgoingPort())));
            params.add(new BasicNameValuePair("outgoing_ssl", parameters.isOutgoingSsl() ? "1" : "0"));
        }
        if (parameters.getUserName() != null) {
            params.add(new BasicNameValuePair("captcha", parameters.getUserName()));
            if (parameters.getEmail() != null) {
                params.add(new BasicNameValuePair("captcha_id", parameters.getEmail()));
            }
        }
        return params;
    }

    @Override
    protected void onResponse(ResponseData response) {
        responseCode = response.getStatusCode();
        invalidFields.clear();
        try {
            final JSONObject json = new JSONObject(response.getText());
            responseCode = json.optInt("status", responseCode);
            final JSONObject body = json.optJSONObject("body");
            if (body != null) {
                errorType = body.optString("type", null);
                final JSONArray fields = body.optJSONArray("fields");
                for (int i = 0; fields != null && i < fields.length(); i++) {
                    final ENUM_INVALID_FIELD field = ENUM_INVALID_FIELD.fromFieldName(fields.getString(i).toLowerCase(Locale.US));
                    if (field != null) {
                        invalidFields.add(field);
                    }
                }
            }
        } catch (JSONException e) {
            LOG.e("bad settings reply", e);
        }
        setStatus(responseCode == 200 ? ResponseStatus.OK : ResponseStatus.ERROR);
    }

    @Override
    protected String getName() {
        return "MailServerParametersRequest";
    }

    /**
     * The status of the reply: the JSON "status" when present, else the HTTP status.
     */
    public int getResponseCode() {
        return responseCode;
    }

    public String getErrorType() {
        return errorType;
    }

    public List<ENUM_INVALID_FIELD> getInvalidFields() {
        return new ArrayList<ENUM_INVALID_FIELD>(invalidFields);
    }

    public MailServerParameters getParameters() {
        return parameters;
    }
}
