/*
 * Keyboard action handler for the captcha code field: Done, Next and the plain Enter action
 * (IME_NULL) submit the code.
 */
package ru.pelraro.registration.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CodeEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final ConfirmationQuestionFragment fragment;

    CodeEditorActionListener(ConfirmationQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        boolean result = false;
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_NEXT) {
            // Enter from a hardware key arrives as key-down and key-up. Only key-down, or a
            // soft-keyboard action with no event, submits, so one press sends once.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                fragment.submitCode();
            }
            result = true;
        }
        return result;
    }
}
