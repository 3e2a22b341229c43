/*
 * Exercises password sign-in on MailRuLoginActivity. The screen is reached from the main screen's
 * profile button or through AuthWrapper.startLogin. The tests cover field checks, the domain
 * picker, a mailbox on an outside server that needs server settings, and silent re-sign-in after a
 * refused token. Each test clears the app's account and the login screen's active flag first, and
 * records the callback's results in finished. Counting /cgi-bin/auth requests in the server log
 * tells whether a password sign-in was sent. Results are checked in the server's tokens and
 * accounts, the stored bundle and the app's session.
 */
package ru.pelraro.otvet.authLibWrapper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ru.pelraro.otvet.MainActivity;
import ru.pelraro.otvet.OtvetApp;
import ru.pelraro.otvet.SartActivtiy;
import ru.pelraro.otvet.session.AuthSession;
import ru.pelraro.widget.RegView;
import start.Host;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in with a login and password on the login screen that AuthWrapper.startLogin opens. */
@RunWith(RobolectricTestRunner.class)
public class PasswordSignInTest {

    StandInServer server;
    Host host = new Host();
    OtvetApp app = OtvetApp.get();
    /** What the app's callback was told, in order. */
    List<Boolean> finished = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Host.serve();
        // Starts signed out, so any session found later comes from the test's own sign-in.
        app.setAccount(null);
        // A login screen of an earlier test in this JVM counts as open until destroyed: not so in a new process.
        MailRuLoginActivity.isActive = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the login screen through the app's entry point; finished::add records each result
     * passed to the callback.
     */
    private Activity openLogin() throws Exception {
        AuthWrapper.startLogin(app, finished::add);
        return host.settle(5000);
    }

    /**
     * Counts password checks that reached the auth server.
     */
    private int signInRequests() {
        return (int) server.log.stream().filter(r -> r.path.equals("/cgi-bin/auth")).count();
    }

    @Test
    public void profileActionSignsInStoresTheSessionAndOpensTheProfile() throws Exception {
        host.launch(SartActivtiy.class, new Intent(Intent.ACTION_MAIN));
        host.settle(20000);
        // When signed out, the profile button on the main screen opens the login screen.
        assertTrue(host.act("tap right_button_2") instanceof MailRuLoginActivity);
        host.act("type mailapp_login_field User@pelraro.ru ");
        host.act("type mailapp_password_field secret1");
        // Done on the password field sends the sign-in; act returns the main screen it leads to.
        Activity main = host.act("done mailapp_password_field");

        assertTrue(main instanceof MainActivity);
        String id = server.app.accounts.get("user@pelraro.ru").id;
        // After sign-in the new user's profile page loads; the screen dump is the failure message.
        assertTrue(host.screen().toString(), host.screen().contains("[web] http://qa1.example/profile/id" + id + "?webview=1"));
        // The stored bundle keeps the sign-in token under authtoken, the same token the session
        // holds.
        Bundle stored = AuthWrapper.loadAccountBundle(app, "user@pelraro.ru");
        String mpop = stored.getString("authtoken");
        assertEquals("user@pelraro.ru", server.app.signInTokens.get(mpop).email);
        assertEquals(mpop, app.getAccount().getCredentials().mpop);

        // A restart keeps the session.
        app.onCreate();
        host.settle(3000);
        AuthSession session = app.getAccount();
        assertEquals("user@pelraro.ru", session.getLogin());
        assertEquals(id, session.getCredentials().userId);
    }

