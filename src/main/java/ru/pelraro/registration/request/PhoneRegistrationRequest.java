/*
 * Chains the steps of phone registration. The constructor enqueues a MobileConfirmRequest whose
 * bundle carries a RegDeviceInfo. handleResponse gives each sub-request the shared
 * PhoneRegistrationListener, which writes errors, mpopCookie and status straight into this
 * object's package-private fields, and the getters read them back.
 */
package ru.pelraro.registration.request;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import ru.pelraro.auth.request.AsyncHttpRequest;
import ru.pelraro.auth.request.ChainedRequest;
import ru.pelraro.auth.request.Request;
import ru.pelraro.deviceinfo.RegDeviceInfo;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.registration.ui.ErrorValues;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logTag = "RegistrationByPhoneCmd", logLevel = Log.Level.V)
public class PhoneRegistrationRequest extends ChainedRequest {

    static final Log log = Log.getLog(PhoneRegistrationRequest.class);
    Context context;
    String mpopCookie;
    ArrayList<ErrorValues> errors;
    private Request.ResponseStatus status;
    /**
     * Created in the field initializer with this, so it already exists when the constructor body
     * calls enqueue.
     */
    private PhoneRegistrationListener listener = new PhoneRegistrationListener(this);

    public PhoneRegistrationRequest(Context context, AccountData account, String phone) {
        this.context = context;
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceInfo", new RegDeviceInfo(this.context));
        enqueue(new MobileConfirmRequest(this.context, account, phone, bundle));
    }

    @Override
    protected String getName() {
        return null;
    }

    /**
     * Every request enqueued here must implement ListenerSetter, or the cast throws
     * ClassCastException. The requests this class enqueues are MobileConfirmRequest and
     * CookieRequest.
     */
    @Override
    public void handleResponse(AsyncHttpRequest request) {
        ((ListenerSetter) request).setListener(listener);
    }

    public ArrayList<ErrorValues> getErrors() {
        return errors;
    }

    @Override
    public void setStatus(Request.ResponseStatus status) {
        this.status = status;
    }

    @Override
    public Request.ResponseStatus getStatus() {
        return status;
    }

    public String getMpopCookie() {
        return mpopCookie;
    }

}
