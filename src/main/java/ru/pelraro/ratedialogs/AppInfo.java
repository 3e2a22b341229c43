package ru.pelraro.ratedialogs;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version code and its store page.
 */
final class AppInfo {

	private AppInfo() {
	}

	/**
	 * 0 when the package cannot be read.
	 */
	static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/**
	 * The app's Google Play page, the url the +1 is given to.
	 */
	static String getAppUrl(Context context) {
		return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
	}
}
