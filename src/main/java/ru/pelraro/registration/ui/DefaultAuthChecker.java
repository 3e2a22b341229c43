/*
 * AuthChecker that refuses every case, because canProceed returns false whatever it is given.
 */
package ru.pelraro.registration.ui;

import android.content.Context;

import ru.pelraro.auth.Authenticator.Type;

public class DefaultAuthChecker implements AuthChecker {
    @Override
    public boolean canProceed(Context ctx, String login, String password, Type authType, String clientId) {
        return false;
    }
}
