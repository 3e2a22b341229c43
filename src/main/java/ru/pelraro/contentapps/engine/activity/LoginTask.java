package ru.pelraro.contentapps.engine.activity;

import android.os.AsyncTask;
import android.os.Message;

/**
 * Signs in with the login and password on the form when it is created, off the main thread, and
 * posts the outcome of LoginPage.performAuthorize to the page's handler.
 */
class LoginTask extends AsyncTask<Void, Void, Object>
{
	final LoginPage page;
	private final String login;
	private final String password;

	LoginTask(LoginPage page)
	{
		this.page = page;
		this.login = page.loginField.getText().toString().toLowerCase().trim();
		this.password = page.passwordField.getText().toString();
	}

	@Override
	protected Object doInBackground(Void... params) {
		return LoginPage.performAuthorize(login, password);
	}

	@Override
	protected void onPostExecute(Object result) {
		Message.obtain(page.lifecycleTracker, 0, result).sendToTarget();
	}
}
