package ru.pelraro.ratedialogs;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ru.pelraro.otvet.MainActivity;
import ru.pelraro.otvet.SartActivtiy;
import start.Host;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rate prompt MainActivity offers at start (20 days, 20 launches) and what its answers do. */
@RunWith(RobolectricTestRunner.class)
public class RateAlertDialogTest {

    /**
     * One day in milliseconds, used to set the first run a whole number of days back.
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    StandInServer server;
    Host host = new Host();
    SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        server = Host.serve();
        RateAlertDialog.isShowing = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The stored state of a run of this version after enough days and launches. */
    void usedFor(long days, int launches) {
        // runVersionKey 1 marks the counters as this version's, so they are kept rather than
        // reset; the first run is placed days before now.
        prefs.edit().putInt(RatePreferences.runVersionKey, 1)
                .putLong(RatePreferences.firstRunKey, System.currentTimeMillis() - days * DAY)
                .putInt(RatePreferences.launchCountKey, launches).commit();
    }

    Dialog startApp() throws Exception {
        // reset drops dialogs from an earlier start, so getLatestDialog sees only the one this
        // start opens.
        ShadowDialog.reset();
        host.launch(SartActivtiy.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(host.settle(20000) instanceof MainActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog of another type, or one already dismissed, counts as no prompt.
        return dialog instanceof RateAlertDialog && dialog.isShowing() ? dialog : null;
    }

    Intent tap(String button) {
        host.find(button).performClick();
        // Returns null when the click starts no activity, as happens with noThanksButton.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void promptShowsAtStartAfterTwentyDaysAndLaunchesAndRateOpensTheStore() throws Exception {
        // 21 days and 20 launches are both past the prompt's 20-day and 20-launch threshold.
        usedFor(21, 20);
        assertTrue(startApp() != null);

        Intent store = tap("rateButton");
        assertEquals("market://details?id=ru.pelraro.otvet", store.getDataString());
        // Rating stores UNSET_TIME under rateStateKey, and closing the dialog clears isShowing.
        assertEquals(RatePreferences.UNSET_TIME, prefs.getLong(RatePreferences.rateStateKey, 0));
        assertFalse(RateAlertDialog.isShowing);
        // Rated: not asked again, not even after a new version resets the counters.
        prefs.edit().putInt(RatePreferences.runVersionKey, 0).commit();
        RatePreferences next = new RatePreferences(prefs, RuntimeEnvironment.getApplication(), true);
        // A fresh RatePreferences reads version 0 as a new version, but the rating already given
        // keeps shouldShowRate false even with all-zero criteria.
        assertFalse(next.shouldShowRate(new RateCriteria(0, 0, 0), 1));
    }

    @Test
    public void tooFewDaysOrLaunchesShowNothing() throws Exception {
        // 19 days with 40 launches fails on time, and 30 days with 19 launches fails on count.
        usedFor(19, 40);
        assertNull(startApp());
        usedFor(30, 19);
        assertNull(startApp());
        // The 20th launch is the one that asks.
        usedFor(30, 19);
        RatePreferences rate = new RatePreferences(prefs, RuntimeEnvironment.getApplication(), true);
        RateCriteria criteria = new RateCriteria(20 * DAY, 20 * DAY, 20);
        assertFalse(rate.shouldShowRate(criteria, 1));
        // The same criteria give false and then true, so each call counts a launch: from 19
        // stored, the next call is refused and the one after asks.
        assertTrue(rate.shouldShowRate(criteria, 1));
    }

    @Test
    public void laterSendsFeedbackAndNoThanksAsksOnceMore() throws Exception {
        usedFor(21, 20);
        startApp();
        // No thanks starts no activity and sets pushLaterKey to 0; the default of -1 tells a
        // missing key from a stored 0.
        assertNull(tap("noThanksButton"));
        assertEquals(0, prefs.getInt(RatePreferences.pushLaterKey, -1));

        // "No thanks" once: asked again at the next launch, whatever the time.
        Dialog again = startApp();
        assertTrue(again != null);
        // Later opens a mail draft to the feedback address with ACTION_SENDTO and raises
        // pushLaterKey to 1.
        Intent mail = tap("laterButton");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:otvet-android@pelraro.ru", mail.getDataString());
        assertEquals(1, prefs.getInt(RatePreferences.pushLaterKey, -1));

        // Shown once for this version already: no more asking until a new version.
        assertNull(startApp());
    }
}
