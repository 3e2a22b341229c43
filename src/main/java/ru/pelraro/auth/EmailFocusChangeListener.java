package ru.pelraro.auth;

import android.text.TextUtils;
import android.view.View;

/**
 * When the login field loses focus with a name but no domain, the chosen service's domain is
 * added, e.g. "ann" becomes "ann@yahoo.com" on the Yahoo screen. Services without a suffix are
 * left alone.
 */
class EmailFocusChangeListener implements View.OnFocusChangeListener {

    final LoginActivity activity;

    EmailFocusChangeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        final String login = activity.getLoginText();
        final String suffix = activity.getServiceResources().getEmailSuffix();
        if (!TextUtils.isEmpty(login) && login.indexOf('@') < 0 && !TextUtils.isEmpty(suffix)) {
            activity.appendDomain(suffix);
        }
    }
}
