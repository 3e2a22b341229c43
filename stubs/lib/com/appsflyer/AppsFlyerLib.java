// Stand-in for the AppsFlyer SDK: b(Context) gives the install's AppsFlyer id (obfuscated
// getAppsFlyerUID). The id is made on first use ("<time ms>-<random>") and kept in the app's
// preferences, so it stays the same for the install. Nothing is sent.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public final class AppsFlyerLib {
    private static final String PREFS = "appsflyer-data";
    private static final String KEY_UID = "AF_INSTALLATION";

    private AppsFlyerLib() {
    }

    public static synchronized String b(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uid = prefs.getString(KEY_UID, null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(new SecureRandom().nextLong());
            prefs.edit().putString(KEY_UID, uid).commit();
        }
        return uid;
    }
}
