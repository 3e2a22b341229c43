// Stand-in for Google Play services' client connection callbacks (com.google.android.gms.common.d,
// the obfuscated GooglePlayServicesClient.ConnectionCallbacks).
package com.google.android.gms.common;

import android.os.Bundle;

public interface d {
    /** onConnected */
    void a(Bundle connectionHint);

    /** onDisconnected */
    void y_();
}
