package ru.pelraro.registration.ui;

import android.text.Editable;

import ru.pelraro.widget.SimpleTextWatcher;

/**
 * Shared by the first and last name fields: any edit clears the shown errors.
 */
class NameTextWatcher extends SimpleTextWatcher {
    final BaseRegistrationFragment host;

    NameTextWatcher(BaseRegistrationFragment host) {
        this.host = host;
    }

    @Override
    public void afterTextChanged(Editable s) {
        host.clearErrors();
    }
}
