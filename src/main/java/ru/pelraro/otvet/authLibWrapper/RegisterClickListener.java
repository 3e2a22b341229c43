/*
 * Opens the registration screen from the login screen and logs the registration action first.
 */
package ru.pelraro.otvet.authLibWrapper;

import android.accounts.AccountManager;
import android.content.Intent;
import android.view.View;

import ru.pelraro.LoginAnalytics;

class RegisterClickListener implements View.OnClickListener {
    final MailRuLoginActivity loginActivity;
    RegisterClickListener(MailRuLoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }
    @Override
    public void onClick(View v) {
        LoginAnalytics.logRegistrationAction();

        Intent registerIntent = new Intent();
        // Setting the package limits the implicit action to this app's own components. The
        // authenticator response goes along with the intent, and the result comes back to the
        // login activity's onActivityResult.
        registerIntent.setAction("ru.pelraro.auth.REGISTRATION");
        registerIntent.setPackage(loginActivity.getApplicationContext().getPackageName());
        loginActivity.startActivityForResult(registerIntent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, loginActivity.getAuthenticatorResponse()), MailRuLoginActivity.REGISTRATION_REQUEST_CODE);
    }
}
