package ru.pelraro.registration.ui;

import android.widget.CompoundButton;

/**
 * The next button is enabled only while the agreement is accepted.
 */
class AgreementCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final BaseRegistrationFragment host;

    AgreementCheckedListener(BaseRegistrationFragment host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        host.submitButton.setEnabled(isChecked);
    }
}
