/*
 * Click handler that calls getName on the CodeConfirmationFragment for every click, whichever view
 * was clicked.
 */
package ru.pelraro.registration.ui;

import android.view.View;

class SearchClickListener implements android.view.View.OnClickListener {
    final CodeConfirmationFragment fragment;

    SearchClickListener(CodeConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getName();
    }
}
