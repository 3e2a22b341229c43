/*
 * Checks the sign-in rules against a test server started fresh for each test. The phone route is
 * driven through SmsAuthStrategy, the O2 exchange through a subclass of ExternalO2AuthStrategy,
 * and the sign-in kind through Authenticator.Type and Authenticator.getType. Each phone sign-in
 * first asks for a code with no password, then reads the code the server recorded as sent, then
 * signs in with it, so those calls must run in that order. The server's tables of sent codes,
 * phone tokens, phones and O2 refresh tokens are read directly, and one is changed, to steer and
 * check the branches.
 */
package ru.pelraro.auth;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ru.pelraro.Credentials;
import ru.pelraro.auth.request.CgiOAuthRequest;
import ru.pelraro.auth.request.OutlookOAuthCodeRequest;
import start.Host;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

/** The rules the sign-in routes rest on: the phone sign-in's branches, the O2 code exchange, sign-in kinds. */
@RunWith(RobolectricTestRunner.class)
public class SignInRulesTest {

    /**
     * Replaced in setUp and stopped in tearDown, so no test sees codes, tokens or phones left
     * behind by another.
     */
    StandInServer server;
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Host.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The SMS strategy reads the phone under "sms_phone" and the code under
     * "BUNDLE_PARAM_PASSWORD". A null code makes the call a code request rather than a sign-in,
     * which is how codeSentTo and the bad-phone check use it.
     */
    private Bundle phoneSignIn(String phone, String code) throws Exception {
        Bundle options = new Bundle();
        options.putString("sms_phone", phone);
        options.putString("BUNDLE_PARAM_PASSWORD", code);
        return new SmsAuthStrategy(new DefaultAuthTypeResolver())
                .authenticate(context, new AccountInfo(phone, "ru.pelraro"), options);
    }

    /**
     * The first call's result is dropped. Only the code the server stored for this phone matters,
     * so the server must have recorded it by the time this call returns.
     */
    private String codeSentTo(String phone) throws Exception {
        phoneSignIn(phone, null);
        return server.oauth.sentCodes.get(phone);
    }

    @Test
    public void phoneSignInBranchesByMailboxCount() throws Exception {
        // No mailbox: registration, with the phone, the code and the phone token.
        String code = codeSentTo("79005550000");
        // The registration intent is nested two levels deep: the result's KEY_INTENT intent
        // carries it as the extra "login_extra_registration".
        Intent registration = ((Intent) phoneSignIn("79005550000", code).getParcelable(AccountManager.KEY_INTENT))
                .getParcelableExtra("login_extra_registration");
        assertEquals("ru.pelraro.auth.REGISTRATION", registration.getAction());
        assertEquals(code, registration.getStringExtra("sms_code"));
        // The phone token in the intent must map back to this phone in the server's table, which
        // ties the token to the number just verified.
        assertEquals("79005550000", server.oauth.phoneTokens.get(registration.getStringExtra("phone_token")));

        // One mailbox: signed in to it as an SMS account.
        Bundle one = phoneSignIn("79001112233", codeSentTo("79001112233"));
        // With a single mailbox on the phone, the result names the account directly instead of
        // carrying an intent.
        assertEquals("user@pelraro.ru", one.getString(AccountManager.KEY_ACCOUNT_NAME));
        // The same "mailru_accountType" key is what Authenticator.getType reads back as Type.SMS
        // in the last test.
        assertEquals("sms", one.getString("mailru_accountType"));

        // Several: the picker, with all of them.
        server.oauth.phones.put("79007770000", new java.util.ArrayList<>(List.of("user@pelraro.ru", "two@pelraro.ru")));
        Intent pick = ((Intent) phoneSignIn("79007770000", codeSentTo("79007770000"))
                .getParcelable(AccountManager.KEY_INTENT)).getParcelableExtra("login_extra_pick_account");
        assertEquals("com.my.auth.PICK_ACCOUNT", pick.getAction());
        // The picker must list every mailbox, in the server's order.
        assertEquals(List.of("user@pelraro.ru", "two@pelraro.ru"), pick.getStringArrayListExtra("emails"));
    }

