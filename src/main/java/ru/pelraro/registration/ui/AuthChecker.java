/*
 * Decides from login, password, auth type and client id whether authentication may go on.
 */
package ru.pelraro.registration.ui;

import android.content.Context;

import ru.pelraro.auth.Authenticator.Type;

public interface AuthChecker {
    boolean canProceed(Context ctx, String login, String password, Type authType, String clientId);
}
