package ru.pelraro.registration.ui;

import ru.pelraro.auth.request.Request;
import ru.pelraro.auth.request.Request.ResponseStatus;
import ru.pelraro.registration.request.RegistrationRequest;
import ru.pelraro.registration.request.RequestAsyncTask;

class SecondStepRequestCallback extends RequestAsyncTask {
    final CodeConfirmationFragment host;
    final RegistrationRequest response;

    SecondStepRequestCallback(CodeConfirmationFragment host, Request request, RegistrationRequest response) {
        super(request);
        this.host = host;
        this.response = response;
    }

    @Override
    protected void onFinished() {
        // All handling, including hideProgress and super.onFinished, is skipped unless
        // host.isAdded() returns true.
        if (host.isAdded()) {
            // The code input is locked before any step is handled, whatever the outcome.
            host.codeInput.setEditable(false);
            // the step of the request decides how its result is handled
            switch (response.getStep()) {
                // Step 0 only reports errors. An OK result does nothing here.
                case 0:
                    if (response.getStatus() == ResponseStatus.ERROR) {
                        host.showErrors(response.getErrors());
                    }
                    break;
                case 1:
                    if (response.getStatus() == ResponseStatus.OK) {
                        host.addActions();
                    } else if (response.getStatus() == ResponseStatus.ERROR) {
                        host.showErrors(response.getErrors());
                    }
                    break;
            }
            // Other step values skip the switch but still reach hideProgress.
            host.hideProgress();
            super.onFinished();
        }
    }
}
