/*
 * Click handler that sends every click to the fragment's submit method, whichever view was
 * clicked.
 */
package ru.pelraro.registration.ui;

import android.view.View;

class AuthClickListener implements android.view.View.OnClickListener {
    final CodeConfirmationFragment fragment;

    AuthClickListener(CodeConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submit();
    }
}
