/*
 * Forwards a click on the "@" button to LoginPage.showDomainChooser; the clicked view itself is
 * not used.
 */
package ru.pelraro.contentapps.engine.activity;

import android.view.View;

/**
 * The "@" button opens the domain chooser.
 */
class LoginAtClickListener implements View.OnClickListener
{
	final LoginPage page;

	LoginAtClickListener(LoginPage page)
	{
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.showDomainChooser();
	}
}
