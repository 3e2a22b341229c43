// Stand-in for Google Play services' GooglePlayServicesAvailabilityException (Google sign-in):
// Play services are missing; the intent opens their store page.
package com.google.android.gms.auth;

import android.content.Intent;

public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {
    public GooglePlayServicesAvailabilityException(int connectionStatusCode, String message, Intent intent) {
        super(message + " (" + connectionStatusCode + ")", intent);
    }
}
