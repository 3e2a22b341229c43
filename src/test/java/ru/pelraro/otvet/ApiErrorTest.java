/*
 * Checks the app API's error handling in two ways: through the UI against the test server, and by
 * calling Api.errorMessage directly on replies made by reply. The second test clears the server's
 * sessions and sign-in tokens so the next call fails. It then counts logged requests by path to
 * prove there was exactly one extra refresh_auth call and a single repeat of addans.
 */
package ru.pelraro.otvet;

import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.SocketException;

import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponse;
import ru.pelraro.otvet.authLibWrapper.AuthWrapper;
import start.Host;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Error replies of the app API: their texts from the error list, and the silent re-login on session errors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApiErrorTest {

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
     * Builds an ApiResponse with only status and errid set, enough to drive errorMessage without
     * the server.
     */
    static ApiResponse reply(int status, int errid) {
        ApiResponse reply = new ApiResponse();
        reply.status = status;
        reply.errid = errid;
        return reply;
    }

    /**
     * Scans the whole server log on every call, so counts include requests made earlier in the
     * same test. Callers compare against a count taken beforehand.
     */
    long calls(String path) {
        return server.log.stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void errorReplyShowsItsTextFromTheErrorList() throws Exception {
        MainScreens.signIn(server, "user@pelraro.ru", "secret1");
        MainActivity main = MainScreens.open(host, "http://qa1.example/question/2");
        // Votes for the same option twice. The first round records the vote and the second gets
        // the server's refusal, whose text must then be on screen.
        for (int i = 0; i < 2; i++) {
            // The second time from the page opened afresh.
            if (i > 0) host.act("open http://otvet.pelraro.ru/question/2");
            host.act("tap vote_open");
            host.act("tap macOS");
            host.act("tap vote_send");
        }
        assertTrue(host.screen().toString(), host.screen().contains("You have already voted"));
        // Option 2 of question 2 still has one voter, so the repeat vote was not stored.
        assertEquals(1, server.app.questions.get(2).options.get(2).voters.size());

        String generic = main.getString(R.string.error);
        // errid 207 has its own text in the error list. An errid absent from the list, such as
        // 9999, falls back to the generic R.string.error.
        assertEquals("Only the author can add to the question", Api.errorMessage(main, reply(403, 207), null));
        assertEquals(generic, Api.errorMessage(main, reply(403, 9999), null));
        // An exception with no reply gives the no-network text. A status-200 reply with errid 0
        // gives an empty string.
        assertEquals(main.getString(R.string.no_network_connection),
                Api.errorMessage(main, null, new SocketException("http response code: 502")));
        assertEquals("", Api.errorMessage(main, reply(200, 0), null));
    }

    @Test
    public void sessionErrorSignsInAgainSilentlyAndRepeatsTheCall() throws Exception {
        MainScreens.signIn(server, "user@pelraro.ru", "secret1");
        Bundle account = new Bundle();
        account.putString(AuthWrapper.KEY_AUTH_ACCOUNT, "user@pelraro.ru");
        account.putString(AuthWrapper.KEY_PASSWORD, "secret1");
        account.putString(AuthWrapper.KEY_ACCOUNT_TYPE, "ru.pelraro");
        // The saved account keeps the password, so the silent re-login has something to sign in
        // with.
        AuthWrapper.saveAccount(app, account);
        MainActivity main = MainScreens.open(host, "http://qa1.example/question/1");
        // The server ends every app session and sign-in: the next call gets errid 101.
        server.app.sessions.clear();
        server.app.signInTokens.clear();
        // Taken before the send, so the later check counts only the refresh caused by the failed
        // call.
        long refreshes = calls("/api/v2/refresh_auth");

        host.act("type answer_form_text Sixteen gigabytes at least.");
        host.act("tap answer_form_send");
        // The silent re-login runs in the background: give it time on a loaded machine.
        for (long end = System.currentTimeMillis() + 15000;
             calls("/api/v2/addans") < 2 && System.currentTimeMillis() < end; ) {
            host.settle(500);
        }
        // The two addans calls are the failed one and its repeat after re-login. The stored answer
        // text shows the repeat carried the form's content, and the activity check shows no
        // sign-in screen took over.
        assertEquals(2, calls("/api/v2/addans"));
        assertEquals(refreshes + 1, calls("/api/v2/refresh_auth"));
        assertEquals("Sixteen gigabytes at least.", server.app.questions.get(1).answers.get(1).text);
        assertEquals(MainActivity.class, host.activity().getClass());
    }
}
