/*
 * Fetches the account email address for an access token from a fixed external profile endpoint and
 * reads it from the JSON reply. The base class gets no URL builder, and buildUri returns a
 * complete URI with the token in its query. configureUrl is left empty so nothing alters that URI.
 * getEmail returns the emails.account value, or null if the reply lacked it.
 */
package ru.pelraro.auth.request;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "OutlookGetEmailRequest")
public class OutlookGetEmailRequest extends AsyncHttpRequest {

    private final static Log LOG = Log.getLog(OutlookGetEmailRequest.class);

    private final String accessToken;
    private String email;

    public OutlookGetEmailRequest(String accessToken) {
        // No UrlBuilderSource is passed, because buildUri ignores its builder argument.
        super(null);
        this.accessToken = accessToken;
    }

    @Override
    protected Uri buildUri(UrlBuilderSource builder) {
        Uri.Builder uriBuilder = new Uri.Builder();
        // The token is concatenated without encoding, so it is sent exactly as given.
        return Uri.parse("https://apis.live.net/v5.0/me?access_token=" + accessToken);
    }

    @Override
    protected void configureUrl(Uri.Builder builder) {
        // do nothing
    }

    @Override
    protected void onResponse(ResponseData data) {
        try {
            JSONObject jsonObject = new JSONObject(data.getText());
            // A missing emails object or account key leaves email null; no status is set in either
            // case.
            email = jsonObject.getJSONObject("emails").getString("account");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getName() {
        return "OutlookGetEmailRequest";
    }

    public String getEmail() {
        return email;
    }
}
