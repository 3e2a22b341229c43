/*
 * Login screen that turns a finished sign-in into the app's session and reports the outcome to the
 * callback given to launch, which it receives through the static pendingListener in onCreate. A
 * sign-in completed here, or in the registration screen it starts, lands in saveAndFinishLogin,
 * which sets the session and refreshes auth through LoginApiRequest. onDestroy then reports the
 * shared handler's authorized flag.
 */
package ru.pelraro.otvet.authLibWrapper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import ru.pelraro.auth.LoginActivity;
import ru.pelraro.ctrl.CustomProgressDialog;
import ru.pelraro.otvet.OtvetApp;
import ru.pelraro.otvet.R;
import ru.pelraro.otvet.session.AuthSession;
import ru.pelraro.registration.ui.AuthActionHandler;

public class MailRuLoginActivity extends LoginActivity
{
    public static final int REGISTRATION_REQUEST_CODE = 1024;
    public static final String LOG_TAG = "MailRuLoginActivvity";
    static AuthCallback pendingListener;

    AuthCallback listener;
    CustomProgressDialog progressDialog2;

    /**
     * Set in onCreate and cleared in onDestroy; AuthWrapper.isLoginActive reads it.
     */
    static boolean isActive = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isActive = true;
        listener = pendingListener;
        findViewById(R.id.restore_password).setVisibility(View.VISIBLE);
        findViewById(R.id.register).setOnClickListener(new RegisterClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result while the handler is authorized, such as after registration ran launchFlow
        // in another screen, finishes the login with the bundle that screen stored.
        if (resultCode == RESULT_OK && AuthWrapper.handler.authorized)
            saveAndFinishLogin(AuthWrapper.handler.resultBundle);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected AuthActionHandler createController() {
        return AuthWrapper.getHandler();
    }

    @Override
    public void onComplete() {
        super.onComplete();

        // Reports failure at once; onDestroy later reports again using the handler's authorized
        // flag.
        Log.d(LOG_TAG, "authFailed");
        if (listener != null)
            listener.onLoginFinished(false);
    }

    static void launch(Context ctx, AuthCallback listener) {
        pendingListener = listener;
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when ctx is not an Activity, such as an
        // application context.
        ctx.startActivity(new Intent(ctx, MailRuLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    void saveAndFinishLogin(Bundle data) {
        String accountName = AuthWrapper.getAccountName(data);
        String password = AuthWrapper.getPassword(data);
        String accountType = AuthWrapper.getAccountType(data);
        String authToken = AuthWrapper.getAuthToken(data);

        AuthSession session = new AuthSession(accountName, password, authToken, null);
        session.setAccountType(accountType);
        OtvetApp.get().setAccount(session);

        // Cleared here so that only a successful refresh in LoginApiRequest.onResult sets it again
        // before onDestroy reads it.
        AuthWrapper.handler.authorized = false;
        new LoginApiRequest(this)
                .setWriteTokenAndSalt(false)
                .setProgress(this, 0)
                .refreshAuth();
    }

    private void setDomainButtonVisible(boolean isVisible) {
        if (isVisible) {
            // Showing a dialog first dismisses one left by an earlier call by recursing with
            // false, so at most one progress dialog exists.
            this.setDomainButtonVisible(false);

            progressDialog2 = new CustomProgressDialog(this);
            progressDialog2.show();
        } else {
            if (progressDialog2 != null) {
                try {
                    progressDialog2.dismiss();
                    progressDialog2 = null;
                } catch (Throwable ignore) {

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        isActive = false;
        if (listener != null)
            listener.onLoginFinished(AuthWrapper.handler.authorized);
    }
}
