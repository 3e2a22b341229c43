/*
 * Reports an unsupported account type as an AuthException whose error bundle carries
 * AccountManager's unsupported-operation code and a fixed message.
 */
package ru.pelraro.auth;

import android.accounts.AccountManager;

class UnsupportedAccountTypeException extends AuthException {

    private static final long serialVersionUID = 1L;

    final Authenticator authenticator;

    public UnsupportedAccountTypeException(Authenticator authenticator) {
        super(authenticator, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION, "error unsupported account type");
        this.authenticator = authenticator;
    }
}
