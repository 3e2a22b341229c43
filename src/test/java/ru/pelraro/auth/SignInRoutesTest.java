/*
 * Drives each sign-in route through the app's real activities under Robolectric. Host launches and
 * settles the screens and acts as the user would, typing, tapping or pressing done on a field
 * named by id or text. A route starts from the chooser, from AuthWrapper.startLogin, or from an
 * activity launched directly. Before each route, the test puts accounts, phones or failures into
 * the server that Host.serve starts per test. Codes the server sent are read back from it and
 * typed in. assertSignedIn ties a finished screen to the server's issued tokens through the stored
 * account bundle.
 */
package ru.pelraro.auth;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ru.pelraro.otvet.authLibWrapper.AuthWrapper;
import ru.pelraro.otvet.authLibWrapper.MailRuServiceChooserActivity;
import ru.pelraro.otvet.authLibWrapper.MailRuSmsLoginActivity;
import start.Host;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in routes of the e-mail service chooser, each from the chooser to a signed-in result. */
@RunWith(RobolectricTestRunner.class)
public class SignInRoutesTest {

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

    /**
     * Sends the chooser's action restricted to the app's package and returns whatever activity is
     * showing once settle(5000) ends.
     */
    private Activity openChooser() throws Exception {
        host.launch(MailRuServiceChooserActivity.class,
                new Intent("ru.pelraro.auth.CHOOSE_EMAIL_SERVICE").setPackage("ru.pelraro.otvet"));
        return host.settle(5000);
    }

    /** Signed in: the screen ended with RESULT_OK, the account is stored and its token is the server's. */
    private void assertSignedIn(Activity screen, String email) {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The bundle is loaded by email and its token sits under the "authtoken" key. A token the
        // server never issued looks up null, and the .email dereference then fails the test.
        android.os.Bundle stored = AuthWrapper.loadAccountBundle(screen, email);
        assertNotNull(stored);
        assertEquals(email, server.app.signInTokens.get(stored.getString("authtoken")).email);
    }

    @Test
    public void chooserListsTheServicesAndOpensRegistration() throws Exception {
        openChooser();
        List<String> screen = host.screen();
        int google = screen.indexOf("google.com");
        // The list itself is the failure message. The required order is my.com, then google.com,
        // then outlook.com, and the "Other" entry must be present.
        assertTrue(screen.toString(), screen.indexOf("my.com") >= 0 && google > screen.indexOf("my.com")
                && screen.indexOf("outlook.com") > google && screen.contains("Other"));
        assertTrue(host.act("tap registration_button") instanceof ru.pelraro.registration.RegistrationActivity);
    }

    @Test
    public void phoneSignInFromTheLoginScreenWithOneMailbox() throws Exception {
        AuthWrapper.startLogin(org.robolectric.RuntimeEnvironment.getApplication(), authorized -> { });
        Activity login = host.settle(5000);
        // A phone number in the login field with no password passes the login check and leads to
        // the SMS screen.
        host.act("type mailapp_login_field +79001112233");
        Activity sms = host.act("done mailapp_password_field");
        assertTrue(sms instanceof MailRuSmsLoginActivity);
        List<String> screen = host.screen();
        assertTrue(screen.toString(), screen.contains("Enter the 6-digit code sent to +79001112233"));
        // sentCodes is keyed by the number without its leading '+'.
        host.act("type routes_step_field " + server.oauth.sentCodes.get("79001112233"));
        host.act("tap routes_step_button");
        assertSignedIn(sms, "user@pelraro.ru");
        // Handed back to the login screen, the result becomes the app's session.
        shadowOf(login).receiveResult(new Intent(sms.getIntent()).setComponent(null), Activity.RESULT_OK, shadowOf(sms).getResultIntent());
        host.settle(5000);
        assertTrue(login.isFinishing());
        // Only one session is expected, so the first value in the map is the one this sign-in
        // created.
        assertEquals("user@pelraro.ru", server.app.sessions.values().iterator().next().email);
    }

    @Test
    public void googleSignInWithDeviceAccount() throws Exception {
        // The device holds a com.google account, and the server gets a mailbox of the same name so
        // that the exchange has an account to resolve.
        shadowOf(android.accounts.AccountManager.get(org.robolectric.RuntimeEnvironment.getApplication()))
                .addAccount(new android.accounts.Account("ann@gmail.com", "com.google"));
        server.app.addAccount("ann@gmail.com", "unused");
        openChooser();
        // Tapping google.com opens a picker whose rows list the device's Google accounts by name.
        Activity picker = host.act("tap google.com");
        assertTrue(host.screen().toString(), host.screen().contains("ann@gmail.com"));
        host.act("tap ann@gmail.com");
        assertSignedIn(picker, "ann@gmail.com");
        // Google's code exchange was reached over https through the stand-in.
        assertEquals(1, server.oauth.googleRefreshTokens.size());
    }

    @Test
    public void chooserPasswordPageShowsARefusalThenSignsIn() throws Exception {
        openChooser();
        host.act("tap pelraro.ru");
        host.act("type mailapp_login_field user@pelraro.ru");
        // wrong7 is refused first while the login screen stays open; the second try with secret1
        // ends it.
        host.act("type mailapp_password_field wrong7");
        Activity login = host.act("done mailapp_password_field");
        assertTrue(host.screen().contains("Wrong login or password"));
        host.act("type mailapp_password_field secret1");
        host.act("done mailapp_password_field");
        assertTrue(login.isFinishing());
        // The server's request log must show that the refresh_auth path was called during this
        // route.
        assertTrue(server.log.stream().anyMatch(request -> request.path.equals("/api/v2/refresh_auth")));
    }

