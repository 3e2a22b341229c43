/*
 * Click handler that calls bindListeners on the CodeConfirmationFragment each time it is clicked,
 * ignoring the view argument.
 */
package ru.pelraro.registration.ui;

import android.view.View;

class ValidateClickListener implements android.view.View.OnClickListener {
    final CodeConfirmationFragment fragment;

    ValidateClickListener(CodeConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.bindListeners();
    }
}
