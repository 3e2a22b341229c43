package ru.pelraro.registration.ui;

import android.text.Editable;

import ru.pelraro.widget.SimpleTextWatcher;

/**
 * An edited mailbox name is a new choice: the "already taken" lock set by setErrorAndFocus is
 * lifted and the shown errors are cleared.
 */
class EmailTextWatcher extends SimpleTextWatcher {
    final BaseRegistrationFragment host;

    EmailTextWatcher(BaseRegistrationFragment host) {
        this.host = host;
    }

    @Override
    public void afterTextChanged(Editable s) {
        host.setForceValidation(false);
        host.clearErrors();
    }
}
