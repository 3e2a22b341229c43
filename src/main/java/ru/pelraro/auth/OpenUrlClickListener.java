/*
 * A click builds a VIEW intent for the address held in a string resource and starts it from the
 * activity, showing a short toast instead when no app can open it.
 */
package ru.pelraro.auth;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Link of the login screen: opens the help page (mailapp_link_url) in a browser.
 */
class OpenUrlClickListener implements View.OnClickListener {

    final LoginActivity activity;

    OpenUrlClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(ru.pelraro.R.string.mailapp_link_url)));
        try {
            // startActivity throws ActivityNotFoundException when no app handles the intent;
            // catching it keeps the click from crashing the login screen.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, ru.pelraro.R.string.mailapp_no_browser, Toast.LENGTH_SHORT).show();
        }
    }
}
