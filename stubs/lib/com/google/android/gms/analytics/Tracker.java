// Stand-in for Google Analytics Tracker (Play services analytics), with the obfuscated method
// names the code calls. Sent hits are kept in sentHits for tests to read.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    /** Hit parameter of the tracking id. */
    public static final String TRACKING_ID = "&tid";
    /** Hit parameter of the screen name. */
    public static final String SCREEN_NAME = "&cd";

    /** Every hit sent by any tracker, oldest first. */
    public static final List<Map<String, String>> sentHits =
            Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private final String trackingId;
    private boolean enabled;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /**
     * The boolean tracker option the app turns on at start (the SDK's name for it is not known
     * here); only kept, as nothing here depends on it.
     */
    public void b(boolean enabled) {
        this.enabled = enabled;
    }

    /** setScreenName: added to every later hit. */
    public void b(String screenName) {
        this.screenName = screenName;
    }

    /** send: records the hit with the tracking id and the current screen name. */
    public void a(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(hit);
        sent.put(TRACKING_ID, trackingId);
        if (screenName != null && !sent.containsKey(SCREEN_NAME)) {
            sent.put(SCREEN_NAME, screenName);
        }
        sentHits.add(sent);
    }
}
