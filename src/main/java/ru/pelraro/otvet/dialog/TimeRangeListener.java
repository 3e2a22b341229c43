package ru.pelraro.otvet.dialog;

/**
 * Callback that receives a dialog together with a start and an end time value.
 */
public interface TimeRangeListener {
	void onTimeRangeSet(NotificationModeFormatter dlg, int startTime, int endTime);
}
