package ru.pelraro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Shows a date in the medium date format of the current locale. Clicking it is left to the
 * owner, which opens a picker and sets the chosen date back.
 */
public class DateEditor extends TextView {
    private Calendar date;

    public DateEditor(Context context) {
        super(context);
    }

    public DateEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateEditor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A copy is kept, so later changes to the caller's calendar do not show here.
     */
    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
        setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(this.date.getTime()));
    }

    /**
     * Null until a date is set. A copy is returned.
     */
    public Calendar getDate() {
        return date == null ? null : (Calendar) date.clone();
    }
}
