/*
 * Standalone static helpers for the auth screens: a network check, touch-area expansion, an
 * orientation preference, choosing a non-empty string, hashing and advertising id lookup. The only
 * collaborator among them is TouchAreaExpander, which expandTouchArea posts to the parent view.
 */
package ru.pelraro.auth.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import ru.pelraro.deviceinfo.util.HashUtils;
import ru.pelraro.util.log.Log;

public class AuthUtils {

	private static final Log LOG = Log.getLog(AuthUtils.class);

	/**
	 * True only when a ConnectivityManager exists and reports an active network that is connected
	 * or connecting.
	 */
	public static final boolean isNetworkAvailable(Context context) {
		final ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager != null) {
			return manager.getActiveNetworkInfo() != null
					&& manager.getActiveNetworkInfo().isConnectedOrConnecting();
		}
		return false;
	}

	/**
	 * The float margin is truncated to int for all four sides, so 3.9f expands each side by 3
	 * pixels.
	 */
	public static void expandTouchArea(final View bigView, float margin) {
		expandTouchArea(bigView, (int) margin, (int) margin, (int) margin, (int) margin);
	}

	/**
	 * Posted to the parent, so the hit rect is read when the parent's queue runs it rather than
	 * now. The parent must be a View, and the new delegate replaces any touch delegate it already
	 * had.
	 */
	public static void expandTouchArea(final View bigView, int left, int right, int top, int bottom) {
		final View parent = (View) bigView.getParent();
		parent.post(new TouchAreaExpander(bigView, top, left, right, bottom, parent));
	}

	/**
	 * The screen_rotation preference defaults to true, which gives UNSPECIFIED; false locks the
	 * screen to portrait.
	 */
	public static int getScreenRotation(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("screen_rotation", true) ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED :
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	}

	/**
	 * Returns the first argument that is neither null nor empty, or an empty string when there is
	 * none, including when no arguments are given.
	 */
	public static String firstNonEmpty(final String... text) {
		for (String str : text) {
			if (!TextUtils.isEmpty(str)) {
				return str;
			}
		}
		return "";
	}

	/**
	 * Null for null or empty input, and also when HashUtils throws NoSuchAlgorithmException.
	 */
	public static String hashOrNull(final String data) {
		return TextUtils.isEmpty(data)
				? null
				: computeHash(data);
	}

	private static String computeHash(final String value) {
		String result = null;
		try {
			result = HashUtils.hash(value);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Any of the three caught exceptions leaves the result null.
	 */
	public static String getAdvertisingId(final Context context) {
		String advertising_id = null;
		try {
			advertising_id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (GooglePlayServicesNotAvailableException e) {
			e.printStackTrace();
		} catch (GooglePlayServicesRepairableException e) {
			e.printStackTrace();
		}
		return advertising_id;
	}
}
