/*
 * Base sign-in screen built around a controller that subclasses supply through createController.
 * On a fresh start it adds a BundleHandler fragment under LOGIN_FRAGMENT_TAG, and when the Intent
 * carries an AccountAuthenticatorResponse it keeps it and reports the request as continued. A
 * login first asks an AuthChecker whether it can proceed; if so the controller handles the
 * account, otherwise the fragment starts the login. Child screens started through onIntent get the
 * same response and report back under REQUEST_CODE, and finish passes the collected result bundle
 * to the response when isResultRequired returns true.
 */
package ru.pelraro.registration.ui;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;

import ru.pelraro.auth.Authenticator;
import ru.pelraro.auth.BaseActionBarActivity;
import ru.pelraro.auth.BundleHandler;
import ru.pelraro.auth.IntentCallback;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logTag = "BaseAuthActivity", logLevel = Log.Level.D)
public abstract class BaseAuthActivity<T extends AuthActionHandler> extends BaseActionBarActivity implements IntentCallback {

    public static final String AUTHORIZATION_RESULT_KEY = "authorization_result_key";
    public static final String SCREEN_ROTATION_KEY = "screen_rotation";
    protected static final String LOGIN_FRAGMENT_TAG = "LOGIN_FRAGMENT";
    /**
     * onIntent starts child screens with this code, and onActivityResult finishes this screen only
     * for results carrying it.
     */
    private static final int REQUEST_CODE = 57;
    /**
     * Set in the constructor, so createController runs before onCreate and before any subclass
     * field initializers, and can't rely on either.
     */
    private final T controller;
    /**
     * getPresenter falls back to a DefaultAuthChecker when none was set through setPresenter.
     */
    private AuthChecker presenter;
    private AccountAuthenticatorResponse authenticatorResponse = null;
    private String accountTitle;
    /**
     * Filled from a child's result or by setResultBundle; finish gives it to the authenticator
     * response and buildResultIntent returns it to the caller.
     */
    private Bundle resultBundle = null;

    public BaseAuthActivity() {
        super();
        controller = createController();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on a fresh start; after a restart the fragment manager restores the tagged
        // fragment, and adding it again would leave two with the same tag.
        if (savedInstanceState == null) {

            Bundle appFlyerBundle = getController().buildAppsFlyerBundle(this);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, ru.pelraro.auth.BundleHandler.newInstance(getController().getAccountPackage(), appFlyerBundle), LOGIN_FRAGMENT_TAG)
                    .commit();
            // Runs the commit at once so findFragmentByTag in loginWithAuthTypeAndBundle can find
            // the fragment.
            getSupportFragmentManager().executePendingTransactions();
        }

        // Read on every create, restarts included, since the field is not saved in the instance
        // state; it is null when no response extra was passed.
        setAuthenticatorResponse((AccountAuthenticatorResponse) getIntent().getParcelableExtra("accountAuthenticatorResponse"));
        if (getAuthenticatorResponse() != null) {
            getAuthenticatorResponse().onRequestContinued();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on each resume so a change to the rotation preference takes effect when the user
        // comes back.
        setRequestedOrientation(getScreenOrientation());
    }

    protected int getScreenOrientation() {
        return isScreenRotationEnabled(this) ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    private static boolean isScreenRotationEnabled(Context context) {
        // Rotation is allowed when the preference was never set, since the default is true.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SCREEN_ROTATION_KEY, true);
    }

    @a.b.a.c
    protected abstract T createController();

    protected T getController() {
        return controller;
    }

    protected boolean isResultRequired() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The child's bundle is kept for any request and result code, and becomes null when the
        // extra is absent.
        if (data != null) {
            Bundle auth_result = data.getBundleExtra(AUTHORIZATION_RESULT_KEY);
            setResultBundle(auth_result);
        }
        // A finished child ends this screen as well: RESULT_OK passes the result bundle back, any
        // other code finishes without setting a result.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, buildResultIntent());
            }
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void hideProgress() {
        //do nothing
    }

