/*
 * Checks the pieces the password sign-in is built from, with a local server that Host.serve starts
 * before each test and stops after it. The URL signature is compared with an MD5 computed here.
 * The login check, the error texts and the pairing of form fields are called directly, with no
 * request. The default strategy's authenticate is then run against the server's accounts so that
 * each kind of reply takes its own branch. The last test points the auth host at a closed port and
 * clears the proxy setting only for that one sign-in.
 */
package ru.pelraro.auth;

import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import ru.pelraro.PreferenceHostProvider;
import ru.pelraro.UrlSigner;
import ru.pelraro.ids.ResourceIds;
import start.Host;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The rules the password sign-in rests on: signature, login check, error texts, security tokens, reply branches. */
@RunWith(RobolectricTestRunner.class)
public class PasswordSignInRulesTest {

    StandInServer server;
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Host.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * BigInteger drops leading zero bytes, so a digest that starts with 0x0a would print as 31 hex
     * digits; %032x pads it back to 32, and signum 1 keeps the value positive.
     */
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void signatureIsTheMd5OfTheSortedDecodedQueryAndTheSalt() throws Exception {
        // The names are b, Login, a, a, c. 'L' is 76 and 'a' is 97, so Login sorts first. The two
        // a values keep the order 1 then 0. The pairs are joined with & and the salt is appended
        // with no separator.
        Uri uri = Uri.parse("http://auth.example/cgi-bin/auth?b=2&Login=ann%40pelraro.ru&a=1&a=0&c=x%20y");
        // Names sorted by code point (upper case first), repeated names in their order, values decoded.
        assertEquals(md5("Login=ann@pelraro.ru&a=1&a=0&b=2&c=x ySIGNING_SALT_PLACEHOLDER"), new UrlSigner(uri).sign());
    }

    @Test
    public void credentialsAreCheckedBeforeAnyRequest() {
        // A valid login is an address with a dotted domain and no spaces, and it needs a non-empty
        // password; the next four lines each break one of these.
        assertTrue(Authenticator.isValidCredentials("user@pelraro.ru", "x"));
        assertFalse(Authenticator.isValidCredentials("user@pelraro.ru", ""));
        assertFalse(Authenticator.isValidCredentials("user@pelraro", "x"));
        assertFalse(Authenticator.isValidCredentials("user@pelraro.ru x", "x"));
        assertFalse(Authenticator.isValidCredentials("", "x"));
        // Phone and Google sign-ins need no password here.
        assertTrue(Authenticator.isValidCredentials("+79001112233", null));
        assertTrue(Authenticator.isValidCredentials("ann@gmail.com", null));
        assertFalse(Authenticator.isValidCredentials("12345", null));
    }

    @Test
    public void errorTextsNameTheMailboxWhereTheyShouldAndFallBackTo709() {
        // Codes 805 and 712 put the mailbox into the text, while 429 gives a fixed text.
        assertEquals("The mail server rejected the password for ann@x.ru",
                AuthErrors.getErrorMessage(context, "ann@x.ru", 805));
        assertEquals("The mailbox ann@x.ru needs to be confirmed on the website",
                AuthErrors.getErrorMessage(context, "ann@x.ru", 712));
        assertEquals("Too many attempts. Try again later", AuthErrors.getErrorMessage(context, "ann@x.ru", 429));
        // Code 0 yields the same text as 709, checked here with the login "a".
        assertEquals(AuthErrors.getErrorMessage(context, "a", 709), AuthErrors.getErrorMessage(context, "a", 0));
    }

    @Test
    public void securityTokensAreGivenInCompletePairs() {
        // Each callback is recorded as one string, so the order of events and their arguments can
        // be compared as a list.
        final List<String> got = new ArrayList<>();
        FormFieldParser parser = new FormFieldParser(new FormResultListener() {
            public void onSentMessage(String sign, String token) { got.add("sent " + sign + " " + token); }
            public void onMovedMessage(String sign, String token) { got.add("moved " + sign + " " + token); }
            public void onBounceMessage(String sign, String token) { got.add("bounce " + sign + " " + token); }
        });
        // Only the sent pair is complete here, so it gives one event. The move pair lacks its
        // token and reports nothing, and form_sign_other matches no kind. The spaces around the
        // first comma are accepted.
        parser.parseForm("{\"form_token_sentmsg\": \"t1\" ,\"form_sign_sentmsg\":\"s1\",\"form_sign_movemsg\":\"m1\","
                + "\"form_sign_other\":\"o\"}");
        assertEquals(List.of("sent s1 t1"), got);
        // Fields are kept: the missing half of the move pair completes it.
        got.clear();
        parser.parseForm("{\"form_token_movemsg\":\"m2\"}");
        // The sent pair is reported again because it is still stored, so after clear() it
        // reappears ahead of the newly completed move pair.
        assertEquals(List.of("sent s1 t1", "moved m1 m2"), got);
    }

