package ru.pelraro.otvet.authLibWrapper;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;

import ru.pelraro.auth.Authenticator;
import ru.pelraro.otvet.R;

/**
 * Phone sign-in (action com.my.auth.LOGIN_SMS, started by the service chooser): the phone number asks for a
 * code, the code finds the mailboxes of that phone; one is signed in to, several go to the account picker
 * (com.my.auth.PICK_ACCOUNT), none to registration. The result goes back as the other sign-in screens give it.
 */
public class MailRuSmsLoginActivity extends RouteStepActivity {

    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message.setText(R.string.routes_sms_phone_prompt);
        field.setHint(R.string.routes_sms_phone_hint);
        field.setInputType(InputType.TYPE_CLASS_PHONE);
        button.setText(R.string.routes_sms_get_code);
        // Started with the reply to a code request (from the login screen): straight to the code.
        if (getIntent().hasExtra("sms_code_status")) {
            onCodeRequested(getIntent());
        }
    }

    @Override
    protected void onProceed(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (phone == null) {
            loginWithAuthType(text, null, Authenticator.Type.SMS);
        } else {
            loginWithAuthType(phone, text, Authenticator.Type.SMS);
        }
    }

    /**
     * The SMS strategy answers with intents: the code request's reply (sms_code_status), or the account
     * picker / registration wrapped in a login / registration intent.
     */
    @Override
    public void onIntent(Intent intent) {
        Intent pick = intent.getParcelableExtra("login_extra_pick_account");
        Intent registration = intent.getParcelableExtra("login_extra_registration");
        if (pick != null) {
            super.onIntent(pick);
        } else if (registration != null) {
            super.onIntent(registration);
        } else if (intent.hasExtra("sms_code_status")) {
            onCodeRequested(intent);
        } else {
            super.onIntent(intent);
        }
    }

    private void onCodeRequested(Intent reply) {
        if (reply.hasExtra(AccountManager.KEY_ERROR_CODE)) {
            String error = reply.getStringExtra(AccountManager.KEY_ERROR_MESSAGE);
            message.setText(error != null ? error : getString(R.string.default_auth_error));
            return;
        }
        String normalized = reply.getStringExtra("normalized_phone");
        phone = reply.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (TextUtils.isEmpty(phone)) {
            phone = field.getText().toString().trim();
        }
        message.setText(getString(R.string.routes_sms_code_prompt, reply.getIntExtra("sms_code_size", 0),
                normalized != null ? normalized : phone));
        field.setText("");
        field.setHint(R.string.routes_sms_code_hint);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        button.setText(R.string.routes_sms_sign_in);
    }
}
