package ru.pelraro.registration.ui;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.auth.request.Request;
import ru.pelraro.auth.request.Request.ResponseStatus;
import ru.pelraro.ids.ResourceIds;
import ru.pelraro.registration.request.RequestAsyncTask;
import ru.pelraro.registration.request.SecretRegistrationCmd;

/**
 * Handles the end of the captcha registration chain. With a session secret the account is handed
 * on; errors about the form fields send the user back to the form, other errors are shown on the
 * confirmation screen. Nothing happens once the fragment is gone.
 */
class SecretRegistrationTask extends RequestAsyncTask {
    final ConfirmationQuestionFragment host;
    final SecretRegistrationCmd response;

    SecretRegistrationTask(ConfirmationQuestionFragment host, Request request, SecretRegistrationCmd response) {
        super(request);
        this.host = host;
        this.response = response;
    }

    @Override
    protected void onFinished() {
        if (!host.isAdded()) {
            return;
        }
        if (response.getStatus() == ResponseStatus.OK && response.getSecret() != null) {
            host.submitAccount(response.getSecret(), host.getAccountData());
            return;
        }
        host.hideProgress();
        List<ErrorValues> errors = response.getErrors();
        if (errors == null || errors.isEmpty()) {
            Toast.makeText(host.getActivity(), ResourceIds.network_error, Toast.LENGTH_LONG).show();
        } else if (hasFieldError(errors)) {
            host.finishWithErrors(new ArrayList<ErrorValues>(errors));
        } else {
            host.handleErrors(errors);
        }
    }

    private static boolean hasFieldError(List<ErrorValues> errors) {
        for (ErrorValues error : errors) {
            if (BaseRegistrationFragment.isFieldError(error)) {
                return true;
            }
        }
        return false;
    }
}
