/*
 * Handles the end of a login for the settings screen and clears its pending logout flag when the
 * login succeeded.
 */
package ru.pelraro.otvet;

import ru.pelraro.otvet.authLibWrapper.AuthCallback;

class AccountSwitchCallback implements AuthCallback {

    final SettingsActivity activity;

    AccountSwitchCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFinished(boolean success) {
        if(success) {
            this.activity.logoutRequested = false;
        }

        // Runs on failure too, so the screen always redraws from the current account state.
        this.activity.updateAccountState();
    }
}
