/*
 * Base for authenticator failures. Each instance keeps the Authenticator involved and a Bundle
 * preloaded with AccountManager's error-code and error-message keys, ready to return as a failed
 * result.
 */
package ru.pelraro.auth;

import android.accounts.AccountManager;
import android.os.Bundle;

abstract class AuthException extends java.lang.Exception {

    private static final long serialVersionUID = 1L;

    private Bundle errorBundle = new Bundle();

    final Authenticator authenticator;

    protected AuthException(Authenticator authenticator, int errorCode, String errorMessage) {
        this.authenticator = authenticator;
        this.errorBundle.putInt(AccountManager.KEY_ERROR_CODE, errorCode);
        this.errorBundle.putString(AccountManager.KEY_ERROR_MESSAGE, errorMessage);
    }

    public Bundle getErrorBundle() {
        return errorBundle;
    }
}
