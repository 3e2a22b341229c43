package ru.pelraro.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Stored state of the legacy sign-in: the device account the user prefers and the credentials of
 * the current session. Both are kept in memory and, once a Context has been given, also in private
 * preferences, from which the first call with a Context reads them back.
 */
public final class AccountStorage {

    private static final String PREFERENCES = "ru.pelraro.account_storage";
    private static final String KEY_PREFERRED = "preferred_account";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_TOKEN = "token";
    private static final String ACCOUNT_TYPE = "ru.pelraro";

    private static Context appContext;
    private static String preferredAccount;
    private static Credentials credentials;
    private static boolean clearPending;

    private AccountStorage() {
    }

    private static synchronized void attach(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
            final SharedPreferences prefs = preferences();
            preferredAccount = prefs.getString(KEY_PREFERRED, preferredAccount);
            if (clearPending) {
                prefs.edit().remove(KEY_LOGIN).remove(KEY_PASSWORD).remove(KEY_TOKEN).apply();
                clearPending = false;
            }
            if (credentials == null && prefs.contains(KEY_LOGIN)) {
                credentials = new Credentials(prefs.getString(KEY_LOGIN, null), prefs.getString(KEY_PASSWORD, null),
                        prefs.getString(KEY_TOKEN, null));
            }
        }
    }

    private static SharedPreferences preferences() {
        return appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized String getPreferredAccount() {
        return preferredAccount;
    }

    public static synchronized void setPreferredAccount(String accountName) {
        preferredAccount = accountName;
        if (appContext != null) {
            preferences().edit().putString(KEY_PREFERRED, accountName).apply();
        }
    }

    public static synchronized Credentials loadCredentials(Context context) {
        attach(context);
        return credentials;
    }

    public static synchronized void saveCredentials(Credentials newCredentials, Context context) {
        attach(context);
        saveCredentials(newCredentials);
    }

    public static synchronized void saveCredentials(Credentials newCredentials) {
        credentials = newCredentials;
        if (appContext != null) {
            preferences().edit()
                    .putString(KEY_LOGIN, newCredentials.login)
                    .putString(KEY_PASSWORD, newCredentials.password)
                    .putString(KEY_TOKEN, newCredentials.token)
                    .apply();
        }
    }

    public static synchronized boolean hasToken() {
        return credentials != null && !TextUtils.isEmpty(credentials.token);
    }

    /**
     * Forgets the session credentials; the preferred account stays.
     */
    public static synchronized void clear() {
        credentials = null;
        clearPending = appContext == null;
        if (appContext != null) {
            preferences().edit().remove(KEY_LOGIN).remove(KEY_PASSWORD).remove(KEY_TOKEN).apply();
        }
    }

    public static synchronized void clearCredentials(Context context) {
        attach(context);
        clear();
    }

    /**
     * Login and password of an account of this service that the account manager lets this app
     * read; empty Credentials when there is none.
     */
    public static Credentials findCredentialsInProviders(Context context) {
        final AccountManager manager = AccountManager.get(context);
        for (Account account : manager.getAccountsByType(ACCOUNT_TYPE)) {
            try {
                final String password = manager.getPassword(account);
                if (!TextUtils.isEmpty(password)) {
                    return new Credentials(account.name, password, null);
                }
            } catch (SecurityException e) {
                // The account belongs to another app's authenticator.
            }
        }
        return new Credentials();
    }
}
