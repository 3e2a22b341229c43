/*
 * Keyboard action handler that calls bindListeners on the CodeConfirmationFragment when Done, Next
 * or Enter is pressed.
 */
package ru.pelraro.registration.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorSubmitListener implements android.widget.TextView.OnEditorActionListener {
    final CodeConfirmationFragment fragment;

    EditorSubmitListener(CodeConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean result = false;
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_NEXT) {
            // Acts only on key-down, or on a soft-keyboard action with no event, so one Enter
            // press triggers once. True is still returned to consume the other events.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                fragment.bindListeners();
            }
            result = true;
        }
        return result;
    }
}
