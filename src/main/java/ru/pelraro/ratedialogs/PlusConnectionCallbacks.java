/*
 * Callback object that writes back into the RateDialog it was built for: y_ clears its available
 * flag, and a(Bundle) either clears it or loads the button.
 */
package ru.pelraro.ratedialogs;

import android.os.Bundle;
import android.text.TextUtils;

class PlusConnectionCallbacks implements com.google.android.gms.common.d {

	final RateDialog dialog;
	
	PlusConnectionCallbacks(RateDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void y_() {
		dialog.available = false;
	}

	@Override
	public void a(Bundle arg0) {
		String account = dialog.plusOneClient.e();
		// An empty or null string from plusOneClient.e() disables the dialog; otherwise the button
		// gets the options' url and request code.
		if (TextUtils.isEmpty(account)) {
			dialog.available = false;
		}
		else {
			dialog.plusOneButton.a(dialog .options.url, dialog.options.requestCode);
		}
	}

}
