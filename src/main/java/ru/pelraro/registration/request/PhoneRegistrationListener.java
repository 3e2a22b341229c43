/*
 * Drives the two steps of PhoneRegistrationRequest. When a MobileConfirmRequest succeeds, it
 * enqueues a CookieRequest built from that request's URL handler and response body; when it fails,
 * it copies the errors. After the cookie step it stores the auth token as mpopCookie on success.
 * Each callback copies the sub-request's status onto the chain.
 */
package ru.pelraro.registration.request;

import ru.pelraro.auth.request.Request;

class PhoneRegistrationListener implements RegistrationCallback {

    final PhoneRegistrationRequest phoneRegistration;

    PhoneRegistrationListener(PhoneRegistrationRequest phoneRegistrationRequest) {
        this.phoneRegistration = phoneRegistrationRequest;
    }

    @Override
    public void onRegistrationDone(MobileConfirmRequest request) {
        if (request.getStatus() == Request.ResponseStatus.OK) {

            phoneRegistration.enqueue(new CookieRequest(phoneRegistration.context, request.getUrlHandler(), request.getResponseBody()));
        } else {
            phoneRegistration.errors = request.getErrors();
        }
        phoneRegistration.setStatus(request.getStatus());
    }

    @Override
    public void onCookieReceived(CookieRequest request) {
        PhoneRegistrationRequest.log.d("mpop cookie request done");
        if (request.getStatus() == Request.ResponseStatus.OK) {
            phoneRegistration.mpopCookie = request.getAuthToken();
        }
        phoneRegistration.setStatus(request.getStatus());
    }
}
