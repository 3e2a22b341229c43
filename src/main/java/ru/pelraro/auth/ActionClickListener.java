/*
 * Forwards a click in the action list dialog to the fragment's listener, passing the index of the
 * chosen row.
 */
package ru.pelraro.auth;

import android.content.DialogInterface;

class ActionClickListener implements DialogInterface.OnClickListener {

	final ActionDialogFragment outer;

	ActionClickListener(final ActionDialogFragment outerInstance) {
		outer = outerInstance;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		outer.listener.onActionSelected(i);
	}
}
