// Stand-in for a Google Analytics hit builder (com.google.android.gms.analytics.g, obfuscated):
// the code sends its result right after naming the screen, i.e. a screen view hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class g {
    /** Hit parameter of the hit type. */
    public static final String HIT_TYPE = "&t";

    private final Map<String, String> params = new HashMap<>();

    public g() {
        params.put(HIT_TYPE, "screenview");
    }

    /** build */
    public Map<String, String> a() {
        return new HashMap<>(params);
    }
}
