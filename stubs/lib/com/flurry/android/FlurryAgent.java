// Stand-in for the Flurry analytics SDK (FlurryAgent): events are kept in loggedEvents for tests
// to read instead of being sent.
package com.flurry.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {

    /** One logged call: an event, or the end of a timed event. */
    public static final class Event {
        public final String name;
        /** Parameters given with the event; empty when none. */
        public final Map<String, String> params;
        /** True for endTimedEvent. */
        public final boolean ended;

        Event(String name, Map<String, String> params, boolean ended) {
            this.name = name;
            this.params = params == null
                    ? Collections.<String, String>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<>(params));
            this.ended = ended;
        }

        @Override
        public String toString() {
            return (ended ? "end " : "") + name + (params.isEmpty() ? "" : " " + params);
        }
    }

    /** Every logged call, oldest first. */
    public static final List<Event> loggedEvents = Collections.synchronizedList(new ArrayList<Event>());

    private FlurryAgent() {
    }

    public static void logEvent(String eventId) {
        loggedEvents.add(new Event(eventId, null, false));
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        loggedEvents.add(new Event(eventId, parameters, false));
    }

    /** A timed event is kept as a plain one; its end is recorded by endTimedEvent. */
    public static void logEvent(String eventId, boolean timed) {
        loggedEvents.add(new Event(eventId, null, false));
    }

    public static void endTimedEvent(String eventId) {
        loggedEvents.add(new Event(eventId, null, true));
    }

    public static void endTimedEvent(String eventId, Map<String, String> parameters) {
        loggedEvents.add(new Event(eventId, parameters, true));
    }
}
