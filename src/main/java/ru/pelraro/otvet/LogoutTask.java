/*
 * Logs the user out. runTask clears the app's current account and, when the install store holds a
 * non-empty mpop credential, calls HttpGet2.get on the logout URL with that credential sent as the
 * Mpop cookie. When the task completes, onPostExecute forwards to onResult, which runs the base
 * class handling first and then calls onAccountChanged on the settings screen.
 */
package ru.pelraro.otvet;

import android.text.TextUtils;
import android.util.Log;

import ru.pelraro.otvet.session.AuthSession;
import ru.pelraro.otvet.http.HttpGet2;
import ru.pelraro.otvet.http.HttpHeaders;
import ru.pelraro.util.CallbackAsyncTask;
import ru.pelraro.util.PairTask;

class LogoutTask extends CallbackAsyncTask {

    final SettingsActivity activity;

    LogoutTask(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(Object result) {
        this.onResult((Void)result);
    }

    @Override
    public void runTask(PairTask callback) {
        String mpop = ((OtvetApp)OtvetApp.getInstance()).loadInstallStore().getCredentials().mpop;
        OtvetApp.get().setAccount((AuthSession)null);
        // Invalidate the server-side session with the previous cookie
        if(!TextUtils.isEmpty(mpop)) {
            HttpHeaders headers = new HttpHeaders();
            headers.addHeader("Cookie", "Mpop=" + mpop);

            // Any failure of the logout request is printed and swallowed, so the local account
            // stays cleared either way.
            try {
                Log.d("Unlogin", "Run logout " + "https://auth.example/cgi-bin/logout");
                HttpGet2.get("https://auth.example/cgi-bin/logout", headers);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    protected void onResult(Void result) {
        super.onPostExecute(result);
        this.activity.onAccountChanged();
    }
}
