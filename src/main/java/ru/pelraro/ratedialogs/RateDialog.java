/*
 * Offers a +1 prompt through a PlusOneButton and a client object, and records the outcome in
 * RatePreferences. The constructor builds the view and client only when f.a(activity) returns 0,
 * the +1 state is not DONE and this version has not shown the prompt; failures in later callbacks
 * clear the shared available flag. The host calls enable to count events, shouldShow to show the
 * prompt when counts and time allow, and handleActivityResult to close it once the launched
 * activity returns.
 */
package ru.pelraro.ratedialogs;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.plus.PlusOneButton;
import com.google.android.gms.plus.z;

public class RateDialog extends Dialog implements DialogInterface.OnCancelListener, View.OnClickListener, z {

	RatePreferences prefs;
	Activity activity;
	com.google.android.gms.plus.l plusOneClient;
	/**
	 * After the constructor's first check it is only ever set to false, by construction failures,
	 * createPlusOneClient, the connection callbacks or a failed launch; once false, shouldShow
	 * returns false.
	 */
	boolean available = true;
	PlusOneButton plusOneButton;
	RateOptions options;
	
	public RateDialog(Activity activity, RateOptions options, RatePreferences preferences) {
		super(activity, StyleRes.dialogTheme);
		
		// Writes the fallback url back into the caller's RateOptions object, so that object keeps
		// it afterwards.
		if (TextUtils.isEmpty(options.url))
			options.url = AppInfo.getAppUrl(activity);
		
		this.prefs = preferences;
		this.options = options;
		this.activity = activity;
		available = com.google.android.gms.common.f.a(activity) == 0;
		
		// plusOneButton and plusOneClient are assigned only inside this branch; shouldShow and
		// loadPlusOne test plusOneClient for null before touching plusOneButton.
		if (available && this.prefs.getPlusOneState() != RatePreferences.PLUSONE_STATE_DONE && this.prefs.isNewVersion(true)) {
			this.setOnCancelListener(this);
			
	    	// Inflate the layout
	    	View view = LayoutInflater.from(activity).inflate(LayoutRes.rateDialogLayout, null);
	    	
	    	TextView messageView = (TextView)view.findViewById(IdRes.messageView);
	    	messageView.setText(Html.fromHtml(activity.getResources().getString(StringRes.rateMessage)));
	    	
	    	((TextView)view.findViewById(IdRes.subtitleView)).setText(Html.fromHtml(activity.getResources().getString(StringRes.rateFootnote)));
	    	
	    	plusOneButton = (PlusOneButton)view.findViewById(IdRes.plusOneView);
	    	plusOneButton.a(this);
	    	view.findViewById(IdRes.laterButton).setOnClickListener(this);
	    	view.findViewById(IdRes.noThanksButton).setOnClickListener(this);
	    	
	    	this.setContentView(view);
	    	
	    	// Any failure building or starting the client disables the prompt instead of failing
	    	// construction.
	    	try {
	    		plusOneClient = createPlusOneClient();
	    		plusOneClient.a();
	    	}
	    	catch (Throwable t) {
	    		available = false;
	    	}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	    WindowManager.LayoutParams params = getWindow().getAttributes();
	    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
	    params.gravity = Gravity.NO_GRAVITY;
	    params.dimAmount = 0.51f;
	    params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	    getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
	}

	public void loadPlusOne() {
		if (plusOneClient != null) {
			plusOneButton.a(options.url, this);
		}
	}
	
	void onButtonClicked(int id) {
		// Once DONE, a press only dismisses; otherwise later and no-thanks both set
		// PLUSONE_STATE_1, which makes shouldShow wait for a later multiple of minEvents.
		if (prefs.getPlusOneState() != RatePreferences.PLUSONE_STATE_DONE) {
			if (id == IdRes.laterButton) {
				prefs.setPlusOneState(RatePreferences.PLUSONE_STATE_1);
			}
			if (id == IdRes.noThanksButton) {
				prefs.setPlusOneState(RatePreferences.PLUSONE_STATE_1);
			}
		}
		
		dismiss();
	}
	
	@Override
	public void show() {
		plusOneButton.a(options.url, this);
		super.show();
	}
	
	@Override
	public void onCancel(DialogInterface arg0) {
		onButtonClicked(IdRes.noThanksButton);
	}

	@Override
	public void onClick(View arg0) {
		onButtonClicked(arg0.getId());
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode and data are ignored, so any result for this request code marks +1 as DONE;
		// other codes return false for the host to handle.
		if (requestCode == options.requestCode) {
			prefs.setPlusOneState(RatePreferences.PLUSONE_STATE_DONE);
			dismiss();
			
			return true;
		}
		
		return false;
	}

	@Override
	public void a(Intent arg0) {
		try {
		String action = arg0.getAction();
		// An action containing UNDO_PLUS_ONE ends the prompt as DONE without launching anything;
		// any other intent is started for result with options.requestCode, which comes back
		// through handleActivityResult.
		if (!TextUtils.isEmpty(action) && action.indexOf("UNDO_PLUS_ONE")>-1) {
			prefs.setPlusOneState(RatePreferences.PLUSONE_STATE_DONE);
			dismiss();
		}
		else {
			try {
				activity.startActivityForResult(arg0, options.requestCode);
			}
			catch (Throwable t) {
				available = false;
				dismiss();
			}
		}
		} catch (NullPointerException npe) {
			// A null intent lands here and also closes the prompt as DONE.
			Log.e(RateDialog.class.getSimpleName(), "intent is not null!");
			prefs.setPlusOneState(RatePreferences.PLUSONE_STATE_DONE);
			dismiss();
		}
	}
	
	public int getEventCount() {
		// Returns the stored count from before this call adds one, so the first call returns 1.
		return prefs.incrementPlusOneEvents();
	}
	
	/**
	 * Counts one event (a launch of the host screen) towards the +1 dialog; shouldShow offers it
	 * once options.minEvents events are counted.
	 */
	public void enable() {
		getEventCount();
	}
	
	public boolean shouldShow() {
		boolean shouldShow = false;
		
		if (!RateAlertDialog.isShowing && available && plusOneClient != null && plusOneClient.c() && prefs.isNewVersion(true)) {
			
			// After n enable() calls this is n: the stored value starts at 1, grows by one per
			// call, and the getter subtracts one.
			int events = prefs.getPlusOneEventCount();
			
			switch (prefs.getPlusOneState()) {
			case RatePreferences.PLUSONE_STATE_0:
				if (events >= options.minEvents) {
					long installTime = prefs.getFirstRunTime();
					long currentTime = System.currentTimeMillis();
					// getFirstRunTime stores the current time when none exists, so on that first
					// call the elapsed time is close to 0 and any real minDuration waits for a
					// later call.
					if ((currentTime - installTime) >= options.minDuration) {
						shouldShow = true;
						// Marking before show() means that with version tracking on,
						// isNewVersion(true) turns false and this prompt is not offered again
						// until the app version changes.
						prefs.markVersionShown(true);
						this.show();
					}
				}
				break;
			// minEvents must be positive here because it is a modulus; with minEvents 3 the prompt
			// reappears at 6, 9 and 12 events, skipping 3 itself.
			case RatePreferences.PLUSONE_STATE_1:
				// Show again on every multiple of minEvents
				if (events > options.minEvents && (events % options.minEvents) == 0) {
					shouldShow = true;
					prefs.markVersionShown(true);
					this.show();
				}
				break;
			case RatePreferences.PLUSONE_STATE_DONE:
				shouldShow = false;
				break;
			}
		}
		
		return shouldShow;
	}
	
	com.google.android.gms.plus.l createPlusOneClient() {
		PlusConnectionCallbacks cb = new PlusConnectionCallbacks(this);
		PlusConnectionFailedListener failedListener = new PlusConnectionFailedListener(this);
		
		Account[] accounts = null;
		
		try {
			// Only accounts of type com.google are read; an exception here is printed and treated
			// as having none, which clears available below while the client is still built.
			accounts = AccountManager.get(activity).getAccountsByType("com.google");
		} catch (Throwable t) {
			t.printStackTrace();
		}
		
		com.google.android.gms.plus.t clientBuilder = new com.google.android.gms.plus.t(activity, cb, failedListener);
		clientBuilder.a();
		
		if (accounts!=null && accounts.length>0) {
			clientBuilder.a(accounts[0].name);
		}
		else {
			available = false;
		}
		
		return clientBuilder.b();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
}
