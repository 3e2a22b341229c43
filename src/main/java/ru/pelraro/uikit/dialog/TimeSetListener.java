package ru.pelraro.uikit.dialog;

import android.widget.TimePicker;

/**
 * The callback interface used to indicate the user is done filling in
 * the time.
 */
public interface TimeSetListener {
    
    /**
     * @param view The view associated with this listener.
     * @param hourOfDay The hour that was set.
     * @param minute The minute that was set.
     */
    void onTimeSet(TimePicker view, int hourOfDay, int minute);
}
