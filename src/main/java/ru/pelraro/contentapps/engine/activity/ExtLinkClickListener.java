/*
 * Handles a tap on the login page's forget link by asking for confirmation in an AlertDialog with
 * confirm and cancel listeners.
 */
package ru.pelraro.contentapps.engine.activity;

import android.app.AlertDialog;
import android.view.View;

import ru.pelraro.otvet.R;

class ExtLinkClickListener implements View.OnClickListener
{
	final LoginPage page;
	
	ExtLinkClickListener(LoginPage page)
	{
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
		// The array is read as title, positive label, negative label, so it needs at least three
		// entries.
		String[] items = page.getResources().getStringArray(R.array.alert_ExtLink);
		AlertDialog.Builder b = new AlertDialog.Builder(v.getContext());
		b.setTitle(items[0]);
		b.setPositiveButton(items[1], new ExtLinkConfirmListener(this));
		b.setNegativeButton(items[2], new ExtLinkCancelListener(this));
		b.create().show();
	}
}
