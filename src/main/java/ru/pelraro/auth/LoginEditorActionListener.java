/*
 * Hands finishing keyboard actions to the activity: an IME done, go or send action, or a hardware
 * Enter key-down, hides the keyboard, starts the login and reports the event as consumed.
 */
package ru.pelraro.auth;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard action of the last field (done, go, send, or Enter pressed) starts the sign-in.
 */
class LoginEditorActionListener implements TextView.OnEditorActionListener {

    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null for plain IME actions, so it is checked first; only the key-down counts,
        // so the matching key-up cannot start a second login.
        final boolean enterDown = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_SEND || enterDown) {
            activity.hideKeyboard();
            activity.startLogin();
            return true;
        }
        // Any other action is left to the field's default handling.
        return false;
    }
}
