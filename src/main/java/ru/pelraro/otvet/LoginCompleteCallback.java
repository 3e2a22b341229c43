/*
 * Opens the profile once login succeeds; a false result leaves the screen as it is.
 */
package ru.pelraro.otvet;

import ru.pelraro.otvet.authLibWrapper.AuthCallback;

class LoginCompleteCallback implements AuthCallback{

    final MainActivity activity;

    LoginCompleteCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLoginFinished(boolean loggedIn) {
        if(loggedIn)
            activity.openProfile();
    }
}
