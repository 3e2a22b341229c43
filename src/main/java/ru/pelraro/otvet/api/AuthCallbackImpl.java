/*
 * Login callback that starts a fresh AuthRetryTask for the same Api after a successful login, and
 * otherwise reports the Api finished.
 */
package ru.pelraro.otvet.api;

import ru.pelraro.otvet.authLibWrapper.AuthCallback;

class AuthCallbackImpl implements AuthCallback {
	final AuthRetryTask task;

	AuthCallbackImpl(AuthRetryTask task) {
		this.task = task;
	}

	@Override
	public void onLoginFinished(boolean success) {
		if (success) new AuthRetryTask(task.api).execute();
		else task.api.deliverFinished();
	}
}
