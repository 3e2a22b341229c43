/*
 * Keyboard action handler that submits the CodeConfirmationFragment on Done, Next or Enter.
 */
package ru.pelraro.registration.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorAuthListener implements android.widget.TextView.OnEditorActionListener {
    final CodeConfirmationFragment fragment;

    EditorAuthListener(CodeConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean result = false;
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_NEXT) {
            // Acts only on key-down, or on a soft-keyboard action with no event, so one Enter
            // press submits once. True is still returned to consume the other events.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                fragment.submit();
            }
            result = true;
        }
        return result;
    }
}
