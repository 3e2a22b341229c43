/*
 * Tests of RateDialog, the +1 prompt, which is offered only when f.status is SUCCESS and the
 * AccountManager holds an account of type com.google. setUp adds that account to the shadow
 * AccountManager. The first test drives a real start from SartActivtiy with stored counters that
 * qualify this launch. It then clicks the +1 view, checks the request MainActivity starts and
 * feeds a result back. The other tests build RateDialog directly over a plain Activity and treat
 * each enable and shouldShow pair as one event. tearDown sets the static f.status back to SUCCESS
 * because one test sets it to SERVICE_MISSING.
 */
package ru.pelraro.ratedialogs;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.common.f;
import com.google.android.gms.plus.PlusOneButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.otvet.MainActivity;
import ru.pelraro.otvet.SartActivtiy;
import start.Host;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The +1 prompt: offered through Play services with a Google account, by launch count and state. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    static final long DAY = 24L * 60 * 60 * 1000;

    StandInServer server;
    Host host = new Host();
    SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        server = Host.serve();
        RateAlertDialog.isShowing = false;
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("user@gmail.com", "com.google"));
    }

    @After
    public void tearDown() {
        f.status = f.SUCCESS;
        server.stop();
    }

    @Test
    public void plusOneShowsAtTheTenthLaunchAfterAWeekAndItsResultEndsIt() throws Exception {
        // Nine launches counted, the first a week and a day ago; this start is the tenth.
        prefs.edit().putInt(RatePreferences.runVersionKey, 1)
                .putLong(RatePreferences.firstRunKey, System.currentTimeMillis() - 8 * DAY)
                .putInt(RatePreferences.plusOneEventsKey, 10).commit();
        host.launch(SartActivtiy.class, new Intent(Intent.ACTION_MAIN));
        // The cast makes the test fail if an activity other than MainActivity ends up on top.
        MainActivity main = (MainActivity) host.settle(20000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialog && dialog.isShowing());
        // The message reads across the dialog, not squeezed to the +1 label's width.
        android.view.View label = ((android.view.ViewGroup) host.find("plusOneView")).getChildAt(0);
        assertTrue(host.find("messageView").getWidth() > label.getWidth());

        host.find("plusOneView").performClick();
        // The +1 click starts an activity for result from MainActivity with the plus-one action
        // and request code 1124.
        ShadowActivity.IntentForResult plusOne = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PlusOneButton.ACTION_PLUS_ONE, plusOne.intent.getAction());
        assertEquals(1124, plusOne.requestCode);
        // A RESULT_OK for that request, delivered to MainActivity, reaches the dialog, which
        // closes and stores PLUSONE_STATE_DONE.
        shadowOf(main).receiveResult(plusOne.intent, Activity.RESULT_OK, null);

        assertFalse(dialog.isShowing());
        assertEquals(RatePreferences.PLUSONE_STATE_DONE, prefs.getInt(RatePreferences.plusOneStateKey, 0));
    }

    @Test
    public void laterOffersItAgainEveryTenthEventUntilAResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RatePreferences rate = new RatePreferences(prefs, activity, false);
        // With 10 as the first RateOptions value, the dialog comes up at events 10, 20 and 30;
        // 1124 is the request code that handleActivityResult answers to.
        RateDialog dialog = new RateDialog(activity, new RateOptions(10, 1124, 0), rate);
        List<Integer> shownAt = new ArrayList<>();
        for (int event = 1; event <= 30; event++) {
            dialog.enable();
            if (dialog.shouldShow()) {
                shownAt.add(event);
                // Tapping later closes this showing but keeps the prompt coming back, leaving the
                // state at PLUSONE_STATE_1.
                dialog.findViewById(IdRes.laterButton).performClick();
            }
        }
        assertEquals(List.of(10, 20, 30), shownAt);
        assertEquals(RatePreferences.PLUSONE_STATE_1, rate.getPlusOneState());

        // Any result for its request code ends it for good, even a cancelled one.
        assertFalse(dialog.handleActivityResult(1, Activity.RESULT_OK, null));
        // The matching code returns true even for RESULT_CANCELED, and the ten events after it
        // never show the prompt.
        assertTrue(dialog.handleActivityResult(1124, Activity.RESULT_CANCELED, null));
        for (int event = 31; event <= 40; event++) {
            dialog.enable();
            assertFalse(dialog.shouldShow());
        }
    }

    @Test
    public void noPlayServicesOrNoGoogleAccountMeansNoPrompt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RatePreferences rate = new RatePreferences(prefs, activity, false);
        RateOptions options = new RateOptions(1, 1124, 0);
        // Each condition gets its own RateDialog, built after the condition is changed.
        f.status = f.SERVICE_MISSING;
        RateDialog without = new RateDialog(activity, options, rate);
        without.enable();
        assertFalse(without.shouldShow());

        f.status = f.SUCCESS;
        // removeAllAccounts also removes the account setUp added.
        shadowOf(AccountManager.get(activity)).removeAllAccounts();
        RateDialog noAccount = new RateDialog(activity, options, rate);
        noAccount.enable();
        assertFalse(noAccount.shouldShow());
        // plusOneClient exists even without an account, so the client alone does not decide
        // whether the prompt shows.
        assertNotNull(noAccount.plusOneClient);
    }
}
