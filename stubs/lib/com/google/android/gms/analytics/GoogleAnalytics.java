// Stand-in for Google Analytics (Play services analytics): hands out trackers that keep their
// hits on this machine (Tracker.sentHits) instead of sending them.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A new tracker configured by the XML resource: its ga_trackingId goes with every hit.
     */
    public Tracker newTracker(int configResId) {
        String trackingId = null;
        try (XmlResourceParser xml = context.getResources().getXml(configResId)) {
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG && "string".equals(xml.getName())
                        && "ga_trackingId".equals(xml.getAttributeValue(null, "name"))) {
                    trackingId = xml.nextText().trim();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("bad tracker configuration " + configResId, e);
        }
        return new Tracker(trackingId);
    }
}
