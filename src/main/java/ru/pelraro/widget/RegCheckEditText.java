package ru.pelraro.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.EditText;

import ru.pelraro.registration.ui.FormListener;
import ru.pelraro.registration.ui.ValidityChecker;

/**
 * Input field that checks its own text with the ValidityChecker it is given. Without a checker it
 * always counts as valid. While active (in error) its text is drawn in the error colour.
 */
public class RegCheckEditText extends EditText implements FormListener, StateProvider {
    private ValidityChecker callback;
    private ColorStateList normalColors;

    public RegCheckEditText(Context context) {
        super(context);
    }

    public RegCheckEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegCheckEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setCallback(ValidityChecker callback) {
        this.callback = callback;
    }

    @Override
    public boolean isValid() {
        return callback == null || callback.isValid(this);
    }

    @Override
    public void setActive(boolean active) {
        if (normalColors == null) {
            normalColors = getTextColors();
        }
        setActivated(active);
        if (active) {
            setTextColor(RegView.ERROR_COLOR);
        } else {
            setTextColor(normalColors);
        }
    }

    @Override
    public String getLabel() {
        CharSequence hint = getHint();
        return hint == null ? "" : hint.toString();
    }

    /**
     * A field that is not editable keeps its text but takes no input or focus.
     */
    public void setEditable(boolean editable) {
        setEnabled(editable);
        setFocusable(editable);
        setFocusableInTouchMode(editable);
    }
}
