/*
 * Switch listener that writes each checked-state change straight to the app's silent-push setting
 * through setPushSilentEnabled.
 */
package ru.pelraro.otvet;

import android.widget.CompoundButton;

class OtvetToggleListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    OtvetToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        OtvetApp.get().setPushSilentEnabled(isChecked);
    }
}
