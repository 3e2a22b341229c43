/*
 * Shows the three-button rating prompt and turns a press or cancel into changes in
 * RatePreferences. showIfEligible asks shouldShowRate, builds the dialog, attaches a
 * ButtonClickListener, records the shown version and shows it. Every click or cancel goes through
 * notifyResult, which dismisses first and then passes a DialogInterface button code to that
 * listener, whose handleResult writes the rate timestamp and push-later counter and calls
 * RateListener. The static isShowing flag is read by RateDialog, which holds back while it is
 * true.
 */
package ru.pelraro.ratedialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

public class RateAlertDialog extends Dialog implements DialogInterface.OnCancelListener, View.OnClickListener {

	RatePreferences prefs;
	RateListener listener;
	DialogInterface.OnClickListener clickListener;
	/**
	 * Static, so it spans all instances: set by showIfEligible before show() and cleared by every
	 * dismiss(); RateDialog.shouldShow reads it so the two dialogs never stack.
	 */
	static boolean isShowing = false;
	RateCriteria criteria;
	
	public RateAlertDialog(Context context, RatePreferences prefs, RateCriteria options, RateListener listener) {
		super(context, StyleRes.dialogTheme);
		
		this.listener = listener;
		this.prefs = prefs;
		this.criteria = options;
		
		// Makes a back press or outside tap count as a neutral answer, the same as the no-thanks
		// button.
		this.setOnCancelListener(this);
		
    	// Inflate the layout
    	View view = LayoutInflater.from(context).inflate(LayoutRes.settingsDialogLayout, null);
    	
    	view.findViewById(IdRes.rateButton).setOnClickListener(this);
    	view.findViewById(IdRes.laterButton).setOnClickListener(this);
    	view.findViewById(IdRes.noThanksButton).setOnClickListener(this);
    	
    	this.setContentView(view);
	}

	public void setClickListener(DialogInterface.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	    WindowManager.LayoutParams params = getWindow().getAttributes();
	    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
	    params.gravity = Gravity.NO_GRAVITY;
	    params.dimAmount = 0.51f;
	    // Plain assignment, so FLAG_DIM_BEHIND becomes the only window flag and any flag set
	    // earlier is dropped.
	    params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	    getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
	}

	@Override
	public void onClick(View v) {
	    int id = v.getId();
	    // Any other id, noThanksButton included, falls through to BUTTON_NEUTRAL.
	    if (id == IdRes.rateButton)
	    	notifyResult(DialogInterface.BUTTON_POSITIVE);
	    else if (id == IdRes.laterButton)
	    	notifyResult(DialogInterface.BUTTON_NEGATIVE);
	    else
	    	notifyResult(DialogInterface.BUTTON_NEUTRAL);
	}

	@Override
	public void onCancel(DialogInterface arg0) {
		notifyResult(DialogInterface.BUTTON_NEUTRAL);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		RateAlertDialog.isShowing = false;
	}

	void notifyResult(int result) {
		// Dismissing first clears isShowing before the result is handled; with no click listener
		// set, the dialog just closes and preferences stay unchanged.
		this.dismiss();
		if (clickListener!=null)
			clickListener.onClick(this, result);
	}
	
	public static boolean showIfEligible(Context context, RatePreferences preferences, RateListener listener, RateCriteria criteria) {
    	boolean isShown = false;
    	
    	// Get current app version
    	int currentVersion = AppInfo.getVersionCode(context);
    	
        // Check whether the rate dialog should be shown
        if (preferences.shouldShowRate(criteria, currentVersion)) {
        	// Create the dialog
        	RateAlertDialog dialog = new RateAlertDialog(context, preferences, criteria, listener);
        	
        	// Set a click listener
        	dialog.setClickListener(new ButtonClickListener(context, dialog));
        	
        	// Track rate dialog visibility
        	isShowing = true;
        	// Records this app version as shown, so with version tracking on, isNewVersion(false)
        	// turns false and the timestamp path of shouldShowRate stays closed until the version
        	// changes.
        	preferences.markVersionShown(false);
        	
        	// And show
        	dialog.show();
        	
        	isShown = true;
        }
        return isShown;
	}

	static void handleResult(int which, Context context, RateAlertDialog dialog) {
		switch (which) {
	    // UNSET_TIME (-1) marks the app as rated, which closes the timestamp path of
	    // shouldShowRate for good.
	    case DialogInterface.BUTTON_POSITIVE:
	    	
	    	// Mark as rated
	    	dialog.prefs.setRateState(RatePreferences.UNSET_TIME);
	    	
	    	// Post event
	    	if (dialog.listener != null) {
	    		dialog.listener.onRate(context);
	    	}
			// -1 is the stored default; here the counter only advances once a neutral answer has
			// moved it off -1.
			if (dialog.prefs.getPushLaterCount() != -1) {
				dialog.prefs.setPushLaterCount(dialog.prefs.getPushLaterCount() + 1);
			}
	        break;
	        
	    case DialogInterface.BUTTON_NEGATIVE:
	    	
	    	// Set timer to current time
	    	dialog.prefs.setRateState(System.currentTimeMillis());
	    	
	    	// Post event
	    	if (dialog.listener != null) {
	    		dialog.listener.onLater(context);
	    	}

			if (dialog.prefs.getPushLaterCount() != -1) {
				dialog.prefs.setPushLaterCount(dialog.prefs.getPushLaterCount() + 1);
			}
	        break;
	    
	    case DialogInterface.BUTTON_NEUTRAL:
		default:
			// Set timer to current time
			dialog.prefs.setRateState(System.currentTimeMillis());
			// Increments unconditionally: from the default -1 this gives 0, which makes the next
			// shouldShowRate return true at once; a second neutral answer makes it 1, after which
			// the remind-interval check applies.
			dialog.prefs.setPushLaterCount(dialog.prefs.getPushLaterCount() + 1);
			break;
	    }
	}
}
