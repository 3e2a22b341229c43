package ru.pelraro.otvet.authLibWrapper;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;

import ru.pelraro.auth.Authenticator;
import ru.pelraro.otvet.R;

/**
 * The Google account picker (action com.my.auth.PICK_GOOGLE_ACCOUNT, started by the service chooser): the
 * Google accounts on the device; the one picked is signed in to with Google (Authenticator.Type.OAUTH), and
 * RESULT_OK goes back once signed in.
 */
public class MailRuPickGoogleAccountActivity extends RouteStepActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        field.setVisibility(android.view.View.GONE);
        button.setVisibility(android.view.View.GONE);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        message.setText(accounts.length == 0 ? R.string.routes_pick_google_none : R.string.routes_pick_google_prompt);
        for (Account account : accounts) {
            addChoice(account.name);
        }
    }

    @Override
    protected void onChoice(String accountName) {
        loginWithAuthType(accountName, null, Authenticator.Type.OAUTH);
    }

    @Override
    protected void onProceed(String text) {
    }
}
