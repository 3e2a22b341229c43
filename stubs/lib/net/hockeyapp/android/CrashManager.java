// Stand-in for the HockeyApp SDK's CrashManager: registrations are kept in registrations for
// tests to read; no crash is sent anywhere.
package net.hockeyapp.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CrashManager {

    /** One register call. */
    public static final class Registration {
        public final Context context;
        public final String appIdentifier;
        public final g listener;

        Registration(Context context, String appIdentifier, g listener) {
            this.context = context;
            this.appIdentifier = appIdentifier;
            this.listener = listener;
        }
    }

    public static final List<Registration> registrations =
            Collections.synchronizedList(new ArrayList<Registration>());

    private CrashManager() {
    }

    public static void register(Context context, String appIdentifier, g listener) {
        registrations.add(new Registration(context, appIdentifier, listener));
    }
}
