/*
 * Static helpers that store two registration values in a SharedPreferences supplied by the caller:
 * a boolean flag and an integer enter type.
 */
package ru.pelraro.registration;

import android.content.SharedPreferences;

public class RegistrationPrefs {
	private static final String REGISTRATION_FLAG_KEY = "registration_flag";
	private static final String ENTER_TYPE_KEY = "enter_type";

	public static final int ENTER_TYPE_PRIMARY = 2;
	public static final int ENTER_TYPE_SECONDARY = 3;

	public final static void setRegistrationFlag(SharedPreferences preferences, boolean value){
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(REGISTRATION_FLAG_KEY, value);
		// commit() writes synchronously and blocks the calling thread until the value is stored,
		// unlike apply().
		editor.commit();
	}

	public final static boolean getRegistrationFlag(SharedPreferences preferences){
		return preferences.getBoolean(REGISTRATION_FLAG_KEY, false);
	}

	public final static void setEnterType(SharedPreferences preferences, int value){
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(ENTER_TYPE_KEY, value);
		editor.commit();
	}

	public final static int getEnterType(SharedPreferences preferences){
		// Returns 0 when nothing was stored, which matches neither ENTER_TYPE_PRIMARY nor
		// ENTER_TYPE_SECONDARY.
		return preferences.getInt(ENTER_TYPE_KEY, 0);
	}
}
