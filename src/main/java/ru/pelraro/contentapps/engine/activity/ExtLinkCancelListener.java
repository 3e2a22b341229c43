package ru.pelraro.contentapps.engine.activity;

import android.content.DialogInterface;

/**
 * Declines leaving the form: only closes the question.
 */
class ExtLinkCancelListener implements DialogInterface.OnClickListener
{
	final ExtLinkClickListener outer;

	ExtLinkCancelListener(ExtLinkClickListener outer)
	{
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
