/*
 * Chains the registration question request, the captcha check and the cookie request.
 * SecretRegistrationListener receives each finished step and enqueues the next one. state records
 * the step reached (0 for the question, 1 for the captcha). errors holds the errors of the step
 * that failed, and secret holds the auth token from the cookie step.
 */
package ru.pelraro.registration.request;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import ru.pelraro.auth.request.AsyncHttpRequest;
import ru.pelraro.auth.request.ChainedRequest;
import ru.pelraro.deviceinfo.RegDeviceInfo;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.registration.ui.ErrorValues;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "SecretRegistrationCmd")
public class SecretRegistrationCmd extends ChainedRequest {
    private static final Log LOG = Log.getLog(SecretRegistrationCmd.class);
    private final SecretRegistrationListener listener;
    Context context;
    int state = 0;
    List<ErrorValues> errors;
    String secret;

    public SecretRegistrationCmd(AccountData account, Context context){
    	this.context = context;
    	listener = new SecretRegistrationListener(this);
		// With a null account nothing is enqueued, so the chain has no steps.
		if (account!=null){
			Bundle args = new Bundle();
	        args.putSerializable("deviceInfo", new RegDeviceInfo(this.context));
			RegQuestionRequest request = new RegQuestionRequest(context, account, args);
			state = 0;
			enqueue(request);
		}
    }

	/**
	 * Each request in this chain must implement Visitable, or the cast throws.
	 */
	@Override
    public void handleResponse(AsyncHttpRequest request) {
        ((Visitable) request).accept(listener);
    }

	public List<ErrorValues> getErrors() {
		return errors;
	}

	@Override
	protected String getName() {
		return null;
	}
	
	public String getSecret() {
		return secret;
	}
	
	public int getState() {
		return state;
	}
}
