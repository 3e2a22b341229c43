/*
 * A two-step signup chain: step 0 sends a PhoneCodeRequest, and after RegistrationListener sees it
 * succeed, step 1 sends a TokenRequest. handleResponse routes each finished sub-request to the
 * shared listener by visitor dispatch, and the listener writes step, errors and status into this
 * object. Callers read getStep, getStatus and getErrors to learn how far the chain got and why it
 * stopped.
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

@Log.LogConfig(logTag = "RegistrationCmd", logLevel = Log.Level.V)
public class RegistrationRequest extends ChainedRequest {

    int step;
    Context context;
    ArrayList<ErrorValues> errors;
    private static final Log log = Log.getLog(RegistrationRequest.class);
    private final RegistrationListener listener;
    private Request.ResponseStatus status;

    /**
     * With null accountData nothing is enqueued, so step stays 0 and status stays null.
     */
    public RegistrationRequest(Context context, AccountData accountData) {
        step = 0;
        this.context = context;
        listener = new RegistrationListener(this);
        if (accountData != null) {
            step = 0;
            enqueue(createRegistrationCmd(accountData, context));
        }
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Every enqueued request must implement SignupVisitable. TokenRequest's accept, for example,
     * calls the listener's onPhoneRegistrationDone.
     */
    @Override
    public void handleResponse(AsyncHttpRequest request) {
        ((SignupVisitable) request).accept(listener);
    }

    /**
     * The device info is built from this.context, while the request itself gets the context
     * argument.
     */
    PhoneCodeRequest createRegistrationCmd(AccountData account, Context context) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceInfo", new RegDeviceInfo(this.context));
        return new PhoneCodeRequest(context, account, bundle);
    }

    /**
     * Uses the TokenRequest constructor with the default "user/signup" target.
     */
    TokenRequest createPhoneCmd(AccountData account, Context context) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceInfo", new RegDeviceInfo(this.context));
        return new TokenRequest(context, account, bundle);
    }

    public int getStep() {
        return step;
    }

    @Override
    protected String getName() {
        return null;
    }

    public ArrayList<ErrorValues> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<ErrorValues> errors) {
        this.errors = errors;
    }

    @Override
    public void setStatus(Request.ResponseStatus status) {
        this.status = status;
    }

    @Override
    public Request.ResponseStatus getStatus() {
        return status;
    }



}
