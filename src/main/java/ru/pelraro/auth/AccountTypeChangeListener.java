package ru.pelraro.auth;

import android.widget.RadioGroup;

/**
 * Protocol and SSL choices of the server settings: a new choice refills server names and default
 * ports.
 */
class AccountTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

    final LoginActivity activity;

    AccountTypeChangeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.updateServerFields();
    }
}
