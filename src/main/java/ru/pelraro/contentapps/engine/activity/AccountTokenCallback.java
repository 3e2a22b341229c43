/*
 * Receives the AccountManager token result that LoginPage.loginWithAccount requests, and either
 * continues the login or gives the form back to the user. When a token arrives, it stores a new
 * AuthSession in the app and calls doLogin with a null password, which takes the auth-refresh
 * path. If the user cancels, it clears the preferred account, reopens the keyboard on the login
 * field and hides the loading dialog. Any other failure, or a null token, does the same and also
 * shows an error toast.
 */
package ru.pelraro.contentapps.engine.activity;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import ru.pelraro.otvet.OtvetApp;
import ru.pelraro.otvet.R;
import ru.pelraro.otvet.session.AuthSession;
import ru.pelraro.otvet.tools.Utils;
import ru.pelraro.util.AccountStorage;

class AccountTokenCallback implements AccountManagerCallback<Bundle>
{
	final LoginPage page;
	final Account account;

	AccountTokenCallback(LoginPage page, Account acc)
	{
		this.page = page;
		this.account = acc;
	}


	@Override
	public void run(AccountManagerFuture<Bundle> future) {
		try {
			Bundle bundle = future.getResult();
			Utils.logDebug("auth", "Auth success");

			String token = bundle.getString(android.accounts.AccountManager.KEY_AUTHTOKEN);
			// The session is stored even when the token is null; only the check below decides
			// whether the login goes on.
			AuthSession user = new AuthSession(account.name, null, new ru.pelraro.otvet.session.Credentials(token, null, null, null));
			OtvetApp.get().setAccount(user);
			if (token != null) {
				page.doLogin(account.name, null);
				return;
			}
		} catch (OperationCanceledException e) {
			AccountStorage.setPreferredAccount(null);
			((InputMethodManager)page.loginField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
					.showSoftInput(page.loginField, 0);

			page.setLoading(false);
			return;//the user cancelled - keep the form shown
		} catch (Throwable e) {
			Utils.logTrace(e);
		}
		AccountStorage.setPreferredAccount(null);
		Toast.makeText(page, R.string.alert_Error, Toast.LENGTH_SHORT).show();
		((InputMethodManager)page.loginField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(page.loginField, 0);
		page.setLoading(false);
	}
}
