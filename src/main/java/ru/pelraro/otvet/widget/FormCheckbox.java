/*
 * Labelled switch row that keeps its own checked flag in step with a UIKitSwitch and reports
 * changes to one optional listener. Clicks on the whole row and changes on the switch go through
 * separate listener objects, while setChecked drives the switch from code. Each setter returns the
 * view so calls can be chained.
 */
package ru.pelraro.otvet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.pelraro.otvet.R;
import ru.pelraro.otvet.StyleIds;

public class FormCheckbox extends FrameLayout {
    UIKitSwitch checkbox;
    TextView label;
    boolean checked = false;
    CompoundButton.OnCheckedChangeListener checkedListener;

    public FormCheckbox(Context context) {
        super(context);
        initViews();
    }

    public FormCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

        // Style index 0 supplies the label text.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleIds.FormCheckbox);
        String text = array.getString(0);
        label.setText(text);
        array.recycle();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.form_checkbox, this);
        label = (TextView) findViewById(R.id.text);
        checkbox = (UIKitSwitch) findViewById(R.id.checkbox);
        // Runs before any listener is registered, so the initial false is not reported.
        setChecked(false);

        setOnClickListener(new CheckboxClickListener(this));

        checkbox.setOnCheckedChangeListener(new CheckboxCheckListener(this));
    }

    public FormCheckbox setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkedListener = listener;
        return this;
    }

    public FormCheckbox setLabel(String text) {
        label.setText(text);
        return this;
    }

    /**
     * Updates the flag and notifies the listener without pushing the value back into the switch.
     */
    final void setCheckedInternal(boolean checked) {
        this.checked = checked;
        // The listener receives null as the button, never the switch itself.
        if (checkedListener != null) checkedListener.onCheckedChanged(null, this.checked);
    }

    public FormCheckbox setChecked(boolean checked) {
        this.checked = checked;
        checkbox.setChecked(checked);
        if (checkedListener != null) checkedListener.onCheckedChanged(null, this.checked);
        return this;
    }

    public boolean isChecked() {
        return checked;
    }
}
