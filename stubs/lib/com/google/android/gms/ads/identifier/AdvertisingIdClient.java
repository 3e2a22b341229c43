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
     * The id handed out when Play services are available; a test may set it. When null, an id
     * derived from the package name is used.
     */
    public static volatile String advertisingId;

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        int status = f.a(context);
        if (status != f.SUCCESS) {
            throw new GooglePlayServicesNotAvailableException(status);
        }
        String id = advertisingId;
        if (id == null) {
            id = UUID.nameUUIDFromBytes(context.getPackageName().getBytes("UTF-8")).toString();
        }
        return new Info(id);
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
