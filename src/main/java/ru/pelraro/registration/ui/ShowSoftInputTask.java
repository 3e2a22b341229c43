/*
 * Runnable that gets the "input_method" system service and asks it to show the soft keyboard for
 * the fragment's codeEdit, with flag 1, SHOW_IMPLICIT.
 */
package ru.pelraro.registration.ui;

import android.view.inputmethod.InputMethodManager;

class ShowSoftInputTask implements Runnable {
    final CodeConfirmationFragment fragment;

    ShowSoftInputTask(CodeConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ((InputMethodManager) fragment.getActivity().getSystemService("input_method")).showSoftInput(fragment.codeEdit, 1);
    }
}
