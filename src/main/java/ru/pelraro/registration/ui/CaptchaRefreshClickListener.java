package ru.pelraro.registration.ui;

import android.view.View;

/**
 * The host must implement ProgressListener; the click switches it to the code-entry fragment.
 */
class CaptchaRefreshClickListener implements android.view.View.OnClickListener {
    final ConfirmationQuestionFragment fragment;

    CaptchaRefreshClickListener(ConfirmationQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        ((ProgressListener) fragment.getActivity()).showCodeFragment();
    }
}
