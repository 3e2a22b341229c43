/*
 * Login callback that opens MainActivity when sign-in succeeds; on failure it does nothing.
 */
package ru.pelraro.otvet;

import android.content.Intent;

import ru.pelraro.otvet.authLibWrapper.AuthCallback;

final class LoginCallbackHandler implements AuthCallback {
    @Override
    public void onLoginFinished(boolean wasSuccessful) {
        if (wasSuccessful) {
            // open the main screen after a successful login
            final Intent intent = new Intent(OtvetApp.get(), ru.pelraro.otvet.MainActivity.class);
            // Required because the launch goes through the application object instead of an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            OtvetApp.get().startActivity(intent);
        }
    }
}
