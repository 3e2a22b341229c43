// Stand-in for Google Play services' AdvertisingIdClient (ads): the advertising id comes from
// Play services, so it is only given when the availability stand-in (common.f) says available.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.f;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {

    /**
     * The device's advertising id, handed out when Play services are available: made at random on
     * first use and kept for the run (a test may set it).
     */
    public static volatile String advertisingId;

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        int status = f.a(context);
        if (status != f.SUCCESS) {
            throw new GooglePlayServicesNotAvailableException(status);
        }
        synchronized (AdvertisingIdClient.class) {
            if (advertisingId == null) {
                advertisingId = UUID.randomUUID().toString();
            }
            return new Info(advertisingId);
        }
    }

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
