/*
 * Stores the token from the AccountManager request made by SessionAuthenticator and releases the
 * latch it waits on. A token is saved with the login and an empty password, with "Mpop=" added in
 * front if it is missing. Any exception clears the storage instead, and the finally block counts
 * down either way, so the wait ends on success and on failure.
 */
package ru.pelraro.contentapps.engine.activity;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;

import java.util.concurrent.CountDownLatch;

import ru.pelraro.otvet.tools.Utils;
import ru.pelraro.util.AccountStorage;
import ru.pelraro.util.Credentials;

class TokenSaveCallback implements AccountManagerCallback<Bundle>
{
	final SessionAuthenticator authenticator;
	final String login;
	final CountDownLatch latch;

	TokenSaveCallback(SessionAuthenticator authenticator,
			String preferredAccount, CountDownLatch latch) {
		this.authenticator = authenticator;
		this.login = preferredAccount;
		this.latch = latch;
	}

	@Override
	public void run(AccountManagerFuture<Bundle> future) {
		try {
			Bundle bundle = future.getResult();
			Utils.logDebug("auth", "Auth success");

			String token = bundle.getString(android.accounts.AccountManager.KEY_AUTHTOKEN);
			if (token != null) {
				if (!token.startsWith("Mpop=")) {
					token = "Mpop=" + token;
				}
				AccountStorage.saveCredentials(new Credentials(login, "", token));
			}
		} catch (Exception e2) {
			AccountStorage.clear();
		} finally {
			latch.countDown();
		}
	}
}
