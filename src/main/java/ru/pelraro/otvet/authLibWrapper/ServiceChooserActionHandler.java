package ru.pelraro.otvet.authLibWrapper;

import android.os.Bundle;

import ru.pelraro.registration.ui.AuthActionHandler;
import ru.pelraro.registration.ui.BaseAuthActivity;

class ServiceChooserActionHandler extends AuthActionHandler {
    final MailRuServiceChooserActivity activity;

    ServiceChooserActionHandler(MailRuServiceChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void launchFlow(BaseAuthActivity ctx, String login, String password, Bundle info) {
        // A sign-in finished on the chooser itself ends as the app's other sign-in screens end.
        AuthWrapper.getHandler().launchFlow(ctx, login, password, info);
    }

    @Override
    public void handleAuthResult(String login, BaseAuthActivity ctx) {

    }
}
