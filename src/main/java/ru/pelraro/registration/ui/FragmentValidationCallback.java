/*
 * Plugs a BaseConfirmationFragment into EditTextValidationAction by filling its two hooks, the
 * message display and the context.
 */
package ru.pelraro.registration.ui;

import android.content.Context;

import ru.pelraro.registration.validator.EditTextValidationAction;
import ru.pelraro.registration.validator.UserDataValidator;

/**
 * Errors go to the confirmation fragment's status view, and the context comes from fragment.getActivity().
 */
public class FragmentValidationCallback extends EditTextValidationAction {

    final BaseConfirmationFragment fragment;

    public FragmentValidationCallback(BaseConfirmationFragment fragment, UserDataValidator validator) {
        super(validator);
        this.fragment = fragment;
    }

    @Override
    protected void showError(String message) {
        fragment.showError(message);
    }

    @Override
    protected Context getContext() {
        // This is null while the fragment is not attached to an activity, so validation run then
        // gets no context.
        return fragment.getActivity();
    }
}
