/*
 * Hosts the registration screen and turns each registration UI event into one analytics call.
 * onCreate sets the layout, sets up the action bar and logs the screen view. Each
 * RegistrationEventsListener callback forwards to a single LoginAnalytics method, with local
 * validation failures and server-side field errors logged as separate events.
 */
package ru.pelraro.registration;

import android.os.Bundle;

import ru.pelraro.LoginAnalytics;
import ru.pelraro.auth.BaseActionBarActivity;
import ru.pelraro.ids.LayoutIds;
import ru.pelraro.registration.ui.RegistrationEventsListener;

public class RegistrationActivity extends BaseActionBarActivity implements RegistrationEventsListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.ma_enter);
		initActionBar();
		// The view event is logged on every onCreate, so an activity that Android recreates, for
		// example on rotation, logs it again.
		LoginAnalytics.logRegistrationView();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onConfirmationStarted() {
		LoginAnalytics.logSignUp();

	}

	@Override
	public void onEmailInvalid() {
		LoginAnalytics.logEmailLocalValidationFailed();

	}

	@Override
	public void onFirstNameInvalid() {
		LoginAnalytics.logFirstNameLocalValidationFailed();

	}

	@Override
	public void onLastNameInvalid() {
		LoginAnalytics.logSecondNameLocalValidationFailed();
	}

	@Override
	public void onLastNameError() {
		LoginAnalytics.logSecondNameServerError();
	}

	@Override
	public void onFirstNameError() {
		LoginAnalytics.logFirstNameServerError();
	}

	@Override
	public void onDomainError() {
		LoginAnalytics.logDomainServerError();
	}

	@Override
	public void onLoginError() {
		LoginAnalytics.logEmailServerError();
	}

	/**
	 * Shown errors are counted under the password server-error event.
	 */
	@Override
	public void onErrorShown() {
		LoginAnalytics.logPasswordServerError();
	}

	@Override
	public void onPasswordInvalid() {
		LoginAnalytics.logPasswordLocalValidationFailed();
	}
}
