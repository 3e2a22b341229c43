/*
 * Service chooser screen that gets its own handler, bound to this activity, instead of the shared
 * one.
 */
package ru.pelraro.otvet.authLibWrapper;

import ru.pelraro.auth.EmailServiceChooserActivity;
import ru.pelraro.registration.ui.AuthActionHandler;

public class MailRuServiceChooserActivity extends EmailServiceChooserActivity {
    @Override
    protected AuthActionHandler createController() {
        return new ServiceChooserActionHandler(this);
    }
}
