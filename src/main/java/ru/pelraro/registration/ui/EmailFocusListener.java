package ru.pelraro.registration.ui;

import android.text.TextUtils;
import android.view.View;

/**
 * Entering the mailbox field clears its error mark and, while it is still empty, asks the server
 * for free mailbox names built from the entered first and last name. They are offered in a
 * dropdown as long as the field keeps the focus.
 */
class EmailFocusListener implements View.OnFocusChangeListener {
    final BaseRegistrationFragment host;

    EmailFocusListener(BaseRegistrationFragment host) {
        this.host = host;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            host.emailErrorView.setActive(false);
            host.clearErrors();
            if (TextUtils.isEmpty(host.getEmailLogin())) {
                host.onNextClicked();
            }
        }
    }
}
