/*
 * Drives MainActivity against a fresh test server through Host, checking the drawer, search,
 * profile and notification buttons with their badge, sharing, the offline view and the double back
 * press. Pages are checked by the last URL the shadow WebView was asked to load, each ending in
 * ?webview=1. Other effects are read from Robolectric shadows: started activities, toasts, the
 * active network and process kills. Where work finishes in the background, tests poll with
 * host.settle against a wall-clock deadline.
 */
package ru.pelraro.otvet;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import ru.pelraro.otvet.authLibWrapper.MailRuLoginActivity;
import ru.pelraro.otvet.tools.ActionBarHelper;
import start.Host;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's own jobs: drawer, search, profile and badge, share, offline view, back. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    StandInServer server;
    Host host = new Host();
    OtvetApp app = OtvetApp.get();

    @Before
    public void setUp() throws Exception {
        server = Host.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Gives the last URL the WebView was asked to load, which is not necessarily a page it
     * finished showing.
     */
    static String page(MainActivity main) {
        return shadowOf(main.webView).getLastLoadedUrl();
    }

    /** Taps the drawer row with that title, as the drawer list binds it. */
    static void tapDrawer(MainActivity main, String title) {
        // Builds each row through the adapter and clicks the first one whose texts contain the
        // title. It throws AssertionError when no row matches.
        android.widget.Adapter adapter = main.sidebarMenu.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, main.sidebarMenu);
            if (Host.texts(row).contains(title)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no drawer row " + title);
    }

    @Test
    public void pickedCategoryLoadsAndIsPreselectedNextStart() throws Exception {
        MainActivity main = MainScreens.open(host, null);
        host.act("tap main_menu");
        tapDrawer(main, "Cooking");
        host.settle(10000);
        assertEquals("http://qa1.example/cooking?webview=1", page(main));
        // The pick is saved as category "2", which the next start reads back.
        assertEquals("2", app.getLastCategory());
        assertEquals("Cooking", ((android.widget.TextView) host.find("title_text")).getText().toString());
        // A nonzero width shows the title block was laid out, not just given its text.
        assertTrue(host.find("titleBlock").getWidth() > 0);

        // Opening again with no URL loads Cooking, so the saved category is preselected.
        main = MainScreens.open(host, null);
        assertEquals("http://qa1.example/cooking?webview=1", page(main));
        assertEquals("Cooking", main.getCategory().name);
    }

    @Test
    public void linkOpenedBeforeCategoriesGoesThroughTheLauncher() {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://otvet.pelraro.ru/question/1"));
        // Android runs no further step of an activity that finishes in onCreate.
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class, link).create().get();
        assertTrue(main.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SartActivtiy.class.getName(), next.getComponent().getClassName());
        assertEquals(link.getData(), next.getData());
    }

    @Test
    public void searchFromTheBarAndByVoice() throws Exception {
        MainActivity main = MainScreens.open(host, null);
        host.act("tap right_button_1");
        host.act("type ab_search_text laptop memory");
        assertTrue(host.find("search_block").getWidth() > 0);
        host.find("ab_search_text").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.settle(10000);
        // The typed words are joined with a plus in the search page's path.
        assertEquals("http://qa1.example/search/laptop+memory?webview=1", page(main));
        assertTrue(host.screen().contains(main.getString(R.string.search)));

        // With text in the box the mic button clears it; on an empty box it asks for speech.
        host.find("search_voice").performClick();
        assertEquals("", main.actionBarView.getSearchText());
        // The first tap cleared the box, so this second tap on the empty box asks for speech.
        host.find("search_voice").performClick();
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        ArrayList<String> heard = new ArrayList<>();
        heard.add("boiled egg");
        // Feeds a recognition result back as if the speech activity had returned. The heard phrase
        // is then searched like typed text.
        main.onActivityResult(ActionBarHelper.SPEECH_REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        host.settle(10000);
        assertEquals("http://qa1.example/search/boiled+egg?webview=1", page(main));
    }

    @Test
    public void profileAsksToSignInWhenSignedOut() throws Exception {
        MainScreens.open(host, null);
        Activity shown = host.act("tap right_button_2");
        assertTrue(shown.getClass().getName(), shown instanceof MailRuLoginActivity);
    }

    @Test
    public void signedInProfileNotificationsBadgeAndStats() throws Exception {
        // Set before sign-in so the first load already sees three unread items and level 4.
        server.app.accounts.get("user@pelraro.ru").unread = 3;
        server.app.accounts.get("user@pelraro.ru").level = 4;
        MainScreens.signIn(server, "user@pelraro.ru", "secret1");
        MainActivity main = MainScreens.open(host, null);
        assertEquals("3", main.actionBarView.getHomeIcon().counterText.getText().toString());
        assertEquals(View.VISIBLE, main.actionBarView.getHomeIcon().getVisibility());
        // The level comes with the stats the page load asks for (slower on a loaded machine).
        for (long end = System.currentTimeMillis() + 15000; app.getUserLevel() != 4 && System.currentTimeMillis() < end; ) {
            host.settle(500);
        }
        assertEquals(4, app.getUserLevel());

        host.act("tap right_button_2");
        // The profile button opens the signed-in user's page, and right_button_3 opens the
        // notifications page.
        assertEquals("http://qa1.example/profile/id1000?webview=1", page(main));
        host.act("tap right_button_3");
        assertEquals("http://qa1.example/notifications/?webview=1", page(main));

        // Read elsewhere: the next count the badge asks for hides it.
        server.app.accounts.get("user@pelraro.ru").unread = 0;
        // forceRefresh asks for the count again at once. With zero unread items the badge goes
        // GONE.
        NotificationCountManager.forceRefresh();
        host.settle(10000);
        assertEquals(View.GONE, main.actionBarView.getHomeIcon().getVisibility());
    }

    @Test
    public void shareSendsTheQuestionLink() throws Exception {
        MainActivity main = MainScreens.open(host, "http://qa1.example/question/1");
        // On a question page right_button_1 shares rather than searching. The text joins the
        // question title and its public link, whose host differs from the page's.
        main.actionBarView.findViewById(R.id.right_button_1).performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("How do I choose a laptop for programming? http://otvet.pelraro.ru/question/1",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void offlineViewRepeatsAndOpensSettings() throws Exception {
        MainActivity main = MainScreens.open(host, null);
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored before the repeat step.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no network, loadUrl shows the offline view and loads the root page instead, while
        // keeping the travel URL for repeat.
        main.loadUrl("http://qa1.example/travel?webview=1");
        assertTrue(main.noInternetView.isShown());
        assertEquals("http://qa1.example/?webview=1", page(main));

        main.findViewById(R.id.settings_btn).performClick();
        assertEquals(android.provider.Settings.ACTION_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Back online, repeat reloads the travel URL that could not load.
        main.findViewById(R.id.repeat).performClick();
        assertFalse(main.noInternetView.isShown());
        assertEquals("http://qa1.example/travel?webview=1", page(main));

        // A WebView load error on another page also shows the offline view. Repeat then loads that
        // failed URL, not the earlier one.
        shadowOf(main.webView).getWebViewClient().onReceivedError(main.webView, -2, "timeout", "http://qa1.example/sport?webview=1");
        assertTrue(main.noInternetView.isShown());
        main.findViewById(R.id.repeat).performClick();
        assertEquals("http://qa1.example/sport?webview=1", page(main));
    }

    @Test
    public void drawerItemsAndDoubleBack() throws Exception {
        MainActivity main = MainScreens.open(host, null);
        host.act("tap main_menu");
        tapDrawer(main, main.getString(R.string.sideBar_feedback));
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());

        tapDrawer(main, main.getString(R.string.sideBar_settings));
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Lets the drawer close first, since the back presses are checked with the drawer shut.
        host.settle(2000); // the drawer slides shut
        main.onBackPressed();
        // The first back press only shows the press-again toast and leaves the process alive. The
        // second one kills it.
        assertEquals(main.getString(R.string.press_back_twice), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        main.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
