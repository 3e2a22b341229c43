package ru.pelraro.auth;

import android.view.View;

/**
 * Domain button of the login screen: opens the list of domains to complete the login with.
 */
class ProceedClickListener implements View.OnClickListener {

    final LoginActivity activity;

    ProceedClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDomainsDialog();
    }
}
