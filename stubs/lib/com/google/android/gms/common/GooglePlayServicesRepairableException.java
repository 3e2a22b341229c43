// Stand-in for Google Play services' GooglePlayServicesRepairableException (caught by the code;
// the stand-ins never throw it, as there is nothing to repair).
package com.google.android.gms.common;

import android.content.Intent;

public class GooglePlayServicesRepairableException extends Exception {
    public GooglePlayServicesRepairableException(int connectionStatusCode, String message, Intent intent) {
        super(message);
    }
}
