package ru.pelraro.ratedialogs;

/**
 * When RateAlertDialog may ask for a rating (see RatePreferences.shouldShowRate): times in ms.
 */
public class RateCriteria {

	/** Time from the first run before the first ask; needs minLaunchCount launches as well. */
	long minTimeSinceInstall;
	/** Time after a "later" or "no thanks" before asking again. */
	long remindInterval;
	int minLaunchCount;

	public RateCriteria(long minTimeSinceInstall, long remindInterval, int minLaunchCount) {
		this.minTimeSinceInstall = minTimeSinceInstall;
		this.remindInterval = remindInterval;
		this.minLaunchCount = minLaunchCount;
	}
}
