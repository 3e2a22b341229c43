/*
 * Looks up the fragment tagged LOGIN_FRAGMENT in the activity when the dialog is cancelled and
 * asks it to cancel its login; nothing happens when no such fragment is attached.
 */
package ru.pelraro.auth;

import android.content.DialogInterface;

/**
 * Cancelling the progress dialog stops the running sign-in.
 */
class LoginCancelListener implements DialogInterface.OnCancelListener {

    final LoginActivity activity;

    LoginCancelListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        LoginActivity.LOG.d("Login cancelled");
        // The tagged fragment must implement BundleHandler for this cast to succeed.
        final BundleHandler handler = (BundleHandler) activity.getSupportFragmentManager().findFragmentByTag("LOGIN_FRAGMENT");
        if (handler != null) {
            handler.cancelLogin();
        }
    }
}
