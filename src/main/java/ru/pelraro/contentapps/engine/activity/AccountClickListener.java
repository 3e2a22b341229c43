/*
 * Handles a tap on one row of the account dialog: it reads the Account stored as the row's tag,
 * closes the dialog, then logs in by that account's name.
 */
package ru.pelraro.contentapps.engine.activity;

import android.accounts.Account;
import android.app.Dialog;
import android.view.View;

class AccountClickListener implements View.OnClickListener
{
	final LoginPage page;
	final Dialog dialog;
	
	AccountClickListener(LoginPage page, Dialog dialog)
	{
		this.page = page;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		Account acc = (Account) v.getTag();
		dialog.dismiss();
		page.loginWithAccount(acc.name);
	}
}
