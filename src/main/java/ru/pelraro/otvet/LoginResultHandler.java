/*
 * After login it goes back in the main activity at once, then 400 ms later lets ReloadRunnable
 * clear the auth redirect and reload the page if the login succeeded.
 */
package ru.pelraro.otvet;

import ru.pelraro.otvet.authLibWrapper.AuthCallback;

class LoginResultHandler implements AuthCallback {

    final MainActivity activity;

    LoginResultHandler(MainActivity act){
        activity = act;
    }

    @Override
    public void onLoginFinished(boolean loggedIn) {
        activity.goBack();
        activity.handler.postDelayed(new ReloadRunnable(this, loggedIn), 400);

    }
}
