package ru.pelraro.registration.ui;

import android.view.View;

/**
 * The host must implement ProgressListener; the click only shows its progress.
 */
class CaptchaRefreshClickListener implements android.view.View.OnClickListener {
    final ConfirmationQuestionFragment fragment;

    CaptchaRefreshClickListener(ConfirmationQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        ((ProgressListener) fragment.getActivity()).showProgress();
    }
}
