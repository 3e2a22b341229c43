package ru.pelraro.registration;

import android.os.Bundle;

import ru.pelraro.LoginAnalytics;
import ru.pelraro.auth.BaseActionBarActivity;
import ru.pelraro.ids.LayoutIds;
import ru.pelraro.registration.ui.RegistrationEventListener;

/**
 * Hosts the registration screen and forwards each registration UI event to LoginAnalytics. The
 * callbacks only log and change no state.
 */
public class RegistrationActivity extends BaseActionBarActivity implements RegistrationEventListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.ma_enter);
		initActionBar();
		// This runs once per onCreate, so each recreation of the activity logs another
		// registration view.
		LoginAnalytics.logRegistrationView();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onSignUpAction() {
		LoginAnalytics.logSignUpAction();

	}

	@Override
	public void onEmailValidatorError() {
		LoginAnalytics.logEmailValidatorError();

	}

	@Override
	public void onFirstNameValidatorError() {
		LoginAnalytics.logFirstNameValidatorError();

	}

	@Override
	public void onSecondNameValidatorError() {
		LoginAnalytics.logSecondNameValidatorError();
	}

	@Override
	public void onSecondNameServerError() {
		LoginAnalytics.logSecondNameServerError();
	}

	@Override
	public void onFirstNameServerError() {
		LoginAnalytics.logFirstNameServerError();
	}

	@Override
	public void onDomainServerError() {
		LoginAnalytics.logDomainServerError();
	}

	@Override
	public void onEmailServerError() {
		LoginAnalytics.logEmailServerError();
	}

	@Override
	public void onPasswordServerError() {
		LoginAnalytics.logPasswordServerError();
	}

	@Override
	public void onPasswordValidatorError() {
		LoginAnalytics.logPasswordValidatorError();
	}
}
