/*
 * Adapts EditTextValidationAction to a CodeConfirmationFragment: built around the given
 * UserDataValidator, it passes every message the superclass reports through showError to the
 * fragment's showErrorMessage. It uses the fragment's activity as its Context.
 */
package ru.pelraro.registration.ui;

import android.content.Context;

import ru.pelraro.registration.validator.EditTextValidationAction;
import ru.pelraro.registration.validator.UserDataValidator;
import ru.pelraro.util.log.Log;

public class FormValidatorBridge extends EditTextValidationAction{
    private final Log LOG = Log.getLog(FormValidatorBridge.class);
        final CodeConfirmationFragment fragment;

    public FormValidatorBridge(CodeConfirmationFragment fragment, UserDataValidator validator) {
        super(validator);
        this.fragment = fragment;
    }

    @Override
    protected void showError(String message) {
        fragment.showErrorMessage(message);
    }

    @Override
    protected Context getContext() {
        return fragment.getActivity();
    }
}
