/*
 * Runs after login for LoginResultHandler: it always clears authRedirect on the activity and
 * reloads the WebView only when the login succeeded.
 */
package ru.pelraro.otvet;

class ReloadRunnable implements Runnable{

    final LoginResultHandler owner;
    final boolean loggedIn;

    ReloadRunnable(LoginResultHandler o, boolean loggedIn){
        owner = o;
        this.loggedIn = loggedIn;
    }

    @Override
    public void run() {
        owner.activity.authRedirect = false;
        if(loggedIn)
            owner.activity.webView.reload();
    }
}
