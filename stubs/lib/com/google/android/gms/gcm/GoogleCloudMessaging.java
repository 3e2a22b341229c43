/*
 * Stand-in for the Google Cloud Messaging client of Play services (com.google.android.gms:play-services-gcm, not
 * served here). Push delivery is a Google service: this client only hands out a registration id per app and sender,
 * as the real one gets from Google's servers; nothing is ever delivered through it. Messages reach the app as the
 * com.google.android.c2dm.intent.RECEIVE broadcast, which the host (or a test) sends.
 */
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GoogleCloudMessaging {

    /** Registration ids handed out, by "package/sender": the same app and sender keep theirs. */
    private static final Map<String, String> REGISTRATIONS = new ConcurrentHashMap<>();

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context.getApplicationContext());
    }

    /** Blocking, as the real client: the registration id for this app and these senders. */
    public String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) throw new IllegalArgumentException("No senderIds");
        String key = context.getPackageName() + "/" + String.join(",", senderIds);
        return REGISTRATIONS.computeIfAbsent(key, k -> "APA91b" + UUID.randomUUID().toString().replace("-", ""));
    }
}
