/*
 * Retries an Api request and, when it fails on authentication, refreshes credentials once before
 * running it again. On an auth failure runTask picks reauthenticate when a password is stored, and
 * otherwise refreshAccountToken, which renews the account manager token and logs in again. The
 * failed flag, set by runTask and both refresh methods, decides in finish whether the user is sent
 * to login. api.mAuthRefreshed limits each Api to one refresh.
 */
package ru.pelraro.otvet.api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.net.HttpURLConnection;

import ru.pelraro.ctrl.CustomProgressDialog;
import ru.pelraro.otvet.OtvetApp;
import ru.pelraro.otvet.session.AuthSession;
import ru.pelraro.otvet.authLibWrapper.AuthWrapper;
import ru.pelraro.otvet.tools.Utils;
import ru.pelraro.util.CallbackAsyncTask;
import ru.pelraro.util.PairTask;

class AuthRetryTask extends CallbackAsyncTask {
	final Api api;
	/**
	 * Read only by finish; true means credentials could not be renewed.
	 */
	boolean failed = false;
	CustomProgressDialog progressDialog;

	AuthRetryTask(Api api) {
		this.api = api;
	}

    @Override
    protected void onPostExecute(Object o) {
        finish((Void) o);
    }

    boolean reauthenticate() {
		AuthSession session = OtvetApp.get().loadInstallStore();
		boolean refreshed = false;

		try {
			// A null bundle means reauthentication gave nothing, so the user must log in again.
			Bundle loginBundle = AuthWrapper.reauthenticate(OtvetApp.get(), session.getLogin());
			if (loginBundle == null) {
				failed = true;
				return false;
			}
			session.getCredentials().mpop = AuthWrapper.getAuthToken(loginBundle);
			OtvetApp.get().setAccount(session);
			Api loginApi = Api.newLoginApi();
			ApiResponseLoginResult loginResult = (ApiResponseLoginResult) loginApi.refreshAuth();
			// Copies the login error into the original Api so its caller sees why the retry
			// failed.
			api.mException = loginApi.mException;
			if (Api.isSuccess(loginResult, api.mException)) {
				OtvetApp.get().applyLoginResult(loginResult);
				refreshed = true;
			}
		} catch (Throwable tr) {
			tr.printStackTrace();
			failed = true;
		}

		return refreshed;
	}

	boolean refreshAccountToken() {
		AccountManager am = (AccountManager)OtvetApp.get().getSystemService(Context.ACCOUNT_SERVICE);
		boolean refreshed = false;

		Account account = Api.findAccount();
		if (account != null) {
			try {
				String token = am.blockingGetAuthToken(account, "ru.pelraro", false);
				if (TextUtils.isEmpty(token)) {
					failed = true;
				} else {
					// Invalidating the first token removes it from the cache, so the second
					// blocking call returns a newly issued token rather than the same stale one.
					am.invalidateAuthToken(account.type, token);
					token = am.blockingGetAuthToken(account, "ru.pelraro", false);
					if (TextUtils.isEmpty(token)) {
						failed = true;
					} else {
						AuthSession session = OtvetApp.get().loadInstallStore();
						session.getCredentials().mpop = token;
						OtvetApp.get().setAccount(session);
						Api loginApi = Api.newLoginApi();
						ApiResponseLoginResult loginResult = (ApiResponseLoginResult) loginApi.refreshAuth();
						api.mException = loginApi.mException;
						if (api.mException == null && loginResult != null && loginResult.status == HttpURLConnection.HTTP_OK) {
							session.getCredentials().token = loginResult.token;
                            session.getCredentials().salt = loginResult.salt;
							OtvetApp.get().setAccount(session);
							refreshed = true;
						}
					}
				}
			} catch (Throwable tr) {
				// Exceptions here are recorded but do not set failed; runTask still treats the
				// false result as a failed refresh.
				api.mException = tr;
				Utils.logTrace(tr);
			}
		}

		return refreshed;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// Show progress window
		if (api.mActivity != null) {
			try {
				progressDialog = new CustomProgressDialog(api.mActivity);
				progressDialog.setCancelable(api.mCancelable);
				if (!TextUtils.isEmpty(api.mProgressString))
					progressDialog.getMessageView().setText(api.mProgressString);
				progressDialog.show();
			} catch (Throwable ignore) {}
		}
	}

	protected void finish(Void result) {
		super.onPostExecute(result);

		if (progressDialog != null) {
			try { progressDialog.dismiss(); } catch (Throwable ignore) {}
			progressDialog = null;
		}

		// failed sends the user to the login screen. Otherwise api is told the request has finished.
		if (failed) promptAuthRefresh();
		else api.deliverFinished();
	}

	void promptAuthRefresh() {
        // After a successful login the callback runs a new task for this Api; mAuthRefreshed is
        // already true, so a second auth failure returns without refreshing again.
        AuthWrapper.startLogin(OtvetApp.get(), new AuthCallbackImpl(this));
	}

	@Override
	public void runTask(PairTask nextTask) {
		AuthSession session = OtvetApp.get().loadInstallStore();
        // Success is delivered at once when there is no stored session or the result carries an
        // email; a logged-in result without an email falls through to the refresh path.
        if (api.performSync() && Api.isSuccess(api.mResult, api.mException) &&
                (session == null || session != null && api.mResult != null && api.mResult.email != null) ) {
            api.deliverSuccess();
            return;
        } else {
            boolean refreshed = false;

            if (api.isAuthFailed()) {

                // If retry has already happened
                if (api.mAuthRefreshed) {
                    // Failed stays false here, so no login prompt follows.
                    return;
                }

                api.mAuthRefreshed = true;

                if (session != null) {
                    // An empty stored password picks the account manager token path, and a stored
                    // password picks full reauthentication.
                    refreshed = (TextUtils.isEmpty(session.getPassword()) ?
                            refreshAccountToken() :
                            reauthenticate());
                    if (!refreshed) {
                        if (api.mUnloginAfterBadAuthRefresh) {
                            // Logs the user out and leaves failed false, so no login prompt is
                            // shown.
                            OtvetApp.get().setAccount(null);
                            return;
                        }
                        failed = true;
                    }

                } else failed = true;
            }

            if (refreshed) {
                OtvetApp.syncCookies();

                if (api.performSync() && Api.isSuccess(api.mResult, api.mException)) {
                    api.deliverSuccess();
                }
            }
        }
	}
}
