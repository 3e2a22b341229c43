package ru.pelraro.auth;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

/**
 * "Show password" box of the login screen: checked shows the password as plain text, unchecked
 * masks it. The cursor stays at the end.
 */
class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    final LoginActivity activity;

    PasswordVisibilityListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final EditText passwordField = activity.getPasswordField();
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT
                | (isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        passwordField.setSelection(passwordField.getText().length());
    }
}