    @Test
    public void outlookSignInNeedsTheServiceToken() throws Exception {
        Activity chooser = openChooser();
        host.act("tap outlook.com");
        // Without a service token, tapping outlook.com only shows this toast.
        assertEquals("Could not sign in with this service", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        server.app.addAccount("olga@outlook.com", "unused");
        android.os.Bundle token = new android.os.Bundle();
        // The token is issued by the server's oauth side for this mailbox and passed in under the
        // key the OUTLOOK_OAUTH type reads, bypassing the service's own screen.
        token.putString("BUNDLE_PARAM_TOKEN", server.oauth.issueOutlookToken("olga@outlook.com"));
        ((MailRuServiceChooserActivity) chooser).loginWithAuthTypeAndBundle("olga@outlook.com", null,
                Authenticator.Type.OUTLOOK_OAUTH, token);
        host.settle(5000);
        assertSignedIn(chooser, "olga@outlook.com");
    }

    @Test
    public void legacyLoginPageSignsIn() throws Exception {
        host.launch(ru.pelraro.contentapps.engine.activity.LoginPage.class, new Intent());
        // The fields and the button are found by the ids login, passwd and enter.
        host.act("type login user@pelraro.ru");
        host.act("type passwd secret1");
        Activity page = host.act("tap enter");
        assertTrue(page.isFinishing());
        assertEquals("user@pelraro.ru", server.app.sessions.values().iterator().next().email);
    }

    @Test
    public void phoneWithSeveralMailboxesPicksOne() throws Exception {
        server.app.addAccount("kate@pelraro.ru", "unused");
        // One phone number now maps to two mailboxes, which makes the route end on a picker rather
        // than signing in at once.
        server.oauth.phones.put("79007770000", new java.util.ArrayList<>(List.of("user@pelraro.ru", "kate@pelraro.ru")));
        openChooser();
        host.act("tap my.com");
        // The my.com route takes the number and then the code through the same field and button.
        host.act("type routes_step_field 79007770000");
        host.act("tap routes_step_button");
        host.act("type routes_step_field " + server.oauth.sentCodes.get("79007770000"));
        Activity picker = host.act("tap routes_step_button");
        assertTrue(picker instanceof ru.pelraro.otvet.authLibWrapper.MailRuPickAccountActivity);
        host.act("tap kate@pelraro.ru");
        assertSignedIn(picker, "kate@pelraro.ru");
    }

    @Test
    public void twoFactorSecondStepFromLoginScreen() throws Exception {
        AuthWrapper.startLogin(org.robolectric.RuntimeEnvironment.getApplication(), authorized -> { });
        host.settle(5000);
        host.act("type mailapp_login_field two@pelraro.ru");
        host.act("type mailapp_password_field secret2");
        Activity step = host.act("done mailapp_password_field");
        assertTrue(step + " " + host.screen(), step instanceof ru.pelraro.otvet.authLibWrapper.MailRuSecondStepActivity);
        host.act("type routes_step_field 000000");
        // A wrong code keeps the same activity in front and shows the refusal text instead of
        // moving on.
        assertTrue(host.act("tap routes_step_button") == step);
        assertTrue(host.screen().contains("Wrong login or password"));
        // The right code is the one the server's auth side recorded for this login.
        host.act("type routes_step_field " + server.auth.secondStepCodes.get("two@pelraro.ru"));
        host.act("tap routes_step_button");
        assertSignedIn(step, "two@pelraro.ru");
    }

    @Test
    public void mrimDisabledNoticeEndsUnsigned() throws Exception {
        host.launch(ru.pelraro.otvet.authLibWrapper.MailRuMrimDisabledActivity.class,
                new Intent("ru.pelraro.auth.MRIM_DISABLED").putExtra("authAccount", "ann@pelraro.ru"));
        // The notice names the mailbox passed in the authAccount extra.
        assertTrue(host.screen().contains("Signing in to ann@pelraro.ru this way is switched off"));
        Activity notice = host.act("tap OK");
        assertTrue(notice.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(notice).getResultCode());
    }

    @Test
    public void legacyLoginPageSignsInWithDeviceAccountToken() throws Exception {
        android.accounts.Account device = new android.accounts.Account("user@pelraro.ru", "ru.pelraro");
        android.accounts.AccountManager manager =
                android.accounts.AccountManager.get(org.robolectric.RuntimeEnvironment.getApplication());
        shadowOf(manager).addAccount(device);
        // The device account's token is a real sign-in token from the server, so the page can sign
        // in without any password being typed.
        manager.setAuthToken(device, "ru.pelraro", server.app.signIn("user@pelraro.ru", "secret1"));
        Activity page = host.launch(ru.pelraro.contentapps.engine.activity.LoginPage.class, new Intent());
        // The account dialog offers the device's accounts; its row takes the tap.
        android.view.View row = host.find("user@pelraro.ru");
        while (row.getTag() == null) row = (android.view.View) row.getParent();
        // The account name is found as a text view, and the loop walks up its parents to the first
        // view with a tag, which is the row that handles the tap.
        row.performClick();
        host.settle(5000);
        assertTrue(page.isFinishing());
        assertEquals("user@pelraro.ru", server.app.sessions.values().iterator().next().email);
    }
}
