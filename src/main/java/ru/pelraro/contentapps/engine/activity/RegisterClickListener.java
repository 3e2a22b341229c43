/*
 * Logs a registration action, then opens the registration screen through an implicit intent
 * limited to this app's package.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.Intent;
import android.view.View;

import ru.pelraro.LoginAnalytics;

/**
 * The register link opens the registration screen of this app.
 */
class RegisterClickListener implements View.OnClickListener
{
	final LoginPage page;

	RegisterClickListener(LoginPage page)
	{
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		LoginAnalytics.logRegistrationAction();
		Intent intent = new Intent("ru.pelraro.auth.REGISTRATION");
		// setPackage means only activities of this same package can answer the REGISTRATION
		// action.
		intent.setPackage(page.getPackageName());
		page.startActivity(intent);
	}
}
