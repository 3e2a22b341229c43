package ru.pelraro.registration;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.pelraro.otvet.OtvetApp;
import ru.pelraro.otvet.authLibWrapper.AuthWrapper;
import ru.pelraro.otvet.authLibWrapper.MailRuConfirmationActivity;
import ru.pelraro.otvet.authLibWrapper.MailRuLoginActivity;
import ru.pelraro.otvet.authLibWrapper.MailRuServiceChooserActivity;
import ru.pelraro.registration.ui.DoregistrationActivity;
import start.Host;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The registration jobs, from the login screen's register link through the screens the app opens. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobsTest {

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

    /** The login screen as the app opens it, then its register link. */
    private Activity openRegistration() throws Exception {
        // The callback ignores its result; the tests check the screens instead.
        AuthWrapper.startLogin(OtvetApp.get(), successful -> { });
        Activity login = host.settle(10000);
        assertTrue(login instanceof MailRuLoginActivity);
        host.act("tap register");
        assertTrue(host.activity() instanceof RegistrationActivity);
        return host.activity();
    }

    /** The e-mail service chooser as the sign-in library opens it, then its registration button. */
    private void openRegistrationFromChooser() throws Exception {
        // setPackage keeps the chooser intent to this app's package.
        host.launch(MailRuServiceChooserActivity.class,
                new Intent("ru.pelraro.auth.CHOOSE_EMAIL_SERVICE").setPackage("ru.pelraro.otvet"));
        host.settle(5000);
        host.act("tap registration_button");
        assertTrue(host.activity() instanceof RegistrationActivity);
    }

    private void fillForm(String first, String last, String login, String password) throws Exception {
        host.act("type first_name " + first);
        host.act("type last_name " + last);
        host.act("type email " + login);
        host.act("type passwordInput " + password);
        host.act("tap agreement_checkbox");
    }

    @Test
    public void newUserRegistersWithCaptchaAndIsSignedIn() throws Exception {
        openRegistration();
        fillForm("Anna", "Petrova", "anna.new", "Kx7-mountain");
        host.act("tap next_button");
        assertTrue(host.activity() instanceof MailRuConfirmationActivity);
        // code_alternative_action switches the confirmation to a captcha picture, which must have
        // loaded a drawable.
        host.act("tap code_alternative_action");
        ImageView picture = (ImageView) host.find("captcha_image");
        assertNotNull(picture.getDrawable());

        // A wrong code reloads the picture; the right one creates the account and signs it in.
        String first = server.reg.lastCaptcha;
        // Enter on the empty field sends nothing; Enter on a hardware keyboard sends the code once.
        host.act("enter captcha_code");
        // The wrong code is whichever of 0000 and 1111 differs from the captcha just served, so it
        // can never match by chance.
        host.act("type captcha_code " + (first.equals("0000") ? "1111" : "0000"));
        host.act("enter captcha_code");
        // Only the Enter after typing reaches /api/v1/user/signup/confirm, exactly once, despite
        // two Enter presses.
        assertEquals(1, server.log.stream().filter(r -> r.path.equals("/api/v1/user/signup/confirm")).count());
        // The screen is still confirmation after the wrong code, so lastCaptcha is read again for
        // the right one.
        assertTrue(host.screen().toString(), host.activity() instanceof MailRuConfirmationActivity);
        host.act("type captcha_code " + server.reg.lastCaptcha);
        host.act("tap confirm_button");

        // Three checks follow: the server holds the account, the app is signed in as it, and the
        // chosen password signs in.
        assertNotNull(server.app.accounts.get("anna.new@pelraro.ru"));
        assertEquals("anna.new@pelraro.ru", OtvetApp.get().getAccount().getLogin());
        assertNotNull(server.app.signIn("anna.new@pelraro.ru", "Kx7-mountain"));
    }

    @Test
    public void formChecksFieldsAndOffersFreeLoginsForATakenOne() throws Exception {
        openRegistration();
        host.act("type first_name Anna");
        // Typing the first name Anna alone has already ticked sexFemale.
        assertTrue(((RadioButton) host.find("sexFemale")).isChecked());
        host.act("tap birthDate");
        ((DatePicker) host.find("date_picker")).updateDate(1990, 2, 5);
        // OK confirms the picked day, and birthDate then shows the year 1990.
        host.act("tap OK");
        assertTrue(((TextView) host.find("birthDate")).getText().toString().contains("1990"));

        // A bad surname shows its validator's message; next is refused while the agreement is not ticked.
        host.act("type last_name Pe<tr");
        host.act("type email user");
        host.act("type passwordInput Kx7-mountain");
        // Entering the empty e-mail field already asked for free logins; next asks nothing more.
        long asked = server.log.stream().filter(r -> r.path.endsWith("/exists")).count();
        host.act("tap next_button");
        // Counting /exists requests before and after the tap shows that next sent none.
        assertEquals(asked, server.log.stream().filter(r -> r.path.endsWith("/exists")).count());
        host.act("tap agreement_checkbox");
        host.act("tap next_button");
        // With the agreement ticked, next reaches validation, which reports the < in the surname.
        assertTrue(host.screen().contains("The last name contains characters that are not allowed: <"));

        // user@pelraro.ru is taken: the e-mail error and the free logins the server offers.
        host.act("type last_name Petrova");
        // Next now goes to the server, which rejects the taken login and keeps the registration
        // form open.
        host.act("tap next_button");
        assertTrue(host.activity() instanceof RegistrationActivity);
        assertTrue(host.screen().contains(host.activity().getString(ru.pelraro.ids.ResourceIds.email_error)));
        AutoCompleteTextView email = (AutoCompleteTextView) host.find("email");
        // The first suggestion is built from the first and last names.
        assertEquals("anna.petrova@pelraro.ru", email.getAdapter().getItem(0));
        // onItemClick needs an AdapterView that holds the adapter, so a throwaway ListView stands
        // in for picking the first row.
        ListView list = new ListView(host.activity());
        list.setAdapter(email.getAdapter());
        email.getOnItemClickListener().onItemClick(list, null, 0, 0);
        // Picking a suggestion fills the field with the login alone, without the domain.
        assertEquals("anna.petrova", email.getText().toString());

        // With a free login, next passes on to the confirmation screen.
        host.act("tap next_button");
        assertTrue(host.activity() instanceof MailRuConfirmationActivity);
    }

    @Test
    public void newUserRegistersByPhoneAndIsSignedIn() throws Exception {
        // This path starts from the chooser instead of the login screen.
        openRegistrationFromChooser();
        fillForm("Ivan", "Sidorov", "ivan.phone", "Kx7-mountain");
        host.act("tap next_button");
        // The number is typed with spaces and a dash, and the same text is the key server.reg.sms
        // files the code under.
        host.act("type phone_input +7 900 555-12-34");
        host.act("tap request_code_button");
        // Requesting a code shows code_container to take it.
        assertEquals(View.VISIBLE, host.find("code_container").getVisibility());
        host.act("type code_input " + server.reg.sms.get("+7 900 555-12-34"));
        host.act("tap confirm_code_button");

        // The account is stored with the sign-in token the server gave the new account.
        android.os.Bundle stored = AuthWrapper.loadAccountBundle(host.activity(), "ivan.phone@pelraro.ru");
        // The stored authtoken must map, in the server's signInTokens, to the new address, and the
        // password must still sign in.
        assertEquals("ivan.phone@pelraro.ru", server.app.signInTokens.get(stored.getString("authtoken")).email);
        assertNotNull(server.app.signIn("ivan.phone@pelraro.ru", "Kx7-mountain"));
    }

    @Test
    public void wrongSmsCodeThenCodeWithCaptchaCreatesTheAccount() throws Exception {
        openRegistration();
        fillForm("Olga", "Orlova", "olga.phone", "Kx7-mountain");
        host.act("tap next_button");
        // This time the phone is plain digits, the same form the sms map is keyed by.
        host.act("type phone_input 79005550000");
        host.act("tap request_code_button");
        String code = server.reg.sms.get("79005550000");
        // As with the captcha, the wrong code is chosen so it always differs from the real one.
        host.act("type code_input " + (code.equals("000000") ? "111111" : "000000"));
        host.act("tap confirm_code_button");
        // A single wrong code does not yet ask for a captcha.
        assertEquals(View.GONE, host.find("code_captcha_container").getVisibility());

        // After a wrong code the server wants a captcha with the right one.
        host.act("type code_input " + code);
        host.act("tap confirm_code_button");
        assertEquals(View.VISIBLE, host.find("code_captcha_container").getVisibility());
        // The code is typed again next to the captcha, and code_captcha_button sends both.
        host.act("type code_input " + code);
        host.act("type code_captcha_input " + server.reg.lastCaptcha);
        host.act("tap code_captcha_button");

        // Success on this path lands back on the login screen, and the password then works against
        // the server.
        assertTrue(host.activity() instanceof MailRuLoginActivity);
        assertNotNull(server.app.signIn("olga.phone@pelraro.ru", "Kx7-mountain"));
    }

    @Test
    public void externalAddressIsRegisteredWhenSignInAsksForIt() throws Exception {
        // Signing in with an address outside the service makes the app open
        // DoregistrationActivity.
        AuthWrapper.startLogin(OtvetApp.get(), successful -> { });
        host.settle(10000);
        host.act("type mailapp_login_field ivan@outside.example");
        host.act("type mailapp_password_field outside1");
        // done on the password field submits the sign-in and returns the activity that opens.
        Activity doreg = host.act("done mailapp_password_field");
        assertTrue(doreg instanceof DoregistrationActivity);

        host.act("type nameInput Ivan");
        host.act("type captchaInput " + server.reg.lastCaptcha);
        host.act("tap submitButton");
        // Without a surname, the submit leaves the screen open.
        assertFalse(doreg.isFinishing());
        host.act("type surnameInput Petrov");
        host.act("type captchaInput " + (server.reg.lastCaptcha.equals("0000") ? "1111" : "0000"));
        host.act("tap submitButton");
        // The wrong captcha shows captchaError as a toast.
        assertEquals(doreg.getString(ru.pelraro.ids.ResourceIds.captchaError), ShadowToast.getTextOfLatestToast());
        // lastCaptcha is read again here, so the code typed is the one the server currently holds.
        host.act("type captchaInput " + server.reg.lastCaptcha);
        host.act("tap submitButton");

        // The right captcha finishes the screen, and the outside address then signs in with its
        // own password.
        assertTrue(doreg.isFinishing());
        assertNotNull(server.app.signIn("ivan@outside.example", "outside1"));
    }
}
