/*
 * Persists both prompts' state in SharedPreferences and decides when each may appear. Each setter
 * commits at once, and some getters write too: the increment methods bump counters and
 * getFirstRunTime stores a missing first-run time. With version tracking on, the constructor
 * clears the counters whenever the stored run version differs from the current one, keeping a
 * rated state and a DONE +1 state.
 */
package ru.pelraro.ratedialogs;

import android.content.Context;
import android.content.SharedPreferences;

public class RatePreferences {

	public static final long NO_TIME = 0;
	/**
	 * Stored once the user chooses rate; NO_TIME means no answer yet, and any other value is the
	 * time of the last later or neutral answer.
	 */
	public static final long UNSET_TIME = -1;
	public static final String firstRunKey = "pref_first_run";
	public static final String launchCountKey = "pref_launch_count";
	public static final String runVersionKey = "pref_run_version";
	public static final String plusOneStateKey = "pref_plusone_state";
	public static final String plusOneEventsKey = "pref_plusone_events";
	public static final String plusOneShownVersionKey = "pref_plusone_shown_version";
	public static final String rateStateKey = "pref_rate_state";
	public static final String rateShownVersionKey = "pref_rate_shown_version";
	public static final String pushLaterKey = "pref_is_already_push_later";
	
	public static final int RATE_STATE_0 = 0;
	public static final int RATE_STATE_1 = 1;
	
	public static final int PLUSONE_STATE_0 = 0;
	public static final int PLUSONE_STATE_1 = 1;
	public static final int PLUSONE_STATE_DONE = 2;
	
	SharedPreferences prefs;
	int appVersion;
	boolean trackVersion;
	
	public RatePreferences(SharedPreferences prefs, Context context, boolean trackVersion) {
		this.prefs = prefs;
		this.appVersion = AppInfo.getVersionCode(context);
		this.trackVersion = trackVersion;
		
		if (trackVersion) {
			int version = prefs.getInt(runVersionKey, -1);
			if (appVersion != version) {
				resetPreferences();
			}
			// Written after the reset because resetPreferences also removes this key.
			prefs.edit().putInt(RatePreferences.runVersionKey, appVersion).commit();
		}
	}
	
	public long getRateState() {
		return prefs.getLong(rateStateKey, 0);
	}
	
	public void setRateState(long time) {
		prefs.edit().putLong(rateStateKey, time).commit();
	}
	
	int incrementLaunchCount() {
		// Returns the count from before this call, starting at 1; shouldShowRate calls it every
		// time, so each check counts as a launch.
		int launchCount = prefs.getInt(launchCountKey, 1);
		prefs.edit().putInt(launchCountKey, launchCount + 1).commit();

		return launchCount;
	}
	
	public boolean shouldShowRate(RateCriteria criteria, int currentVersion) {
		boolean shouldShow = false;
		
		long rateTimestamp = getRateState();
		int launchCount = incrementLaunchCount();
		/** Счётчик отложенных показов равен нулю **/
		if (getPushLaterCount() >= 0 && getPushLaterCount() < 1) {
			// The default -1 fails this range check; a count of 0 opens the prompt without looking
			// at the rated state or the version.
			shouldShow = true;
		}
		/** rateTimestamp @UNSET_TIME - пользователь проголосовал за оценку*/
		else if (rateTimestamp != UNSET_TIME && isNewVersion(false)) {
			/** Время ответа ещё не задано **/
			if (rateTimestamp == NO_TIME) {
				// Example: with minTimeSinceInstall 0 and minLaunchCount 3, the third call shows,
				// since incrementLaunchCount returned 1, 2, then 3.
				long installTimestamp = getFirstRunTime();
				
				/** Прошло достаточно времени с первого запуска и было достаточно запусков **/
				if (System.currentTimeMillis() - installTimestamp >= criteria.minTimeSinceInstall && launchCount >= criteria.minLaunchCount)
					shouldShow = true;
			}
			/** Время последнего ответа задано **/
			else {
				/** С момента последнего ответа прошёл заданный интервал **/
				if (System.currentTimeMillis() >= (rateTimestamp + criteria.remindInterval))
					shouldShow = true;
			}
		}
		
		return shouldShow;
	}
	
	public long getFirstRunTime() {
		long installTimestamp = prefs.getLong(firstRunKey, 0);
		// 0 marks a missing value, so the first read stores and returns the current time.
		if (installTimestamp == 0) {
			installTimestamp = System.currentTimeMillis();
			prefs.edit().putLong(firstRunKey, installTimestamp).commit();
		}
		
		return installTimestamp;
	}
	
	public int incrementPlusOneEvents() {
		// Same pattern as the launch count: returns the value from before adding one, starting at
		// 1.
		int installTimestamp = prefs.getInt(plusOneEventsKey, 1);
		prefs.edit().putInt(plusOneEventsKey, installTimestamp + 1).commit();
		return installTimestamp;
	}
	
	public int getPlusOneEventCount() {
		return prefs.getInt(plusOneEventsKey, 1)-1;
	}
	
	public void setPlusOneState(int state) {
		prefs.edit().putInt(plusOneStateKey, state).commit();
	}
	
	public int getPlusOneState() {
		return prefs.getInt(plusOneStateKey, 0);
	}
	
	void markVersionShown(boolean isPlusOne) {
		// The +1 and rate prompts keep separate shown-version keys, so marking one does not block
		// the other.
		prefs.edit().putInt(isPlusOne ? plusOneShownVersionKey : rateShownVersionKey, this.appVersion).commit();
	}
	
	boolean isNewVersion(boolean isPlusOne) {
		// Without version tracking every version counts as new, so the shown marks have no effect.
		if (trackVersion)
			return appVersion != prefs.getInt(isPlusOne ? plusOneShownVersionKey : rateShownVersionKey, -1);
		else
			return true;
	}
	
	void resetPreferences() {
		int plusOneState = getPlusOneState();
		long rateState = getRateState();
		
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(firstRunKey)
			.remove(launchCountKey)
			.remove(runVersionKey)
			.remove(plusOneEventsKey)
			.remove(pushLaterKey);
		
		// The states are read before removal, so a DONE +1 state and a rated UNSET_TIME state
		// survive a version change; the shown-version keys are kept as well.
		if (plusOneState != PLUSONE_STATE_DONE) editor.remove(plusOneStateKey);
		if (rateState != UNSET_TIME) editor.remove(rateStateKey);

		editor.commit();
	}

	public void setPushLaterCount(int count) {
		prefs.edit().putInt(pushLaterKey, count).commit();
	}

	public int getPushLaterCount() {
		// -1 after install or reset; among the dialog answers, only a neutral one moves it off -1.
		return prefs.getInt(pushLaterKey, -1);
	}
}
