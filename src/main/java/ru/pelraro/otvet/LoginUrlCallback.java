/*
 * Loads the URL that needed a login once login succeeds; on a false result the URL is dropped and
 * nothing loads.
 */
package ru.pelraro.otvet;

import ru.pelraro.otvet.authLibWrapper.AuthCallback;

class LoginUrlCallback implements AuthCallback{

    final MainActivity activity;
    //url to go since not logged in
    final String url;

    LoginUrlCallback(MainActivity act, String url){
        activity = act;
        this.url = url;
    }

    @Override
    public void onLoginFinished(boolean loggedIn) {
        if(loggedIn)
            activity.loadUrl(url);
    }
}
