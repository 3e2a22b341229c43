/*
 * Switch listener that stores the push-enabled flag and then calls initPushNotifications, in that
 * order, on every checked-state change.
 */
package ru.pelraro.otvet;

import android.widget.CompoundButton;

import ru.pelraro.otvet.gcm.GcmRegistration;

class PushToggleListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    PushToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        GcmRegistration.setPushEnabled(isChecked);
        GcmRegistration.initPushNotifications();
    }
}
