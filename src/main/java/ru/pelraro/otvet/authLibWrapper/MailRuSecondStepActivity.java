package ru.pelraro.otvet.authLibWrapper;

import android.accounts.AccountManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;

import ru.pelraro.auth.Authenticator;
import ru.pelraro.auth.DefaultAuthStrategy;
import ru.pelraro.otvet.R;

/**
 * The second step of a two-factor sign-in (action ru.pelraro.auth.MAIL_SECOND_STEP): the confirmation code
 * the user got is sent as the second step's token (DefaultAuthStrategy.KEY_SECSTEP_TOKEN) for the login and
 * password of the first step; the result goes back as the other sign-in screens give it.
 */
public class MailRuSecondStepActivity extends RouteStepActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message.setText(getString(R.string.routes_second_step_prompt,
                getIntent().getStringExtra(AccountManager.KEY_ACCOUNT_NAME)));
        field.setHint(R.string.routes_sms_code_hint);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        button.setText(R.string.routes_sms_sign_in);
    }

    @Override
    protected void onProceed(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString(DefaultAuthStrategy.KEY_SECSTEP_TOKEN, code);
        extras.putString("secstep_cookie", getIntent().getStringExtra("secstep_cookie"));
        loginWithAuthTypeAndBundle(getIntent().getStringExtra(AccountManager.KEY_ACCOUNT_NAME),
                getIntent().getStringExtra(AccountManager.KEY_PASSWORD),
                Authenticator.Type.fromString(getIntent().getStringExtra("mailru_accountType")), extras);
    }
}
