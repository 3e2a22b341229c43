/*
 * Checks the app's start under Robolectric: the launcher loads categories and error texts, then
 * hands over to the main screen. If error texts cannot be had, the launcher closes instead. When
 * OtvetApp.onCreate runs again, it restores a stored session or signs in from a stored account
 * bundle. A server from Host.serve is started before each test and stopped after it.
 */
package ru.pelraro.otvet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.otvet.api.OtvetCategory;
import ru.pelraro.otvet.authLibWrapper.AuthWrapper;
import ru.pelraro.otvet.session.AuthSession;
import ru.pelraro.otvet.session.Credentials;
import start.Host;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: launcher → categories and error texts → main screen; a stored account at start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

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

    @Test
    public void startOpensMainScreenWithFirstCategoryAndDrawer() throws Exception {
        host.launch(SartActivtiy.class, new Intent(Intent.ACTION_MAIN));
        // settle waits up to 20 s and returns the activity then in front, expected to be the main
        // screen.
        MainActivity main = (MainActivity) host.settle(20000);

        // The "all questions" entry is put first, so its page (the site root) opens.
        List<OtvetCategory> categories = app.getCategories();
        // Id -1 is the all-questions entry, placed ahead of the server's categories.
        assertEquals("-1", categories.get(0).id);
        assertEquals("Computers", categories.get(1).name);
        assertEquals("http://qa1.example/?webview=1", shadowOf(main.webView).getLastLoadedUrl());
        // Host.texts collects the drawer's texts; on failure the message lists them.
        List<String> drawer = new ArrayList<>(Host.texts(main.sidebarMenu));
        assertTrue(drawer.toString(), drawer.containsAll(List.of("All questions", "Computers", "Cooking", "Travel")));
    }

    @Test
    public void startFinishesWhenNoErrorTextsCanBeHad() throws Exception {
        // Both sources fail: the server's error texts are down and the saved errors.json copy is
        // deleted.
        server.app.errorsDown = true;
        new java.io.File(app.getFilesDir(), "errors.json").delete();
        Activity launcher = host.launch(SartActivtiy.class, new Intent(Intent.ACTION_MAIN));
        host.settle(20000);

        // The launcher finishes while still being the front activity, so no main screen opened.
        assertTrue(launcher.isFinishing());
        assertEquals(launcher, host.activity());
    }

    @Test
    public void storedSessionIsRestoredAndItsCookiesSynced() throws Exception {
        // Stores an account with ready credentials, so no sign-in request is needed on start.
        app.setAccount(new AuthSession("user@pelraro.ru", "secret1", new Credentials("mp", "tok1", "salt1", "1000")));
        // The password is kept encrypted.
        assertFalse(app.getPreferences().getAll().toString().contains("secret1"));

        // Runs the app's start again so it reads what setAccount stored.
        app.onCreate();
        host.settle(5000);

        assertEquals("secret1", app.getAccount().getPassword());
        // The restored token is set as the ot cookie for pelraro.ru.
        assertTrue(CookieManager.getInstance().getCookie("pelraro.ru").contains("ot=tok1"));
    }

    @Test
    public void storedAccountBundleSignsInThroughRefreshAuth() throws Exception {
        // No stored session, so only the bundle saved below can sign the app in.
        app.setAccount(null);
        String signInToken = server.app.signIn("user@pelraro.ru", "secret1");
        Bundle account = new Bundle();
        account.putString("authAccount", "user@pelraro.ru");
        account.putString("password", "secret1");
        account.putString("authtoken", signInToken);
        assertTrue(AuthWrapper.saveAccount(app, account));

        app.onCreate();
        host.settle(5000);

        AuthSession session = app.getAccount();
        // The bundle's authtoken becomes the session's mpop, and refresh_auth supplies the token
        // and the server's user id.
        assertEquals(signInToken, session.getCredentials().mpop);
        assertNotNull(session.getCredentials().token);
        assertEquals(server.app.accounts.get("user@pelraro.ru").id, session.getCredentials().userId);
    }
}
