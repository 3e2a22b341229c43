package ru.pelraro.registration.ui;

import android.view.View;

/**
 * Entering the password field clears its error mark and the shown errors.
 */
class PasswordFocusListener implements View.OnFocusChangeListener {
    final RegistrationMailRuFragment host;

    PasswordFocusListener(RegistrationMailRuFragment host) {
        this.host = host;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            host.passwordErrorView.setActive(false);
            host.clearErrors();
        }
    }
}
