/*
 * Dialog that edits a time range with two 24-hour pickers, with static helpers for times stored as
 * seconds since midnight at minute resolution. The constructor builds the layout before looking up
 * the pickers, since they live in the inflated time_range_dialog content. On cancel it reads both
 * pickers and passes the values to the subclass's onRangeChanged.
 */
package ru.pelraro.otvet.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

import ru.pelraro.otvet.R;

public abstract class NotificationModeFormatter extends BaseCustomDialog implements DialogInterface.OnCancelListener {
	TimePicker startPicker, endPicker;
	TimeRangeListener listener;
	
	public NotificationModeFormatter(Context context) {
		super(context);
		buildLayout();
		startPicker = (TimePicker)contentLayout.findViewById(R.id.timeStart);
		endPicker = (TimePicker)contentLayout.findViewById(R.id.timeEnd);
		use24HourView(startPicker);
		use24HourView(endPicker);
		// Registered so that any cancel, including a tap on the backdrop, reports the current
		// picker values.
		setOnCancelListener(this);
	}
	
	protected NotificationModeFormatter setTimeOnPicker(TimePicker picker, int value) {
		picker.setCurrentHour(getHours(value));
		picker.setCurrentMinute(getMinutes(value));
		return this;
	}
	
	protected int getTimeFromPicker(TimePicker picker) {
		return toSeconds(picker.getCurrentHour(), picker.getCurrentMinute());
	}
	
	public NotificationModeFormatter setTimes(int... times) {
		// Any count other than exactly two times is ignored.
		if (times.length == 2) {
			setTimeOnPicker(startPicker, times[0]);
			setTimeOnPicker(endPicker, times[1]);
		}
		return this;
	}
	
	public NotificationModeFormatter setListener(TimeRangeListener listener) {
		this.listener = listener;
		return this;
	}

	public static int toSeconds(int hours, int minutes) {
		// For example, 7 hours and 30 minutes gives 27000.
		return hours * 3600 + minutes * 60;
	}

	public static int shiftHours(int value, int hours) {
		return toSeconds(getHours(value) + hours, getMinutes(value));
	}
	
	public static final int getHours(int value) {
		return value / 3600;
	}

	public static final int getMinutes(int value) {
		// Minutes left after the whole hours, so 27000 gives 30; leftover seconds under a minute
		// are dropped.
		return (value - getHours(value) * 3600) / 60;
	}
	
	public static final String formatTime(int value) {
		// Hours are not padded and minutes take two digits, so 27000 formats as "7:30".
		StringBuffer sb = new StringBuffer().append(getHours(value)).append(':')
				.append(String.format("%02d", getMinutes(value)));
		return sb.toString();
	}

	public static final boolean isInRange(long now, int... range) {
		int nowTime = toSecondsOfDay(now);
		int start = range[0];
		int end = range[1];
		// Both end and any time before start move one day later. For 22:00 to 06:00 (79200 to
		// 21600), end becomes 108000 and 01:00 (3600) becomes 90000, which falls inside. Bounds
		// are inclusive.
		if (end < start) {
			// range wraps past midnight
			end = shiftHours(end, 24);
			if (nowTime < start)
				nowTime = shiftHours(nowTime, 24);
		}
		return nowTime >= start && nowTime <= end;
	}
	
	public static final int toSecondsOfDay(long time) {
		// Uses the device's default time zone and drops seconds, so results are whole minutes.
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTimeInMillis(time);
		return toSeconds(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
	}
	
	public static final String formatRange(int... range) {
		return formatTime(range[0]) + " - " + formatTime(range[1]);
	}
	
	protected void use24HourView(TimePicker picker) {
		picker.setIs24HourView(true);
	}

	@Override
	public boolean hasPadding() {
		// Removes the base dialog's 50-pixel padding around the card.
		return false;
	}

	@Override
	public String getTitle() {
		return getContext().getString(R.string.settings_notifications_silent_mode);
	}

	@Override public void fillContent(LinearLayout container) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View content = inflater.inflate(R.layout.time_range_dialog, null);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		container.setGravity(Gravity.CENTER);
		container.addView(content, layoutParams);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		int startTime = getTimeFromPicker(startPicker);
		int endTime = getTimeFromPicker(endPicker);
		onRangeChanged(startTime, endTime);
	}

	public abstract void onRangeChanged(int startTime, int endTime);
}
