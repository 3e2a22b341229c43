/*
 * Handles cancellation of the authorization progress dialog by writing one debug line to the
 * chooser activity's shared log.
 */
package ru.pelraro.auth;

import android.content.DialogInterface;

class AuthCancelListener implements DialogInterface.OnCancelListener
{
	final EmailServiceChooserActivity activity;

	AuthCancelListener(EmailServiceChooserActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		EmailServiceChooserActivity.LOG.d("Auth cancelled");
	}
}
