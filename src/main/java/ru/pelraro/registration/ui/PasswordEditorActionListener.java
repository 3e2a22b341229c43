package ru.pelraro.registration.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's Done, Go or Enter on the password field submits the form like the next button.
 */
class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    final RegistrationMailRuFragment host;

    PasswordEditorActionListener(RegistrationMailRuFragment host) {
        this.host = host;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = false;
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_GO) {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                host.submitOrScroll();
            }
            result = true;
        }
        return result;
    }
}
