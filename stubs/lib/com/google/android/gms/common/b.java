// Stand-in for Google Play services' connection result (com.google.android.gms.common.b, the
// obfuscated ConnectionResult), as the plus stand-in reports it.
package com.google.android.gms.common;

public class b {
    public static final int SIGN_IN_REQUIRED = 4;

    /** The status code: f.SERVICE_MISSING, SIGN_IN_REQUIRED, ... */
    public final int statusCode;

    public b(int statusCode) {
        this.statusCode = statusCode;
    }
}
