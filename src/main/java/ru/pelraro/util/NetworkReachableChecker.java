/*
 * Answers one connectivity question through the INSTANCE singleton. It reports false when the
 * application instance, the system service or an active network is missing.
 */
package ru.pelraro.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ru.pelraro.otvet.tools.AppBase;

/**
 * Tells whether the device has a connected network, through the application's ConnectivityManager.
 */
public enum NetworkReachableChecker {
    INSTANCE;

    @SuppressWarnings("deprecation")
    public boolean isConnected() {
        Context context = AppBase.getInstance();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // getActiveNetworkInfo gives null when there is no default network, which counts as not
        // connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
