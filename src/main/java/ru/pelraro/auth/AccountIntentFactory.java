/*
 * Builds the add-account intent for the in-app choose-service action. It attaches the
 * authenticator response and, when the caller's options name one, the login of the account being
 * replaced.
 */
package ru.pelraro.auth;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class AccountIntentFactory extends AuthIntentFactory {

    @Override
    public Intent createIntent(Context context, AccountAuthenticatorResponse response, Bundle options) {
        Intent addAccount = createServiceIntent(context);
        String accountToReplace = null;
        if (options != null) {
            accountToReplace = options.getString("add_account_login");
        }
        // The login is copied only when present, so a null options bundle or a missing key leaves
        // the extra unset.
        if (accountToReplace != null)
            addAccount.putExtra("add_account_login", options.getString("add_account_login"));
        addAccount.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        return addAccount;
    }
}
