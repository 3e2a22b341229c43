/*
 * Shared base for intents that open the in-app account screens. Each path starts from
 * createServiceIntent, an implicit choose-service intent limited to this app's package.
 * createAccountIntent adds the replace-account extras, and createChooserIntent pins that same
 * intent to one explicit chooser activity.
 */
package ru.pelraro.auth;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

abstract class AuthIntentFactory {

    private final static String CHOOSER_ACTIVITY_CLASS = "ru.pelraro.otvet.authLibWrapper.MailRuServiceChooserActivity";

    public abstract Intent createIntent(Context context, AccountAuthenticatorResponse response, Bundle options);

    /**
     * setComponent makes the intent explicit, so the named activity opens instead of whatever the
     * action resolves to. The extras set by createAccountIntent are kept.
     */
    public Intent createChooserIntent(Context context, AccountAuthenticatorResponse response,
            Account accountToReplace) {
        Intent intent = createAccountIntent(context, response, accountToReplace);
        intent.setComponent(new ComponentName(context.getPackageName(), CHOOSER_ACTIVITY_CLASS));
        return intent;
    }

    /**
     * accountToReplace must not be null because its name is read directly. REORDER_TO_FRONT brings
     * a running instance of the target screen forward instead of stacking a new one.
     */
    public Intent createAccountIntent(Context context, AccountAuthenticatorResponse response,
            Account accountToReplace) {
        Intent addAccount = createServiceIntent(context);
        addAccount.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
                response);
        addAccount.putExtra("add_account_login",
                accountToReplace.name);
        addAccount.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        AccountAuthUtil.putServiceTypeExtra(context, addAccount, accountToReplace);
        return addAccount;
    }

    protected Intent createServiceIntent(Context context) {
        final Intent addAccount = new Intent();
        addAccount.setAction("ru.pelraro.auth.CHOOSE_EMAIL_SERVICE");
        addAccount.setPackage(context.getPackageName());
        return addAccount;
    }
}
