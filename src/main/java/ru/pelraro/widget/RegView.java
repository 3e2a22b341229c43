/*
 * Shows a form field's label. setActive switches its text between the error colour and the colours
 * it had before. isActive reports the last state set, and getLabel returns the shown text.
 */
package ru.pelraro.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Label of a form field. While active (the field has an error) it is drawn in the error colour.
 */
public class RegView extends TextView implements StateProvider {
    static final int ERROR_COLOR = Color.rgb(0xD3, 0x2F, 0x2F);

    private ColorStateList normalColors;
    private boolean active;

    public RegView(Context context) {
        super(context);
    }

    public RegView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setActive(boolean active) {
        // The colours are captured on the first call, before any change, so clearing the error
        // restores the colours the label had then.
        if (normalColors == null) {
            normalColors = getTextColors();
        }
        this.active = active;
        setActivated(active);
        if (active) {
            setTextColor(ERROR_COLOR);
        } else {
            setTextColor(normalColors);
        }
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public String getLabel() {
        return getText().toString();
    }
}
