/*
 * Posts an empty form to the registration host's api/v1/user/signup/confirm and reduces the reply
 * to OK or ERROR; nothing from the response is kept.
 */
package ru.pelraro.registration.request;

import android.content.Context;
import android.net.Uri;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.PreferenceHostProvider;
import ru.pelraro.UrlBuilderSource;
import ru.pelraro.auth.request.PostRequest;
import ru.pelraro.auth.request.Request.ResponseStatus;
import ru.pelraro.auth.request.ResponseData;
import ru.pelraro.ids.ResourceIds;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "RegCapchaCmd")
public class CaptchaRequest extends PostRequest {

    private static final Log LOG = Log.getLog(CaptchaRequest.class);

    public CaptchaRequest(Context context) {
        super(new PreferenceHostProvider(context, "registration", ResourceIds.registrationHostKey, ResourceIds.registrationDefaultHost));
    }

    @Override
    protected List<NameValuePair> buildParams() {
        // No form fields are sent.
        return new ArrayList<>();
    }

    @Override
    protected Uri buildUri(UrlBuilderSource builder) {
        // Same path as ConfirmTokenRequest, but without its htmlencoded and client query
        // parameters.
        return builder.createBuilder()
                .appendPath("api")
                .appendPath("v1")
                .appendPath("user")
                .appendPath("signup")
                .appendPath("confirm")
                .build();
    }

    @Override
    protected void onResponse(ResponseData responseData) {
        // OK only for a 200 whose JSON body carries status 200, as the other registration requests
        // read it.
        try {
            // The && short-circuits, so the text is parsed only after an HTTP 200; any other code
            // gives ERROR without reading it.
            boolean ok = responseData.getStatusCode() == HttpURLConnection.HTTP_OK
                    && new JSONObject(responseData.getText()).getInt("status") == HttpURLConnection.HTTP_OK;
            setStatus(ok ? ResponseStatus.OK : ResponseStatus.ERROR);
        } catch (JSONException e) {
            // Non-JSON text, or a missing or non-integer "status", lands here.
            setStatus(ResponseStatus.ERROR);
        }
    }

    @Override
    protected String getName() {
        return null;
    }
}
