package ru.pelraro.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Login field of a primary-domain service: editing the login hides the error hint shown after a
 * failed sign-in.
 */
class EmailTextWatcher implements TextWatcher {

    final LoginActivity activity;

    EmailTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.getHintView() != null) {
            activity.getHintView().setVisibility(View.GONE);
        }
    }
}