    @Test
    public void phoneSignInRefusesAWrongOrUsedCode() throws Exception {
        String code = codeSentTo("79001112233");
        // Picks a code that always differs from the real one: 111111 if the sent code is 000000,
        // otherwise 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals(22, phoneSignIn("79001112233", wrong).getInt(AccountManager.KEY_ERROR_CODE));
        // The right code succeeds once here. Reusing it on the next line gets error 22, just as a
        // wrong code does, so a code is spent on first use.
        phoneSignIn("79001112233", code);
        assertEquals(22, phoneSignIn("79001112233", code).getInt(AccountManager.KEY_ERROR_CODE));
        // A bad phone: the code request's error travels in the reply intent.
        Intent reply = phoneSignIn("123", null).getParcelable(AccountManager.KEY_INTENT);
        assertEquals(400, reply.getIntExtra(AccountManager.KEY_ERROR_CODE, 0));
        assertEquals("invalid phone", reply.getStringExtra(AccountManager.KEY_ERROR_MESSAGE));
    }

    @Test
    public void o2ExchangeTradesTheProviderTokenForO2Tokens() throws Exception {
        final Credentials outlook = new Credentials("outlook-client", "outlook-secret", "wl.imap", "https://app/redirect");
        // The override makes the strategy send the provider token with the O2 app id and the
        // Outlook credentials. The AuthApplication it is handed is ignored here.
        ExternalO2AuthStrategy o2 = new ExternalO2AuthStrategy(null) {
            @Override
            CgiOAuthRequest createRequest(Context c, AccountInfo info, String token, AuthApplication app, Bundle o) {
                return new OutlookOAuthCodeRequest(createDialog(c), new Credentials("o2-app", null, null, null), token, outlook);
            }
        };
        // A lambda returning another lambda of (type, context), so every sign-in kind gets the
        // same O2 credentials.
        AuthApplication application = () -> (type, c) -> new Credentials("o2-app", "o2-secret", "mail", "https://app/o2");
        AccountInfo olga = new AccountInfo("olga@outlook.com", "ru.pelraro");

        // The server issues a provider token for olga. The strategy trades it and returns the O2
        // refresh token under KEY_PASSWORD, which the server maps back to olga.
        Bundle result = o2.performAuth(context, olga, new Bundle(),
                server.oauth.issueExternalToken("olga@outlook.com", false), application);
        assertEquals("olga@outlook.com", server.oauth.o2RefreshTokens.get(result.getString(AccountManager.KEY_PASSWORD)));
        assertEquals(3600, result.getLong(ActionCallbacks.KEY_EXPIRES_IN));

        // A token the server never issued is refused with error 22 and no auth token.
        Bundle refused = o2.performAuth(context, olga, new Bundle(), "not-a-token", application);
        assertEquals(22, refused.getInt(AccountManager.KEY_ERROR_CODE));
        assertNull(refused.getString(AccountManager.KEY_AUTHTOKEN));
    }

    @Test
    public void signInKindFromItsNameOrTheLogin() {
        assertEquals(Authenticator.Type.OUTLOOK_OAUTH, Authenticator.Type.parse("outlook_oauth"));
        // parse accepts the lower-case name "outlook_oauth" but throws for "OAUTH", the upper-case
        // spelling of an existing constant.
        assertThrows(IllegalArgumentException.class, () -> Authenticator.Type.parse("OAUTH"));
        // Unlike parse, fromString accepts null and falls back to DEFAULT.
        assertEquals(Authenticator.Type.DEFAULT, Authenticator.Type.fromString(null));
        // With null options, getType decides from the login alone. A leading plus with digits
        // gives SMS, a mixed-case address with a trailing space still gives OAUTH, and the app's
        // own domain gives DEFAULT.
        assertEquals(Authenticator.Type.SMS, Authenticator.getType("+79001112233", null));
        assertEquals(Authenticator.Type.OAUTH, Authenticator.getType("Ann@Gmail.com ", null));
        assertEquals(Authenticator.Type.OUTLOOK_OAUTH, Authenticator.getType("olga@hotmail.com", null));
        assertEquals(Authenticator.Type.DEFAULT, Authenticator.getType("user@pelraro.ru", null));
        Bundle options = new Bundle();
        // An explicit "sms" account type in the options overrides the DEFAULT that the login alone
        // gives.
        options.putString("mailru_accountType", "sms");
        assertEquals(Authenticator.Type.SMS, Authenticator.getType("user@pelraro.ru", options));
    }
}