    /**
     * Puts the password into the options under KEY_PASSWORD and runs the DEFAULT strategy for the
     * login with account type ru.pelraro. Failed replies come back as bundles, while blocked or
     * unreachable servers throw NetworkErrorException.
     */
    private Bundle signIn(String login, String password) throws NetworkErrorException {
        Bundle options = new Bundle();
        options.putString(DefaultAuthStrategy.KEY_PASSWORD, password);
        return Authenticator.Type.DEFAULT.getStrategy().authenticate(context, new AccountInfo(login, "ru.pelraro"), options);
    }

    @Test
    public void eachReplyStatusTakesItsBranch() throws Exception {
        Bundle ok = signIn("user@pelraro.ru", "secret1");
        // The returned auth token must be a key in the server's issued sign-in tokens, and it must
        // map to this login.
        assertEquals("user@pelraro.ru", server.app.signInTokens.get(ok.getString(AccountManager.KEY_AUTHTOKEN)).email);
        assertEquals("user@pelraro.ru", ok.getString(AccountManager.KEY_ACCOUNT_NAME));
        assertEquals("ru.pelraro", ok.getString(AccountManager.KEY_ACCOUNT_TYPE));
        assertEquals("secret1", ok.getString(AccountManager.KEY_PASSWORD));
        assertEquals("default", ok.getString("mailru_accountType"));

        // A wrong password and an unknown login both yield error code 22, so the reply does not
        // reveal which was wrong.
        assertEquals(22, signIn("user@pelraro.ru", "nope").getInt(AccountManager.KEY_ERROR_CODE));
        assertEquals(22, signIn("nobody@pelraro.ru", "secret1").getInt(AccountManager.KEY_ERROR_CODE));

        // The default given here is true, so the test passes only if the bundle explicitly holds
        // false for this mailbox on an outside mail host.
        assertFalse(signIn("olga@mail-host.example", "secret3").getBoolean("LOGIN_EXTRA_MAIL_SERVER_SETTINGS_PARAM", true));

        Intent secondStep = signIn("two@pelraro.ru", "secret2").getParcelable(AccountManager.KEY_INTENT);
        assertEquals("ru.pelraro.auth.MAIL_SECOND_STEP", secondStep.getAction());
        assertEquals("secret2", secondStep.getStringExtra(AccountManager.KEY_PASSWORD));
        assertNotNull(secondStep.getStringExtra("secstep_cookie"));

        Intent register = signIn("ivan@outside.example", "outside1").getParcelable(AccountManager.KEY_INTENT);
        assertEquals("ru.pelraro.auth.DOREGISTRATION", register.getAction());
        // DoregistrationParameter is an app Parcelable, so the extras need the app's class loader
        // before getParcelableExtra can rebuild it.
        register.setExtrasClassLoader(DoregistrationParameter.class.getClassLoader());
        assertEquals("ivan@outside.example", ((DoregistrationParameter) register.getParcelableExtra("DoregistrationParam")).email);

        // Five recorded failures make the server refuse even the right password, and the refusal
        // arrives as an exception carrying its text.
        server.auth.failures.put("user@pelraro.ru", 5);
        NetworkErrorException blocked = assertThrows(NetworkErrorException.class, () -> signIn("user@pelraro.ru", "secret1"));
        assertEquals("This mailbox is blocked for too many sign-in attempts", blocked.getMessage());

        // No auth server answers: a port nothing listens on, reached directly.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(PreferenceHostProvider.HOST_KEY_PREFIX + "auth", "127.0.0.1:1").commit();
        String proxy = System.clearProperty("http.proxyHost");
        try {
            NetworkErrorException down = assertThrows(NetworkErrorException.class, () -> signIn("user@pelraro.ru", "secret1"));
            assertEquals(context.getString(ResourceIds.ioErrorMessage), down.getMessage());
        } finally {
            System.setProperty("http.proxyHost", proxy);
        }
    }
}
