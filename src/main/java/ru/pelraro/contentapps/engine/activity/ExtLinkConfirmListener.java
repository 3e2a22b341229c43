/*
 * Handles the confirming button of the leave-the-form question: it closes the dialog, then opens
 * the restore URL through an ACTION_VIEW intent.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ru.pelraro.otvet.R;

/**
 * Confirms leaving for the password recovery page, which opens in a browser.
 */
class ExtLinkConfirmListener implements DialogInterface.OnClickListener
{
	final ExtLinkClickListener outer;

	ExtLinkConfirmListener(ExtLinkClickListener outer)
	{
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The page is reached through the owning ExtLinkClickListener, so this listener holds no
		// page of its own.
		LoginPage page = outer.page;
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page.getString(R.string.login_restore_url))));
	}
}
