// Stand-in for Google Analytics (Play services analytics): hands out trackers that keep their
// hits on this machine (Tracker.sentHits) instead of sending them.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * A new tracker; its XML settings resource (tracking id etc.) is not read, as nothing is sent.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
