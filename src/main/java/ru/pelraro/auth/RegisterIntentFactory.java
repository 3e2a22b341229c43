/*
 * Builds the choose-service intent for registration. The intent always carries the authenticator
 * response. When options are given, it also passes the new-account flag and, if set, the
 * preselected email service type.
 */
package ru.pelraro.auth;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class RegisterIntentFactory extends AuthIntentFactory {

    @Override
    public Intent createIntent(Context context, AccountAuthenticatorResponse response, Bundle options) {
        Intent addAccount = createServiceIntent(context);
        addAccount.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        if (options != null) {
            // getBoolean defaults to false, so once options exist the flag is always present, and
            // it is false when the caller omitted it.
            addAccount.putExtra("REGISTER_NEW_MYCOM_ACCOUNT",
                    options.getBoolean("REGISTER_NEW_MYCOM_ACCOUNT"));
            if (options.getString("EMAIL_SERVICE_TYPE") != null)
                addAccount.putExtra("EMAIL_SERVICE_TYPE",
                        options.getString("EMAIL_SERVICE_TYPE"));
        }
        return addAccount;
    }
}
