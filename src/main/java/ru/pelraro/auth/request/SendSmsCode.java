package ru.pelraro.auth.request;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

/**
 * Asks the auth host to send a sign-in code to a phone, by SMS or, with call=1, by a call:
 * GET api/v1/phone/code?phone=...[&call=1]. Reply {"status":int,"body":{...}}; the body gives
 * "length" (digits in the code), "wait" (seconds before another code can be asked for) and
 * "phone" (the number as the server normalized it). Status 200 is OK; any other status is ERROR
 * with that status and the body's "error" text, the body values still read.
 */
@Log.LogConfig(logLevel = Log.Level.V, logTag = "SendSmsCode")
public class SendSmsCode extends AsyncHttpRequest {
    private static final Log LOG = Log.getLog(SendSmsCode.class);

    private final String phone;
    private final boolean requestCall;
    private int codeSize;
    private int waitTime;
    private String normalizedPhone;
    private SendSmsError error;

    public SendSmsCode(UrlBuilderSource urlBuilderSource, String phone, boolean requestCall) {
        super(urlBuilderSource);
        this.phone = phone;
        this.requestCall = requestCall;
    }

    @Override
    protected Uri buildUri(UrlBuilderSource urlBuilderSource) {
        Uri.Builder builder = urlBuilderSource.createBuilder()
                .appendPath("api").appendPath("v1").appendPath("phone").appendPath("code")
                .appendQueryParameter("phone", phone);
        if (requestCall) {
            builder.appendQueryParameter("call", "1");
        }
        return builder.build();
    }

    @Override
    protected void onResponse(ResponseData response) {
        int status = response.getStatusCode();
        JSONObject body = null;
        try {
            JSONObject json = new JSONObject(response.getText());
            status = json.optInt("status", status);
            body = json.optJSONObject("body");
        } catch (JSONException e) {
            LOG.e("bad sms code reply", e);
        }
        if (body != null) {
            codeSize = body.optInt("length");
            waitTime = body.optInt("wait");
            normalizedPhone = body.optString("phone", null);
        }
        if (status == 200 && body != null) {
            setStatus(ResponseStatus.OK);
        } else {
            error = new SendSmsError(status, body == null ? null : body.optString("error", null));
            setStatus(ResponseStatus.ERROR);
        }
    }

    @Override
    protected String getName() {
        return "SendSmsCode";
    }

    public int getCodeSize() {
        return codeSize;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public String getNormalizedPhone() {
        return normalizedPhone;
    }

    /**
     * Set when the status is ERROR, null otherwise.
     */
    public SendSmsError getError() {
        return error;
    }

    public static class SendSmsError {
        private final int errorCode;
        private final String errorMessage;

        public SendSmsError(int errorCode, String errorMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