    protected void loginWithType(String accountType) {
        // The login comes from the add_account_login extra and the password is null.
        loginWithAuthType(getIntent().getStringExtra("add_account_login"), null, Authenticator.Type.parse(accountType));
    }

    public void loginWithCredentials(String login, String password) {
        // The auth type is derived from the login alone.
        loginWithAuthType(login, password, Authenticator.getAuthType(login, (Bundle) null));
    }

    public void loginWithAuthType(String login, String password, Authenticator.Type authType) {
        loginWithAuthTypeAndBundle(login, password, authType, null);
    }

    public void loginWithAuthTypeAndBundle(String login, String password, Authenticator.Type authType, Bundle extrasBundle) {
        // If the checker allows it the controller takes the login at once; otherwise the fragment
        // added in onCreate runs it with the extras.
        if (tryPresenterLogin(login, password, authType)) {
            submitLogin(login);
        } else {
            ((BundleHandler) getSupportFragmentManager().findFragmentByTag(LOGIN_FRAGMENT_TAG)).startLogin(login, password, authType, extrasBundle);
        }
    }

    private boolean tryPresenterLogin(String login, String password, Authenticator.Type authType) {
        return getPresenter().canProceed(this, login, password, authType, getController().getAccountPackage());
    }

    protected void setPresenter(AuthChecker presenter) {
        this.presenter = presenter;
    }

    private AuthChecker getPresenter() {
        if (presenter == null) {
            presenter = new DefaultAuthChecker();
        }
        return presenter;
    }

    protected boolean isOAuthType(String type) {
        // Compares with the string forms of OAUTH and OUTLOOK_OAUTH; a null type gives false.
        return Authenticator.Type.OAUTH.toString().equals(type) || Authenticator.Type.OUTLOOK_OAUTH.toString().equals(type);
    }

    /**
     * Does nothing unless the account type extra names an OAuth type, in which case the login
     * starts with that type.
     */
    protected void handleOAuthIntent() {
        String accountType = getIntent().getStringExtra("mailru_accountType");
        if (isOAuthType(accountType)) {
            loginWithType(accountType);
        }
    }

    public void cancel() {
        finish();
    }

    protected Intent buildResultIntent() {
        Intent data = new Intent();
        data.putExtra(AUTHORIZATION_RESULT_KEY, resultBundle);
        return data;
    }

    @Override
    public void finish() {
        // With isResultRequired true, the response gets the result bundle, or a canceled error if
        // there is none; with it false nothing is sent. The response is then cleared, so a second
        // finish reports nothing.
        if (getAuthenticatorResponse() != null) {
            if (isResultRequired() && resultBundle != null) {
                getAuthenticatorResponse().onResult(resultBundle);
            } else if (isResultRequired() && resultBundle == null) {
                getAuthenticatorResponse().onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            setAuthenticatorResponse(null);
        }
        super.finish();
    }

    protected void setAccountTitle(String title) {
        accountTitle = title;
    }

    public AccountAuthenticatorResponse getAuthenticatorResponse() {
        return authenticatorResponse;
    }

    private void setAuthenticatorResponse(AccountAuthenticatorResponse authenticatorResponse) {
        this.authenticatorResponse = authenticatorResponse;
    }

    @Override
    public void onIntent(Intent intent) {
        // Passes the same response on to the child, then waits for its result under REQUEST_CODE.
        intent.putExtra("accountAuthenticatorResponse", getAuthenticatorResponse());
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void onSuccess(String login, String oauthToken, Bundle extras) {
        getController().launchFlow(this, login, oauthToken, extras);
    }

    public String getAccountTitle() {
        return accountTitle;
    }

    public void setResultBundle(Bundle resultBundle) {
        this.resultBundle = resultBundle;
    }

    public Bundle getResultBundle() {
        return resultBundle;
    }

    /**
     * Also reached from loginWithAuthTypeAndBundle when the checker lets a login proceed.
     */
    public void submitLogin(String accountName) {
        getController().handleAuthResult(accountName, this);
    }
}
