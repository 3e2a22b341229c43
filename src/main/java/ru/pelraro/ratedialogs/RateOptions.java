/*
 * Holds the +1 prompt's settings for RateDialog: minEvents and minDuration are its thresholds, and
 * requestCode ties the launched activity's result back to handleActivityResult.
 */
package ru.pelraro.ratedialogs;

public class RateOptions {

	int minEvents = 3;
	String url;
	long minDuration = 0;
	int requestCode;
	
	public RateOptions(int minEvents, String url, int requestCode, long minDuration) {
		this.minEvents = minEvents;
		this.url = url;
		this.requestCode = requestCode;
		this.minDuration = minDuration;
	}
	
	public RateOptions(int minEvents, int requestCode, long minDuration) {
		this(minEvents, null, requestCode, minDuration);
	}
	
}
