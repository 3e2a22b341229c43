/*
 * Subclass of a library listener that supplies values from the running app, reading them when each
 * override is called rather than caching them.
 */
package ru.pelraro.otvet;

import ru.pelraro.otvet.session.AuthSession;

class HockeyAppListener extends net.hockeyapp.android.g {
    final MainActivity mainActivity;
    final OtvetApp app;

    HockeyAppListener(MainActivity mainActivity, OtvetApp app) {
        this.mainActivity = mainActivity;
        this.app = app;
    }

    @Override
    public String c() {
        // Returns the current account's login, or null when nobody is signed in.
        AuthSession account = app.getAccount();
        return account == null ? null : account.getLogin();
    }


    @Override
    public String e() {
        return app.getDeviceId2();
    }

    /**
     * Always returns true.
     */
    @Override
    public boolean g() {
        return true;
    }
}
