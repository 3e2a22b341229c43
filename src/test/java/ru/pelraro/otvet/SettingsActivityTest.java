/*
 * Tests each settings row against the server from Host.serve: account, push, silent hours, sound,
 * the corporate host chooser and the link rows. Most tests sign in with the local signIn helper.
 * It adds an account, takes its sign-in token and waits while LoginRequest exchanges it in the
 * background. Settings then open either from the launcher through the drawer or straight through
 * SettingsActivity.start. Each change is checked in the server's records, the app's stored values
 * and the screen's texts. A server is started before each test and stopped after it.
 */
package ru.pelraro.otvet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TimePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.authLibWrapper.MailRuLoginActivity;
import ru.pelraro.otvet.gcm.GcmRegistration;
import ru.pelraro.otvet.session.AuthSession;
import start.Host;
import standin.PushApi;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen as the app opens it (drawer → SettingsActivity.start), each row against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    StandInServer server;
    Host host = new Host();
    /**
     * The application object the app's code uses. The account and push values set on it are the
     * ones the settings rows show.
     */
    OtvetApp app = OtvetApp.get();

    @Before
    public void setUp() throws Exception {
        server = Host.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs the app in as the stand-in's account: a sign-in token, then refresh_auth for the app session. */
    String signIn(String login) throws Exception {
        // Registers the login with password secret9 so the server accepts the sign-in.
        server.app.addAccount(login, "secret9");
        String mpop = server.app.signIn(login, "secret9");
        app.setAccount(new AuthSession(login, "secret9", mpop, null));
        // send() is not synchronous here, unlike in MainScreens.signIn. The loop polls for the
        // token for up to 10 s, settling the host in 100 ms steps.
        new LoginRequest(app).send();
        for (long end = System.currentTimeMillis() + 10000;
             app.getAccount().getCredentials().token == null && System.currentTimeMillis() < end; ) {
            host.settle(100);
        }
        // Fails here if refresh_auth never set a token, rather than later in the test.
        assertNotNull(app.getAccount().getCredentials().token);
        // Returned so a test can match it against the Mpop cookie of the logout request.
        return mpop;
    }

    /** From the app's start: launcher → main screen → drawer → Settings. */
    SettingsActivity openSettingsFromTheDrawer() throws Exception {
        // Starts at the launcher. settle lets it reach the main screen before the drawer's menu
        // button is tapped.
        host.launch(SartActivtiy.class, new Intent(Intent.ACTION_MAIN));
        host.settle(20000);
        host.act("tap main_menu");
        // act returns the activity the tap leads to, here the settings screen.
        return (SettingsActivity) host.act("tap Settings");
    }

    /** As the drawer opens it. */
    SettingsActivity openSettings() throws Exception {
        // Started from the application object, as the drawer does. settle returns the activity
        // then in front.
        SettingsActivity.start(app);
        return (SettingsActivity) host.settle(5000);
    }

    /**
     * Clicks the row's check box, not the row: clicking the silent hours or sound row opens a
     * picker instead.
     */
    static void toggle(ru.pelraro.ctrl.SettingsItem item) {
        item.findViewById(R.id.settingsItem_checkBox).performClick();
    }

    @Test
    public void settingsOpenFromTheDrawerWithTheStoredState() throws Exception {
        signIn("anna@pelraro.ru");
        SettingsActivity settings = openSettingsFromTheDrawer();

        // With nothing changed, the signed-in row is checked and shows the email. Notifications
        // are on, with 23:00 - 8:00 silent hours.
        assertTrue(settings.accountItem.isChecked());
        assertTrue(host.screen().contains("anna@pelraro.ru"));
        assertTrue(settings.notificationsItem.isChecked());
        assertTrue(host.screen().contains("23:00 - 8:00"));
        // Push is on by default: the main screen's start registered this device for the signed-in user.
        assertEquals(GcmRegistration.getRegistrationId(), server.push.registrations.get("anna@pelraro.ru").pushToken);
    }

    @Test
    public void accountOffLogsOutAtTheAuthServerAndOnOpensSignIn() throws Exception {
        String mpop = signIn("anna@pelraro.ru");
        // Sets up WebView storage (a Cookies directory with a file in it), the account's bundle
        // and an unrelated keep.json. This shows what logout deletes and what it leaves.
        File cookies = new File(app.getDir("webview", 0), "Cookies");
        cookies.mkdirs();
        assertTrue(new File(cookies, "Cookies").createNewFile());
        assertTrue(new File(app.getFilesDir(), "anna@pelraro.ru.bundle").createNewFile());
        assertTrue(new File(app.getFilesDir(), "keep.json").createNewFile());
        // A pelraro.ru cookie carrying the sign-in token, which logout must clear.
        CookieManager.getInstance().setCookie("pelraro.ru", "Mpop=" + mpop);
        SettingsActivity settings = openSettingsFromTheDrawer();

        // Unchecking the account row logs out.
        toggle(settings.accountItem);
        host.settle(5000);

        StandInServer.Request logout = server.log.stream().filter(r -> r.path.equals("/cgi-bin/logout")).findFirst().get();
        // Logout goes to the auth host with the sign-in token as the Mpop cookie, and the server
        // then forgets that token.
        assertEquals("auth.example", logout.host);
        assertEquals(mpop, logout.cookie("Mpop"));
        assertFalse(server.app.signInTokens.containsKey(mpop));
        // Locally the account is gone, the row unchecked, the cookie cleared and the Cookies
        // directory emptied. The account's bundle is deleted, while keep.json stays.
        assertNull(app.getAccount());
        assertFalse(settings.accountItem.isChecked());
        assertNull(CookieManager.getInstance().getCookie("pelraro.ru"));
        assertEquals(0, cookies.list().length);
        assertFalse(new File(app.getFilesDir(), "anna@pelraro.ru.bundle").exists());
        assertTrue(new File(app.getFilesDir(), "keep.json").exists());

        // Back restarts the main screen, signed out.
        host.act("back");
        assertTrue(host.activity() instanceof MainActivity);

        // On again: the sign-in screen opens, and once signed in the row shows the account.
        settings = openSettings();
        toggle(settings.accountItem);
        // Checking the row with no account opens the login screen instead of signing in.
        assertTrue(host.settle(5000) instanceof MailRuLoginActivity);
        host.act("type mailapp_login_field anna@pelraro.ru");
        host.act("type mailapp_password_field secret9");
        // Done on the password field returns to the same settings instance, which now shows the
        // account.
        assertEquals(settings, host.act("done mailapp_password_field"));
        assertTrue(settings.accountItem.isChecked());
        assertTrue(host.screen().contains("anna@pelraro.ru"));
    }

    @Test
    public void pushSwitchSendsTheRegistrationAndThenItsDelete() throws Exception {
        signIn("anna@pelraro.ru");
        // Push is off before opening, so the row starts unchecked and the first toggle turns it
        // on.
        GcmRegistration.setPushEnabled(false);
        SettingsActivity settings = openSettings();
        assertFalse(settings.notificationsItem.isChecked());

        toggle(settings.notificationsItem);
        host.settle(5000);
        // The user's registration carries this device's registration id and settings with enabled
        // true.
        PushApi.Registration registration = server.push.registrations.get("anna@pelraro.ru");
        assertEquals(GcmRegistration.getRegistrationId(), registration.pushToken);
        assertTrue(registration.settings.get("enabled").getAsBoolean());

        // Turning it off sends the delete: the server drops the user's registration and the app
        // stores push as off.
        toggle(settings.notificationsItem);
        host.settle(5000);
        assertFalse(server.push.registrations.containsKey("anna@pelraro.ru"));
        assertFalse(GcmRegistration.isPushEnabled());
    }

    @Test
    public void silentHoursSilentModeAndSoundAreStoredAndShownOnReopening() throws Exception {
        // No sign-in here: these rows work without an account and are checked through the app's
        // stored values.
        SettingsActivity settings = openSettings();
        // Clicking the row, not its check box, opens the time picker dialog.
        settings.silentModeItem.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((TimePicker) picker.findViewById(R.id.timeStart)).setHour(22);
        ((TimePicker) picker.findViewById(R.id.timeStart)).setMinute(30);
        ((TimePicker) picker.findViewById(R.id.timeEnd)).setHour(7);
        ((TimePicker) picker.findViewById(R.id.timeEnd)).setMinute(5);
        // Closing the dialog keeps the chosen times; the check box is then toggled on separately.
        host.act("tap idClose");
        toggle(settings.silentModeItem);

        settings.soundItem.performClick();
        // Taken here, before the host's ringtone picker would answer it.
        Intent ringtones = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, ringtones.getAction());
        // The user picks "Silent": the picker answers with no URI.
        shadowOf(settings).receiveResult(ringtones, Activity.RESULT_OK, new Intent());

        // Times are stored as seconds from midnight despite the Hour names. 22:30 is 22*3600+30*60
        // = 81000, and 7:05 is 7*3600+5*60 = 25500.
        assertEquals(22 * 3600 + 30 * 60, app.getPushStartHour());
        assertEquals(7 * 3600 + 5 * 60, app.getPushEndHour());
        assertTrue(app.isPushSilentEnabled());
        // Choosing Silent stores a null sound URI.
        assertNull(app.getPushSoundUri());

        // After finishing and reopening, the screen reads the stored values back and shows them as
        // 22:30 - 7:05 and Silent.
        settings.finish();
        settings = openSettings();
        assertTrue(host.screen().containsAll(java.util.List.of("22:30 - 7:05", "Silent")));
        assertTrue(settings.silentModeItem.isChecked());
    }

    @Test
    public void corporateLoginChoosesAHostAndTheMainScreenRestartsOnIt() throws Exception {
        // For an account on the corp.example domain, the host row is visible.
        signIn("boss@corp.example");
        SettingsActivity settings = openSettingsFromTheDrawer();
        assertEquals(View.VISIBLE, settings.hostItem.getVisibility());

        // The host row opens a chooser. Tapping an entry sets both Api.HOST and the app's stored
        // host, then restarts the main screen.
        settings.hostItem.performClick();
        host.settle(2000);
        host.act("tap mobile.answers.example");

        assertEquals("mobile.answers.example", Api.HOST);
        assertEquals("mobile.answers.example", app.getHost());
        MainActivity main = (MainActivity) host.activity();
        // The main screen loads from the new host, over https (through the https stand-in).
        assertEquals("https://mobile.answers.example/?webview=1", shadowOf(main.webView).getLastLoadedUrl());
    }

    @Test
    public void vipPageAndLinksStartTheirIntents() throws Exception {
        signIn("anna@pelraro.ru");
        SettingsActivity settings = openSettings();

        // The VIP row opens the VIP page for the user's email on the current host, with webview=1.
        settings.vipItem.performClick();
        assertEquals("http://qa1.example/vip/anna@pelraro.ru?webview=1",
                shadowOf(app).getNextStartedActivity().getDataString());
        // links[i] is the URL expected for rows[i]. Each row click must start a VIEW intent with
        // exactly that data.
        String[] links = {"market://details?id=ru.pelraro.otvet", "http://help.example/my/answers",
                "https://help.example/answers-help/agreement", SettingsActivity.MARKET_URL};
        int[] rows = {R.id.set_vote, R.id.set_feedback, R.id.set_info, R.id.set_another_apps};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(links[i], started.getDataString());
        }
    }
}
