/*
 * Chains a confirm-token request, built from the account and a code, with a cookie request that
 * fetches the URL given by the returned token. A new SignUpWithCookieListener receives each
 * finished step. It copies that step's status to this command, enqueues the cookie request on
 * success, and stores either the errors or the auth token in secret.
 */
package ru.pelraro.registration.request;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import ru.pelraro.auth.request.AsyncHttpRequest;
import ru.pelraro.auth.request.ChainedRequest;
import ru.pelraro.deviceinfo.RegDeviceInfo;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.registration.ui.ErrorValues;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "SignUpWithCookie")
public class SignUpWithCookieCmd extends ChainedRequest {
    private static final Log LOG = Log.getLog(SignUpWithCookieCmd.class);
    final Context context;
    ArrayList<ErrorValues> errors;
    String secret;

    public SignUpWithCookieCmd(Context context, AccountData account, String code){
    	this.context = context;
		Bundle args = new Bundle();
        args.putSerializable("deviceInfo", new RegDeviceInfo(this.context));
		ConfirmTokenRequest request = new ConfirmTokenRequest(context, account, code, args);
		enqueue(request);
    }

	/**
	 * Every request in this chain must implement CookieRequestAcceptor, or the cast throws.
	 */
	@Override
    public void handleResponse(AsyncHttpRequest request) {
        ((CookieRequestAcceptor) request).accept(new SignUpWithCookieListener(this));
    }

    /**
     * Left empty; SignUpWithCookieListener copies each step's status to this command instead.
     */
    @Override
    protected void propagateStatus(AsyncHttpRequest request) {
    }

	@Override
	protected String getName() {
		return null;
	}
	
	public ArrayList<ErrorValues> getErrors() {
		return errors;
	}
	
	public String getSecret() {
		return secret;
	}
}
