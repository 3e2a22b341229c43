package ru.pelraro.registration.ui;

import android.widget.DatePicker;

import java.util.GregorianCalendar;

import ru.pelraro.uikit.dialog.DateSetListener;

/**
 * Shows the date picked in the dialog in the birth date field. The fragment's calendar, which
 * bounds the picker, is left as it is.
 */
class BirthDateSetListener implements DateSetListener {
    final RegistrationMailRuFragment host;

    BirthDateSetListener(RegistrationMailRuFragment host) {
        this.host = host;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (host.birthDateEditor != null) {
            host.birthDateEditor.setDate(new GregorianCalendar(year, monthOfYear, dayOfMonth));
        }
    }
}
