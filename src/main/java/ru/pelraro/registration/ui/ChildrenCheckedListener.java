package ru.pelraro.registration.ui;

import android.widget.CompoundButton;

/**
 * Toggling the optional "children" box changes the form, so the shown errors are cleared.
 */
class ChildrenCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final RegistrationMailRuFragment host;

    ChildrenCheckedListener(RegistrationMailRuFragment host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        host.clearErrors();
    }
}
