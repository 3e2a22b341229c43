package ru.pelraro.ratedialogs;

import android.content.Context;

/**
 * Called from handleResult; a neutral result or a cancel calls neither method.
 */
public interface RateListener {
	
	/**
	 * Called when the user selected 'rate now'
	 * @param context The dialog's context
	 */
	void onRate(Context context);
	
	/**
	 * Called when the user selected 'later'
	 * @param context The dialog's context
	 */
	void onLater(Context context);
	
}
