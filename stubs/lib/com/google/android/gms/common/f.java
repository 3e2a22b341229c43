// Stand-in for Google Play services' availability check (com.google.android.gms.common.f, the
// obfuscated GooglePlayServicesUtil): the device has Play services unless a test says otherwise.
package com.google.android.gms.common;

import android.content.Context;

public final class f {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    /**
     * What a(Context) answers: SUCCESS unless a test sets it (e.g. to SERVICE_MISSING).
     */
    public static volatile int status = SUCCESS;

    private f() {
    }

    /**
     * isGooglePlayServicesAvailable: 0 when available, else an error code.
     */
    public static int a(Context context) {
        return status;
    }
}
