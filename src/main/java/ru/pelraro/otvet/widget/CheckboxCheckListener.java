/*
 * Passes a compound button's checked-state changes on to its FormCheckbox through
 * setCheckedInternal.
 */
package ru.pelraro.otvet.widget;

import android.widget.CompoundButton;

class CheckboxCheckListener implements CompoundButton.OnCheckedChangeListener {
    final FormCheckbox checkbox;

    CheckboxCheckListener(FormCheckbox checkbox) {
        this.checkbox = checkbox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        checkbox.setCheckedInternal(isChecked);
    }
}
