/*
 * Turns a push broadcast into a notification that opens StartPush at the URL UrlRouter builds from
 * the message's route and qid. It then plays the stored push sound unless silent hours are on and
 * the current time falls in them, and asks NotificationCountManager to refresh. Messages are
 * dropped while push is switched off in GcmRegistration. On API 26 and later the channel is
 * created on every message, and its own sound stays off so that only the ringtone below is heard.
 */
package ru.pelraro.otvet.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import ru.pelraro.otvet.NotificationCountManager;
import ru.pelraro.otvet.OtvetApp;
import ru.pelraro.otvet.R;
import ru.pelraro.otvet.StartPush;
import ru.pelraro.otvet.UrlRouter;
import ru.pelraro.otvet.dialog.NotificationModeFormatter;
import ru.pelraro.otvet.tools.Utils;

/**
 * Receives push messages from Google Cloud Messaging. A message carries "message" (the
 * text), "route" (ans, cb, pv, ba open question "qid"; anything else the notifications page) and
 * "qid". It is shown as a notification that opens StartPush with the page's URL; during enabled
 * silent hours it makes no sound, else it plays the chosen push sound.
 */
public class GcmReceiver extends BroadcastReceiver {
    static final String CHANNEL_ID = "otvet_push";
    /**
     * A fixed id with no tag, so each new push replaces the previous notification instead of
     * stacking beside it.
     */
    static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (GcmRegistration.ACTION_RECEIVE.equals(intent.getAction())) {
            onMessage(context, intent.getExtras());
        }
    }

    void onMessage(Context context, Bundle extras) {
        // getExtras() is null for a broadcast without extras, and the push switch reads as on
        // until it is set.
        if (extras == null || !GcmRegistration.isPushEnabled()) {
            return;
        }
        OtvetApp app = OtvetApp.get();
        String text = extras.getString("message");
        String url = UrlRouter.getUrlForRoute(extras.getString("route"), extras.getString("qid"));

        Intent open = new Intent(context, StartPush.class).setData(Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and swaps in the
        // latest message's URL, so a tap opens the newest page.
        PendingIntent pending = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT);
            // The sound is played below, so the channel's own stays off.
            channel.setSound(null, null);
            // Creating a channel whose id already exists does not reset the user's changes to it,
            // so repeating this call is harmless.
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(TextUtils.isEmpty(text) ? context.getString(R.string.notifications) : text)
                .setContentIntent(pending)
                .setAutoCancel(true);
        // Posting can be refused with a SecurityException; it is caught so the sound and the count
        // refresh still run.
        try {
            manager.notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException noPermission) {
            Utils.logTrace(noPermission);
        }

        boolean silent = app.isPushSilentEnabled() && NotificationModeFormatter.isInRange(
                System.currentTimeMillis(), app.getPushStartHour(), app.getPushEndHour());
        Uri sound = app.getPushSoundUri();
        if (!silent && sound != null) {
            Ringtone ringtone = RingtoneManager.getRingtone(context, sound);
            if (ringtone != null) {
                ringtone.play();
            }
        }
        NotificationCountManager.forceRefresh();
    }
}
