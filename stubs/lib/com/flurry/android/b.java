// Stand-in for the Flurry analytics SDK's obfuscated event call (com.flurry.android.b.b = log an
// event by name); recorded with FlurryAgent's events.
package com.flurry.android;

public final class b {
    private b() {
    }

    public static void b(String eventId) {
        FlurryAgent.logEvent(eventId);
    }
}
