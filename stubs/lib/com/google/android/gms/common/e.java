// Stand-in for Google Play services' connection failure listener (com.google.android.gms.common.e,
// the obfuscated GooglePlayServicesClient.OnConnectionFailedListener).
package com.google.android.gms.common;

public interface e {
    /** onConnectionFailed */
    void a(b result);
}
