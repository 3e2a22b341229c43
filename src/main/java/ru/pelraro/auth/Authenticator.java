package ru.pelraro.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Entry point of the sign-in library: the kinds of sign-in ({@link Type}) with the strategy that
 * performs each, the account types it serves, and the intents of its screens.
 */
public class Authenticator {

    public static final String KEY_AUTH_TOKEN_TYPE = "authTokenType";
    public static final String DEFAULT_AUTH_TOKEN_TYPE = "ru.pelraro";
    public static final String KEY_ACCOUNT_TYPE_EXTRA = "mailru_accountType";
    private static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    private static final String[] GOOGLE_DOMAINS = {"gmail.com", "googlemail.com", "google.com"};
    private static final String[] OUTLOOK_DOMAINS = {"outlook.com", "hotmail.com", "live.com", "msn.com"};

    /**
     * Account types the library signs in to. getType and getAccountType give the same string.
     */
    public enum ValidAccountTypes {
        MY_COM("ru.pelraro.my"),
        MAIL_RU("ru.pelraro"),
        ITALIA_ONLINE("ru.pelraro.iol");

        private final String type;

        ValidAccountTypes(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public String getAccountType() {
            return type;
        }
    }

    /**
     * Kinds of sign-in. toString gives the value stored under mailru_accountType; the strategy of
     * each kind is created on first use and then shared.
     */
    public enum Type {
        DEFAULT("default") {
            @Override
            AuthStrategy createStrategy() {
                return new DefaultAuthStrategy(new DefaultAuthTypeResolver());
            }
        },
        OAUTH("oauth") {
            @Override
            AuthStrategy createStrategy() {
                return new GoogleAuthHoneycombStrategy(new DefaultAuthTypeResolver(),
                        new ResourceOauthParamsProvider(ru.pelraro.R.string.auth_google_client_id,
                                ru.pelraro.R.string.auth_google_client_secret, ru.pelraro.R.string.auth_google_scope,
                                ru.pelraro.R.string.auth_google_redirect_uri));
            }
        },
        OUTLOOK_OAUTH("outlook_oauth") {
            @Override
            AuthStrategy createStrategy() {
                return new OutlookAuthStrategy(new DefaultAuthTypeResolver(),
                        new ResourceOauthParamsProvider(ru.pelraro.R.string.auth_outlook_client_id,
                                ru.pelraro.R.string.auth_outlook_client_secret, ru.pelraro.R.string.auth_outlook_scope,
                                ru.pelraro.R.string.auth_outlook_redirect_uri));
            }
        },
        SMS("sms") {
            @Override
            AuthStrategy createStrategy() {
                return new SmsAuthStrategy(new DefaultAuthTypeResolver());
            }
        };

        private final String value;
        private AuthStrategy strategy;

        Type(String value) {
            this.value = value;
        }

        abstract AuthStrategy createStrategy();

        public synchronized AuthStrategy getStrategy() {
            if (strategy == null) {
                strategy = createStrategy();
            }
            return strategy;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * The type whose value is text; DEFAULT for null or an unknown text.
         */
        public static Type fromString(String text) {
            if (text != null) {
                for (Type type : values()) {
                    if (type.value.equals(text)) {
                        return type;
                    }
                }
            }
            return DEFAULT;
        }

        /**
         * The type whose value is text; throws IllegalArgumentException for any other text.
         */
        public static Type parse(String text) {
            for (Type type : values()) {
                if (type.value.equals(text)) {
                    return type;
                }
            }
            throw new IllegalArgumentException("unknown auth type " + text);
        }
    }

    public static Intent createLoginIntent(String packageName) {
        return new Intent("ru.pelraro.auth.LOGIN").setPackage(packageName);
    }

    public static Intent createRegistrationIntent(String packageName) {
        return new Intent("ru.pelraro.auth.REGISTRATION").setPackage(packageName);
    }

    /**
     * Opens the screen that finishes the registration of an external address.
     */
    public static Intent createAuthIntent(String packageName) {
        return new Intent("ru.pelraro.auth.DOREGISTRATION").setPackage(packageName);
    }

    /**
     * True when a Google account of that name (compared case-insensitively) is on the device.
     */
    public static boolean isAccountOnDevice(Context context, String accountName) {
        if (accountName == null) {
            return false;
        }
        for (Account account : AccountManager.get(context).getAccountsByType(GOOGLE_ACCOUNT_TYPE)) {
            if (accountName.equalsIgnoreCase(account.name)) {
                return true;
            }
        }
        return false;
    }

    public static String getAuthTokenType(Bundle options) {
        String tokenType = options == null ? null : options.getString(KEY_AUTH_TOKEN_TYPE);
        return TextUtils.isEmpty(tokenType) ? DEFAULT_AUTH_TOKEN_TYPE : tokenType;
    }

    /**
     * A password sign-in needs a well-formed login and a password; the other kinds need only the
     * login.
     */
    public static boolean isValidCredentials(String login, String password) {
        CredentialChecker checker = getType(login, null) == Type.DEFAULT ? new LoginValidator() : new EmailValidator2();
        return checker.isValid(login, password);
    }

    /**
     * The kind named in options under mailru_accountType when present; otherwise judged from the
     * login: a phone number is SMS, a Google or Microsoft mail domain is OAUTH or OUTLOOK_OAUTH,
     * anything else DEFAULT.
     */
    public static Type getType(String login, Bundle options) {
        if (options != null && options.getString(KEY_ACCOUNT_TYPE_EXTRA) != null) {
            return Type.fromString(options.getString(KEY_ACCOUNT_TYPE_EXTRA));
        }
        if (TextUtils.isEmpty(login)) {
            return Type.DEFAULT;
        }
        String value = login.trim().toLowerCase(Locale.US);
        if (value.matches("\\+?[0-9]{10,15}")) {
            return Type.SMS;
        }
        int at = value.lastIndexOf('@');
        String domain = at < 0 ? "" : value.substring(at + 1);
        if (contains(GOOGLE_DOMAINS, domain)) {
            return Type.OAUTH;
        }
        if (contains(OUTLOOK_DOMAINS, domain)) {
            return Type.OUTLOOK_OAUTH;
        }
        return Type.DEFAULT;
    }

    public static Type getAuthType(String login, Bundle options) {
        return getType(login, options);
    }

    private static boolean contains(String[] values, String value) {
        for (String item : values) {
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
