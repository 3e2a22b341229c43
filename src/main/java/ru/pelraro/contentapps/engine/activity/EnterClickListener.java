/*
 * Relays a click on the enter button to LoginPage.submitLogin on the page it was built with.
 */
package ru.pelraro.contentapps.engine.activity;

import android.view.View;

/**
 * The enter button submits the form.
 */
class EnterClickListener implements View.OnClickListener
{
	final LoginPage page;

	EnterClickListener(LoginPage page)
	{
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.submitLogin();
	}
}
