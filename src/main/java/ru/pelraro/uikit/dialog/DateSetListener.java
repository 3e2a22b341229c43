package ru.pelraro.uikit.dialog;

import android.widget.DatePicker;

/**
 * The callback used to indicate the user has confirmed the selected date.
 */
public interface DateSetListener
{
    /**
     * @param view The view associated with this listener.
     * @param year The year that was set.
     * @param monthOfYear The month that was set (0-11).
     * @param dayOfMonth The day of the month that was set.
     */
    void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
}
