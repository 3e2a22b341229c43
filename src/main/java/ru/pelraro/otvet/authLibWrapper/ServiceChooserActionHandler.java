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

    }

    @Override
    public void handleAuthResult(String login, BaseAuthActivity ctx) {

    }
}
