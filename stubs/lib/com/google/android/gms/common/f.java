// Stand-in for Google Play services' availability check (com.google.android.gms.common.f, the
// obfuscated GooglePlayServicesUtil): there are no Play services on this machine.
package com.google.android.gms.common;

import android.content.Context;

public final class f {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    /**
     * What a(Context) answers: SERVICE_MISSING unless a test sets it (e.g. to SUCCESS).
     */
    public static volatile int status = SERVICE_MISSING;

    private f() {
    }

    /**
     * isGooglePlayServicesAvailable: 0 when available, else an error code.
     */
    public static int a(Context context) {
        return status;
    }
}
