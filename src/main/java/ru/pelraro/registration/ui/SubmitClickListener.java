/*
 * Click handler for the confirm button; it sends every click to submitCode, which checks the
 * network before sending.
 */
package ru.pelraro.registration.ui;

import android.view.View;

class SubmitClickListener implements android.view.View.OnClickListener {
    final ConfirmationQuestionFragment fragment;

    SubmitClickListener(ConfirmationQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitCode();
    }
}
