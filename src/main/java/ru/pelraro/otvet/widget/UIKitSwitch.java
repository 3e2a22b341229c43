package ru.pelraro.otvet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import ru.pelraro.otvet.R;

/**
 * On/off switch of the settings rows and form checkboxes. A tap toggles it; the track drawable
 * follows the checked state.
 */
public class UIKitSwitch extends CompoundButton {

    public UIKitSwitch(Context context) {
        this(context, null);
    }

    public UIKitSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIKitSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setButtonDrawable(R.drawable.form_switch);
        setClickable(true);
        setFocusable(true);
    }
}
