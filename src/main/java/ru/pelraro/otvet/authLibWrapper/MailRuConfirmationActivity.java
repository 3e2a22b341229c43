/*
 * Confirmation screen that uses the shared handler, so a sign-in it completes updates the state
 * the login activity checks.
 */
package ru.pelraro.otvet.authLibWrapper;

import ru.pelraro.registration.ui.AuthActionHandler;
import ru.pelraro.registration.ui.ConfirmationActivity;

public class MailRuConfirmationActivity extends ConfirmationActivity {
    @Override
    protected AuthActionHandler createController() {
        return AuthWrapper.getHandler();
    }
}
