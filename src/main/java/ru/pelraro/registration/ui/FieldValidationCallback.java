package ru.pelraro.registration.ui;

import android.content.Context;

import ru.pelraro.registration.validator.EditTextValidationAction;
import ru.pelraro.registration.validator.UserDataValidator;

/**
 * Routes validator messages of the doregistration form to its message area; the context is the
 * activity.
 */
public class FieldValidationCallback extends EditTextValidationAction {
    final DoregistrationActivity activity;

    public FieldValidationCallback(DoregistrationActivity activity, UserDataValidator validator) {
        super(validator);
        this.activity = activity;
    }

    @Override
    protected void showError(String message) {
        activity.showCaptchaError(message);
    }

    @Override
    protected Context getContext() {
        return activity;
    }
}
