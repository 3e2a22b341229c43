/*
 * Implements AuthHandler for one activity. handleAuthRequired clears the stored credentials and
 * opens LoginPage for a result. canAttempt tries to restore a session without the form: first it
 * refreshes the token of the preferred device account and waits until TokenSaveCallback has stored
 * or cleared it; if that fails, it authorizes with credentials found in other providers and saves
 * the session on success. canAttempt must not run on the main thread, because it waits on a latch
 * and, with a null handler, AccountManager delivers the callback that releases it on the main
 * thread.
 */
package ru.pelraro.contentapps.engine.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.CountDownLatch;

import ru.pelraro.otvet.tools.Utils;
import ru.pelraro.util.AccountStorage;
import ru.pelraro.util.AuthHandler;
import ru.pelraro.util.Credentials;
import ru.pelraro.webimage.AuthResult;
import ru.pelraro.webimage.AuthorizeProcessing;

final class SessionAuthenticator implements AuthHandler {
	final Activity activity;

	SessionAuthenticator(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleAuthRequired() {
		AccountStorage.clearCredentials(activity);
		Intent intent = new Intent(activity, LoginPage.class);
		activity.startActivityForResult(intent, LoginPage.REQUEST_LOGIN);
	}

	private boolean tryCachedToken() {
		String preferredAccount = AccountStorage.getPreferredAccount();
		Credentials cachedCredentials = AccountStorage.loadCredentials(activity);
		if (preferredAccount != null) {
			AccountManager am = AccountManager.get(activity);
			Account accounts[] = am.getAccountsByType("ru.pelraro");
			Account selectedAccount = null;
			for (int i = 0; i < accounts.length; i++) {
				if (preferredAccount.equals(accounts[i].name)) {
					selectedAccount = accounts[i];
					break;
				}
			}

			if (selectedAccount != null) {
				// Invalidating the cached token first, with "Mpop=" removed, makes getAuthToken
				// fetch a new token instead of returning the cached one.
				am.invalidateAuthToken("ru.pelraro", cachedCredentials.token.replace("Mpop=", ""));
				CountDownLatch latch = new CountDownLatch(1);
				am.getAuthToken(selectedAccount, "ru.pelraro", null, activity,
						new TokenSaveCallback(this, preferredAccount, latch), null);

				try {
					// An interrupt is logged, the interrupt flag is restored and the cached
					// token is not used.
					latch.await();
				} catch (InterruptedException ex) {
					Utils.logTrace(ex);
					Thread.currentThread().interrupt();
					return false;
				}

				// With a token stored, cookies are cleared. If that throws, the stored data is
				// cleared as well, so the check below returns false.
				if (AccountStorage.hasToken()) {
					try {
						LoginPage.clearCookies();
					} catch (Exception ex) {
						AccountStorage.clear();
					}
				}
				return AccountStorage.hasToken();
			}
		}

		return false;
	}

	@Override
	public boolean canAttempt() {
		if (tryCachedToken())
			return true;

		// fall back to credentials found in other providers
		Credentials providerCredentials = AccountStorage.findCredentialsInProviders(activity);
		// Only a successful authorization is saved, storing the provider's login and password with
		// the returned session id as the token.
		if (!providerCredentials.isEmpty()) {
			String app_version = Utils.getAppVersionName(activity, activity.getPackageName());
			AuthResult auth = AuthorizeProcessing.authorize(providerCredentials.login, providerCredentials.password, app_version, "", "");
			if (auth.isOk())
				AccountStorage.saveCredentials(new Credentials(providerCredentials.login, providerCredentials.password, auth.getSessionId()), activity);
			return auth.isOk();
		}
		return false;
	}

}
