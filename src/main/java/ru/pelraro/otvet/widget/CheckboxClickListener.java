/*
 * Toggles a FormCheckbox on click by passing the inverse of its current checked field to
 * setChecked.
 */
package ru.pelraro.otvet.widget;

import android.view.View;

class CheckboxClickListener implements View.OnClickListener {
    final FormCheckbox checkbox;

    CheckboxClickListener(FormCheckbox checkbox) {
        this.checkbox = checkbox;
    }

    @Override
    public void onClick(View v) {
        checkbox.setChecked(!checkbox.checked);
    }
}
