/*
 * Whenever a(...) is invoked, clears the owning RateDialog's available flag so its shouldShow
 * returns false.
 */
package ru.pelraro.ratedialogs;

class PlusConnectionFailedListener implements com.google.android.gms.common.e {

	final RateDialog dialog;
	
	PlusConnectionFailedListener(RateDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void a(com.google.android.gms.common.b arg0) {
		dialog.available = false;
	}

}
