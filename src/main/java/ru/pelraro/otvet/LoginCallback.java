/*
 * Auth callback that opens the VIP page on the settings screen after a successful login and does
 * nothing when the login fails.
 */
package ru.pelraro.otvet;

import ru.pelraro.otvet.authLibWrapper.AuthCallback;

class LoginCallback implements AuthCallback {

    final SettingsActivity activity;

    LoginCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFinished(boolean success) {
        if(success) {
            this.activity.openVipPage();
        }

    }
}
