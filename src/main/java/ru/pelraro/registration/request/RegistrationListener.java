/*
 * A visitor that moves RegistrationRequest forward. When the PhoneCodeRequest succeeds, it sets
 * step to 1 and enqueues a TokenRequest for the same account; otherwise it stores that request's
 * errors. When the TokenRequest finishes, it copies its status and errors. On every path the
 * sub-request's status becomes the chain's status.
 */
package ru.pelraro.registration.request;

import ru.pelraro.auth.request.Request;
import ru.pelraro.util.log.Log;

class RegistrationListener implements SignupResponseVisitor {

    final RegistrationRequest registration;
    private final Log log;

    RegistrationListener(RegistrationRequest request) {
        this.registration = request;
        this.log = Log.getLog(RegistrationListener.class);
    }

    @Override
    public void onRegistrationDone(PhoneCodeRequest request) {
        if (request.getStatus() == Request.ResponseStatus.OK) {
            registration.step = 1;
            TokenRequest phoneTokenRequest = registration.createPhoneCmd(request.getAccountData(), registration.context);
            registration.enqueue(phoneTokenRequest);
        } else {
            registration.errors = request.getErrors();
        }
        registration.setStatus(request.getStatus());

    }

    @Override
    public void onPhoneRegistrationDone(TokenRequest request) {
        registration.setStatus(request.getStatus());
        registration.setErrors(request.getErrors());
    }
}
