/*
 * On click, rebinds the fragment's focus listeners, then casts the host activity to
 * ProgressListener and asks it to show the question fragment.
 */
package ru.pelraro.registration.ui;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener {
    final CodeConfirmationFragment fragment;

    BackClickListener(CodeConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.bindFocusListeners();
        ((ProgressListener) fragment.getActivity()).showQuestionFragment();
    }
}
