/*
 * Advances SecretRegistrationCmd by one step per finished request, choosing the handler by
 * overload. For the question and captcha steps it copies the status to the owner, enqueues the
 * next request on OK, and otherwise copies the step's errors.
 */
package ru.pelraro.registration.request;

import android.os.Bundle;

import ru.pelraro.auth.request.Request.ResponseStatus;
import ru.pelraro.deviceinfo.RegDeviceInfo;
import ru.pelraro.util.log.Log;

class SecretRegistrationListener implements ResponseVisitor {
	final SecretRegistrationCmd owner;
	private final Log LOG;
	

	SecretRegistrationListener(SecretRegistrationCmd owner) {
		this.owner = owner;
		LOG = Log.getLog(SecretRegistrationListener.class);
	}
	
	@Override
    public void visit(RegQuestionRequest request) {
        owner.setStatus(request.getStatus());
        if (owner.getStatus() == ResponseStatus.OK) {
        	// An OK reply without a cookie stops the chain: nothing more is enqueued and state
        	// stays 0.
        	if(request.getAccountData().getCookie()!=null){
	            Bundle args = new Bundle();
	            args.putSerializable("deviceInfo", new RegDeviceInfo(owner.context));
	        	CheckCaptchaCmd captchaRequest = new CheckCaptchaCmd(owner.context, request.getAccountData(), args);
	        	owner.state = 1;
	            owner.enqueue(captchaRequest);
        	}
    	} else {
            owner.errors = request.getErrors();
    	}
        
    }

    @Override
    public void visit(CheckCaptchaCmd request) {
        owner.setStatus(request.getStatus());
        if (request.getStatus() == ResponseStatus.OK) {
            // The captcha reply's result string becomes the URL the cookie request fetches,
            // through the same URL handler.
            owner.enqueue(new CookieRequest(owner.context, request.getUrlHandler(), request.getResult()));
        } else {
            owner.errors = request.getErrors();
        }
    }
    
    @Override
    public void visit(CookieRequest request) {
        // No status is copied here, so the owner keeps OK from the captcha step; secret is set
        // only on OK.
        if (request.getStatus() == ResponseStatus.OK) {
            owner.secret = request.getAuthToken();
        }
    }
}
