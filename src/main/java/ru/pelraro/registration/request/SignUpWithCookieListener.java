/*
 * Handles both steps of SignUpWithCookieCmd, writing status, errors and secret straight into the
 * owner's package-private fields.
 */
package ru.pelraro.registration.request;

import ru.pelraro.auth.request.Request.ResponseStatus;
import ru.pelraro.util.log.Log;

class SignUpWithCookieListener implements CookieResponseListener {
	final SignUpWithCookieCmd owner;
	private final Log LOG;

	SignUpWithCookieListener(SignUpWithCookieCmd owner) {
		this.owner = owner;
		LOG = Log.getLog(SignUpWithCookieListener.class);
	}

	@Override
	public void onConfirmTokenReceived(ConfirmTokenRequest request) {
		owner.setStatus(request.getStatus());
		if (request.getStatus() == ResponseStatus.OK) {
        	// The confirm token is used as the URL that the cookie request fetches.
        	CookieRequest cookieRequest = new CookieRequest(owner.context, request.getUrlHandler(), request.getToken());
        	owner.enqueue(cookieRequest);
    	} else {
            // No further request is enqueued, so the chain stops at this step.
            owner.errors = request.getErrors();
    	}
	}

	@Override
	public void onCookieReceived(CookieRequest request) {
        // This method copies the cookie step's status to the owner. A failed cookie step leaves secret
        // unchanged.
        owner.setStatus(request.getStatus());
        if (request.getStatus() == ResponseStatus.OK) {
            owner.secret = request.getAuthToken();
        }
	}
}
