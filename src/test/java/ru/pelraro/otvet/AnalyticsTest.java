package ru.pelraro.otvet;

import android.content.Intent;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.Tracker;

import net.hockeyapp.android.CrashManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import start.Host;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Analytics and crash reporting: the calls the app makes at start and on screens. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    StandInServer server;
    Host host = new Host();

    @Before
    public void setUp() throws Exception {
        server = Host.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static <T> T last(java.util.List<T> list) {
        return list.get(list.size() - 1);
    }

    @Test
    public void startAndScreensReachAnalyticsAndCrashReporting() throws Exception {
        host.launch(SartActivtiy.class, new Intent(Intent.ACTION_MAIN));
        MainActivity main = (MainActivity) host.settle(20000);

        // Start: a screen view of the main screen on the tracker configured by xml/global_tracker,
        // and crash reporting registered with the app's key and listener.
        Map<String, String> hit = last(Tracker.sentHits);
        assertEquals("screenview", hit.get("&t"));
        assertEquals(MainActivity.class.getName(), hit.get(Tracker.SCREEN_NAME));
        assertEquals("UA-00000000-0", hit.get(Tracker.TRACKING_ID));
        CrashManager.Registration crash = last(CrashManager.registrations);
        assertEquals(OtvetApp.getHockeyAppKey(), crash.appIdentifier);
        assertTrue(crash.listener instanceof HockeyAppListener);
        assertNull(crash.listener.c());
        assertEquals(OtvetApp.get().getDeviceId2(), crash.listener.e());

        // Screens: opening the drawer, and choosing a category there by its title.
        main.drawerLayout.openDrawer(main.drawerContent, false);  // as a swipe leaves it
        host.settle(2000);
        assertEquals("OpenMenu", last(FlurryAgent.loggedEvents).toString());
        int logged = FlurryAgent.loggedEvents.size();
        host.act("tap Computers");
        assertEquals("OpenClick {click=Computers}", FlurryAgent.loggedEvents.get(logged).toString());

        // The sign-in screen the app opens for a guest logs its view (LoginAnalytics).
        MainActivity.restart();
        host.settle(5000);
        assertTrue(host.activity() instanceof ru.pelraro.otvet.authLibWrapper.MailRuLoginActivity);
        assertTrue(FlurryAgent.loggedEvents.subList(logged, FlurryAgent.loggedEvents.size()).toString()
                .contains("Login_View"));
        host.act("back");
    }
}
