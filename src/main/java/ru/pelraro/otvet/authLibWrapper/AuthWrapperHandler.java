/*
 * Completes a sign-in reported by the auth library. It marks the shared handler authorized, stores
 * and saves the result bundle, and then either hands the bundle to the login activity or returns
 * it as the activity result.
 */
package ru.pelraro.otvet.authLibWrapper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ru.pelraro.registration.ui.AuthActionHandler;
import ru.pelraro.registration.ui.BaseAuthActivity;

public class AuthWrapperHandler extends AuthActionHandler {
    public Bundle resultBundle;
    public boolean authorized = false;

    @Override
    public void launchFlow(BaseAuthActivity ctx, String login, String password, Bundle info) {
        authorized = true;
        // The caller's bundle is kept and modified in place; when it lacks an auth token, the
        // login is stored as the token.
        resultBundle = info;
        if (!resultBundle.containsKey(AuthWrapper.KEY_AUTH_TOKEN))
            resultBundle.putString(AuthWrapper.KEY_AUTH_TOKEN, login);

        AuthWrapper.saveAccount(ctx, resultBundle);
        if (ctx instanceof MailRuLoginActivity)
            ((MailRuLoginActivity)ctx).saveAndFinishLogin(info);
        else {
            // Outside the login activity, the account name and type go back through an intent
            // extra with RESULT_OK, and then the screen is cancelled.
            notifyAccountAdded(ctx, login);
            Intent result = new Intent();
            result.putExtra("authorization_result_key", ctx.getResultBundle());
            ctx.setResult(Activity.RESULT_OK, result);
            ctx.cancel();
        }
    }

    @Override
    public void handleAuthResult(String login, BaseAuthActivity ctx) {

    }

    private void notifyAccountAdded(BaseAuthActivity ctx, String login) {
        Bundle data = new Bundle();
        data.putString(AuthWrapper.KEY_AUTH_ACCOUNT, login);
        data.putString(AuthWrapper.KEY_ACCOUNT_TYPE, getAccountPackage());
        ctx.setResultBundle(data);
    }
}
