/*
 * Forwards each dialog button press to RateAlertDialog.handleResult, passing the stored context
 * and dialog so that dialog's preferences and listener get updated.
 */
package ru.pelraro.ratedialogs;

import android.content.Context;
import android.content.DialogInterface;

final class ButtonClickListener implements DialogInterface.OnClickListener {

	final Context context;
	final RateAlertDialog dialog;
			
	ButtonClickListener(Context context, RateAlertDialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface arg0, int which) {
		RateAlertDialog.handleResult(which, context, dialog);
	}
	
}
