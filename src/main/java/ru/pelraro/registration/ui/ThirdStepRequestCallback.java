/*
 * Finishes the code step once the request completes, if the fragment is still added. OK stores the
 * entered code in the account data and submits it with the response's secret as the email
 * argument. Any other status hides progress, resets the code input and then shows errors or a
 * captcha.
 */
package ru.pelraro.registration.ui;

import ru.pelraro.auth.request.Request;
import ru.pelraro.auth.request.Request.ResponseStatus;
import ru.pelraro.registration.request.RequestAsyncTask;
import ru.pelraro.registration.request.SignUpWithCookieCmd;

class ThirdStepRequestCallback extends RequestAsyncTask {
    final CodeConfirmationFragment host;
    final SignUpWithCookieCmd response;

    ThirdStepRequestCallback(CodeConfirmationFragment host, Request request, SignUpWithCookieCmd response) {
        super(request);
        this.host = host;
        this.response = response;
    }

    @Override
    protected void onFinished() {
        if (host.isAdded()) {
            if (response.getStatus() == ResponseStatus.OK) {
                // Progress is not hidden on OK, because submitAccount hands the account on to the
                // activity's listener.
                host.getAccountData().setCode(host.getCode());
                host.submitAccount(response.getSecret(), host.getAccountData());
            } else {
                host.hideProgress();
                host.resetCodeInput();
                if (response.getStatus() == ResponseStatus.ERROR) {
                    host.showErrors(response.getErrors());
                } else if (response.getStatus() == ResponseStatus.CAPCHA) {
                    host.showCaptcha();
                }
            }
        }
    }
}
