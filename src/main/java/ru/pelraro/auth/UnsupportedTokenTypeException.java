/*
 * Reports an unsupported auth token type as an AuthException whose error bundle carries
 * AccountManager's unsupported-operation code and a fixed message.
 */
package ru.pelraro.auth;

import android.accounts.AccountManager;

class UnsupportedTokenTypeException extends AuthException {

    private static final long serialVersionUID = 1L;

    final Authenticator authenticator;

    public UnsupportedTokenTypeException(Authenticator authenticator) {
        super(authenticator, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION, "error unsupported auth token type");
        this.authenticator = authenticator;
    }
}
