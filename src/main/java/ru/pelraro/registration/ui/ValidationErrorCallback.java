/*
 * EditTextValidationAction subclass for BaseRegistrationFragment screens, filling in the message
 * and context hooks that the validator base uses.
 */
package ru.pelraro.registration.ui;

import android.content.Context;

import ru.pelraro.registration.validator.EditTextValidationAction;
import ru.pelraro.registration.validator.UserDataValidator;
import ru.pelraro.util.log.Log;

/**
 * Routes validator error messages to the registration fragment and takes the context from
 * host.getActivity().
 */
public class ValidationErrorCallback extends EditTextValidationAction {

    final BaseRegistrationFragment host;

    private final Log log = Log.getLog(ValidationErrorCallback.class);

    public ValidationErrorCallback(BaseRegistrationFragment host, UserDataValidator validator) {
        super(validator);
        this.host = host;
    }

    @Override
    protected void showError(String message) {
        // The fragment's showErrorMessage decides how the message appears.
        host.showErrorMessage(message);
    }

    @Override
    protected Context getContext() {
        // getActivity returns null while the fragment is detached, so validation run before attach
        // or after detach gets no context.
        return host.getActivity();
    }
}
