/*
 * Helpers over Android's AccountManager for the add-account flow. One copies a stored account's
 * service kind into an intent extra, and the other finds an account by type and name.
 * AuthIntentFactory.createAccountIntent calls putServiceTypeExtra so the chooser screen gets an
 * EMAIL_SERVICE_TYPE for the account being replaced.
 */
package ru.pelraro.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import ru.pelraro.auth.Authenticator.Type;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logTag = "AuthUtil", logLevel = Log.Level.V)
public class AccountAuthUtil {

	private static final Log log = Log.getLog(AccountAuthUtil.class);

	/**
	 * The account's "type" user data picks the extra: OAUTH gives the Google domain value and
	 * OUTLOOK_OAUTH gives the Outlook one.
	 */
	public static void putServiceTypeExtra(Context context, Intent intent,
			Account account) {

		AccountManager am = AccountManager.get(context);
		String serviceType = am.getUserData(account, "type");
        switch (Type.fromString(serviceType)) {
            case OAUTH:
                intent.putExtra("EMAIL_SERVICE_TYPE",
                        "LOGIN_TO_GOOGLE_DOMAIN");
                break;
            case OUTLOOK_OAUTH:
                intent.putExtra("EMAIL_SERVICE_TYPE",
                        "LOGIN_TO_OUTLOOK_DOMAIN");
                break;
            // Any other type falls back to a second user-data key, and to LOGIN_TO_OTHER_DOMAIN
            // when that key was never set.
            default:
                serviceType = am.getUserData(account,
                        "email_service_type");
                if (serviceType != null) {
                    intent.putExtra("EMAIL_SERVICE_TYPE", serviceType);
                } else {
                    intent.putExtra("EMAIL_SERVICE_TYPE",
                            "LOGIN_TO_OTHER_DOMAIN");
                }
                break;
		}
	}

    /**
     * Scans the accounts of the given type in order and returns the first exact, case-sensitive
     * name match. It returns null when nothing matches, which includes a null accountName.
     */
    public static Account findAccount(Context context, String accountType,
                                      String accountName) {
        Account account = null;
        AccountManager manager = AccountManager.get(context);
        Account[] accounts = manager.getAccountsByType(accountType);

        for (int i = 0; i < accounts.length; i++) {
            if (accounts[i].name.equals(accountName)) {
                account = accounts[i];
                break;
            }
        }
        return account;
    }
}