    @Test
    public void emptyOrMalformedFieldsAreRefusedAndAWrongPasswordShowsTheError() throws Exception {
        Activity login = openLogin();
        host.act("type mailapp_login_field user@pelraro.ru");
        // Empty password: a toast, and no request is sent.
        host.act("done mailapp_password_field");
        assertEquals("Wrong login or password", ShadowToast.getTextOfLatestToast());
        // A login without a full domain is also refused locally, so no request has reached the
        // server yet.
        host.act("type mailapp_login_field user@pelraro");
        host.act("type mailapp_password_field secret1");
        host.act("done mailapp_password_field");
        assertEquals(0, signInRequests());

        host.act("type mailapp_login_field user@pelraro.ru");
        host.act("type mailapp_password_field wrong");
        // A wrong password makes one request. The screen stays, shows the error in its hint,
        // clears the password and reports false to the callback.
        assertEquals(login, host.act("done mailapp_password_field"));
        assertFalse(login.isFinishing());
        TextView hint = login.findViewById(ru.pelraro.R.id.mailapp_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("Wrong login or password", hint.getText().toString());
        assertEquals("", ((TextView) login.findViewById(ru.pelraro.R.id.mailapp_password_field)).getText().toString());
        assertEquals(List.of(false), finished);
        assertEquals(1, signInRequests());
    }

    @Test
    public void domainPickerAppendsOrReplacesTheDomain() throws Exception {
        // The picker shows on the login screen of the pelraro.ru service, as the service chooser opens it.
        AuthWrapper.startLogin(app, finished::add);
        // The intent from startLogin is taken before it runs, then launched with the service-type
        // extra the domain picker needs.
        Intent intent = shadowOf(app).getNextStartedActivity()
                .putExtra("EMAIL_SERVICE_TYPE", "LOGIN_TO_MAILRU_DOMAIN");
        Activity login = host.launch(MailRuLoginActivity.class, intent);
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("@corp.pelraro.ru", true).commit();
        assertEquals(View.VISIBLE, login.findViewById(ru.pelraro.R.id.mailapp_domain_button).getVisibility());

        host.act("type mailapp_login_field anna.k");
        host.act("tap mailapp_domain_button");
        assertTrue(host.screen().containsAll(List.of("Choose the domain", "@inbox.pelraro.ru", "@corp.pelraro.ru", "Other…")));
        // A login without a domain gets the picked domain appended.
        host.act("tap @inbox.pelraro.ru");
        TextView loginField = login.findViewById(ru.pelraro.R.id.mailapp_login_field);
        assertEquals("anna.k@inbox.pelraro.ru", loginField.getText().toString());

        host.act("tap mailapp_domain_button");
        // A second pick replaces the domain already there, and focus moves to the password field.
        host.act("tap @corp.pelraro.ru");
        assertEquals("anna.k@corp.pelraro.ru", loginField.getText().toString());
        assertTrue(login.findViewById(ru.pelraro.R.id.mailapp_password_field).hasFocus());
    }

    @Test
    public void outsideMailboxSendsItsServerSettingsThenSignsIn() throws Exception {
        Activity login = openLogin();
        host.act("type mailapp_login_field olga@mail-host.example");
        host.act("type mailapp_password_field secret3");
        // An outside mailbox first opens the server settings form, with the incoming server
        // prefilled as imap. plus the mail domain.
        host.act("done mailapp_password_field");
        assertEquals(View.VISIBLE, login.findViewById(ru.pelraro.R.id.mailapp_server_settings_container).getVisibility());
        TextView incoming = login.findViewById(ru.pelraro.R.id.mailapp_collect_server_field);
        assertEquals("imap.mail-host.example", incoming.getText().toString());

        // Port 25 is refused: the SMTP port label is marked active, the incoming port label is
        // not, and the server's record is not yet configured.
        host.act("type mailapp_smtp_port_field 25");
        host.act("done mailapp_smtp_port_field");
        assertTrue(((RegView) login.findViewById(ru.pelraro.R.id.mailapp_smtp_port_label)).isActive());
        assertFalse(((RegView) login.findViewById(ru.pelraro.R.id.mailapp_collect_port_label)).isActive());
        assertFalse(server.auth.outside.get("olga@mail-host.example").configured);

        // With 465 the settings go out, the server marks the mailbox configured, and sign-in
        // completes and closes the screen.
        host.act("type mailapp_smtp_port_field 465");
        host.act("done mailapp_smtp_port_field");
        assertTrue(server.auth.outside.get("olga@mail-host.example").configured);
        assertTrue(login.isFinishing());
        AuthSession session = app.getAccount();
        assertEquals("olga@mail-host.example", server.app.signInTokens.get(session.getCredentials().mpop).email);
        assertEquals(server.app.accounts.get("olga@mail-host.example").id, session.getCredentials().userId);
    }

    @Test
    public void anAuthErrorSignsInAgainSilentlyAndRepeatsTheCall() throws Exception {
        Bundle account = new Bundle();
        account.putString("authAccount", "user@pelraro.ru");
        account.putString("password", "secret1");
        account.putString("authtoken", "expired");
        // The bundle holds a token the server does not know, so the first refresh_auth is refused.
        AuthWrapper.saveAccount(app, account);

        // At start the stored account's token is refused (errid 101): the app signs in again and repeats the call.
        app.onCreate();
        host.settle(5000);

        AuthSession session = app.getAccount();
        assertEquals("user@pelraro.ru", server.app.signInTokens.get(session.getCredentials().mpop).email);
        assertEquals(server.app.accounts.get("user@pelraro.ru").id, session.getCredentials().userId);
        // One password sign-in in all, while refresh_auth was called three times.
        assertEquals(1, signInRequests());
        assertEquals(3, server.log.stream().filter(r -> r.path.equals("/api/v2/refresh_auth")).count());
        // The account stays stored under the .bundle name, and no file named by the bare login
        // exists.
        assertTrue(new File(app.getFilesDir(), "user@pelraro.ru.bundle").exists());
        assertFalse(new File(app.getFilesDir(), "user@pelraro.ru").exists());
    }
}
