package ru.pelraro.auth;

import android.view.View;

/**
 * Refresh button of the code picture: loads a new picture.
 */
class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startLoading();
    }
}
