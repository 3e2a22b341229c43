package ru.pelraro.registration.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Choosing another domain makes a new address, so the errors shown for the old one are cleared.
 */
class DomainSelectedListener implements AdapterView.OnItemSelectedListener {
    final RegistrationMailRuFragment host;

    DomainSelectedListener(RegistrationMailRuFragment host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        host.setForceValidation(false);
        host.clearErrors();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
