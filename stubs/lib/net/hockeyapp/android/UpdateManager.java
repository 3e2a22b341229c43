// Stand-in for the HockeyApp SDK's UpdateManager (beta update checks): the app ids it was
// registered with are kept in registeredAppIds; no update server is asked.
package net.hockeyapp.android;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UpdateManager {
    public static final List<String> registeredAppIds = Collections.synchronizedList(new ArrayList<String>());

    private UpdateManager() {
    }

    public static void register(Activity activity, String appIdentifier) {
        registeredAppIds.add(appIdentifier);
    }
}
