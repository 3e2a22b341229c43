package ru.pelraro.otvet;

import android.content.Context;

import ru.pelraro.otvet.dialog.NotificationModeFormatter;

/**
 * Notification-hours range dialog: onRangeChanged saves the new from and to hours on the app, then
 * refreshes the silent-mode title on the settings screen, in that order.
 */
class ValuePicker extends NotificationModeFormatter {

    final SettingsActivity activity;

    ValuePicker(SettingsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onRangeChanged(int from, int to) {
        OtvetApp.get().setPushHours(from, to);
        this.activity.updateSilentModeTitle();
    }
}
