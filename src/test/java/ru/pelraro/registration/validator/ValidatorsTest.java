/*
 * Runs each registration validator under Robolectric against one failing value per rule and one
 * passing value, comparing the message it shows with the app's string resources. check turns a
 * validation result into its message text, or null when the value passes. text and chars build the
 * expected strings from the same resources. A chars message is the error text, a space, then the
 * offending characters: each listed once, in order of first appearance, with a space shown as the
 * SPACE_SUBSTITUTE text.
 */
package ru.pelraro.registration.validator;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static ru.pelraro.ids.ResourceIds.*;

/** Each validator's rules, in the order it checks them, and the text of a bad-characters message. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorsTest {

    /**
     * The Robolectric application context resolves both the validators' messages and the expected
     * strings, so the tests do not depend on the wording of any one locale.
     */
    final Context context = RuntimeEnvironment.getApplication();

    /** The message shown for the value, null when it passes. */
    private String check(UserDataValidator<String> validator, String value) {
        ValidationResult result = validator.validate(value);
        return result.hasError() ? result.getMessage(context) : null;
    }

    private String text(int id) {
        return context.getString(id);
    }

    /**
     * Builds the expected invalid-characters message: the resource text, one space, then the
     * listed characters, for example "x" or "( and )".
     */
    private String chars(int id, String listed) {
        return text(id) + " " + listed;
    }

    @Test
    public void emailLogin() {
        EmailValidator email = new EmailValidator(context);
        assertEquals(text(EMAIL_EMPTY), check(email, ""));
        assertEquals(text(EMAIL_TOO_SHORT), check(email, "ab"));
        // 32 characters, while "anna.new+1" at 10 passes, so the upper limit lies between those
        // lengths.
        assertEquals(text(EMAIL_TOO_LONG), check(email, "a234567890123456789012345678901x"));
        assertEquals(text(EMAIL_NO_LETTERS), check(email, "12345"));
        assertEquals(text(EMAIL_INVALID_FIRST_CHAR), check(email, ".anna"));
        assertEquals(text(EMAIL_INVALID_LAST_CHAR), check(email, "anna-"));
        // The asterisk comes before the space in the value, so it is listed first.
        assertEquals(chars(EMAIL_INVALID_CHARS, "* and " + text(SPACE_SUBSTITUTE)), check(email, "an*n a"));
        assertNull(check(email, "anna.new+1"));
    }

    @Test
    public void namesAndSurnames() {
        NameValidator name = new NameValidator(context);
        // A value of only spaces counts as empty.
        assertEquals(text(NAME_EMPTY), check(name, "   "));
        // 41 characters.
        assertEquals(text(NAME_TOO_LONG), check(name, "Abcdefghijklmnopqrstuvwxyzabcdefghijklmno"));
        // The repeated "<" is listed only once.
        assertEquals(chars(NAME_INVALID_CHARS, "<, : and &"), check(name, "A<n:n&a<"));
        assertNull(check(name, "Анна-Мария"));
        SurnameValidator surname = new SurnameValidator(context);
        assertEquals(text(SURNAME_EMPTY), check(surname, ""));
        assertEquals(chars(SURNAME_INVALID_CHARS, "\""), check(surname, "O\"Neil"));
    }

    @Test
    public void password() {
        PasswordValidator password = new PasswordValidator(context);
        // The login must be set before validating, or the same-as-login rule has nothing to
        // compare with.
        password.setLogin("anna.new");
        assertEquals(text(PASSWORD_EMPTY), check(password, ""));
        assertEquals(text(PASSWORD_TOO_SHORT), check(password, "Kx7-m"));
        // "Kx7-mountain-" three times plus "XX" makes 41 characters.
        assertEquals(text(PASSWORD_TOO_LONG), check(password, "Kx7-mountain-Kx7-mountain-Kx7-mountain-XX"));
        assertEquals(text(PASSWORD_SAME_AS_LOGIN), check(password, "anna.new"));
        assertEquals(text(PASSWORD_ALL_DIGITS), check(password, "20071990"));
        // Digits and dots are not all digits, yet the value is still rejected as too simple.
        assertEquals(text(PASSWORD_TOO_SIMPLE), check(password, "12.05.1990"));
        assertEquals(text(PASSWORD_TOO_SIMPLE), check(password, "qwerty"));
        assertEquals(text(PASSWORD_TOO_SIMPLE), check(password, "abcabcab"));
        assertEquals(text(PASSWORD_TOO_SIMPLE), check(password, "xyzzzzz1"));
        // Two spaces and one "ö" give two listed items, with the space first.
        assertEquals(chars(PASSWORD_INVALID_CHARS, text(SPACE_SUBSTITUTE) + " and ö"), check(password, "Kx7 mö untain"));
        assertNull(check(password, "Kx7-mountain"));
    }

    @Test
    public void phoneCodeAndCaptcha() {
        PhoneNumberValidator phone = new PhoneNumberValidator(context);
        assertEquals(text(PHONE_NUMBER_EMPTY), check(phone, ""));
        // Spaces are accepted in a phone number, but parentheses are not.
        assertEquals(chars(PHONE_NUMBER_INVALID_CHARS, "( and )"), check(phone, "+7 (900) 555"));
        assertNull(check(phone, "+7 900 555-12-34"));
        PhoneCodeValidator code = new PhoneCodeValidator(context);
        assertEquals(text(PHONE_CODE_EMPTY), check(code, ""));
        assertEquals(text(PHONE_CODE_INVALID), check(code, "12a4"));
        assertNull(check(code, "123456"));
        CaptchaValidator captcha = new CaptchaValidator(context);
        assertEquals(text(CAPTCHA_EMPTY), check(captcha, ""));
        assertEquals(chars(CAPTCHA_INVALID_CHARS, "- and " + text(SPACE_SUBSTITUTE)), check(captcha, "ab-c d"));
        assertNull(check(captcha, "aB12"));
    }

    @Test
    public void charsMessageListsOneOrManyCharacters() {
        assertEquals(chars(CAPTCHA_INVALID_CHARS, "x"),
                new CharsErrorResult(CAPTCHA_INVALID_CHARS, Arrays.asList("x")).getMessage(context));
        // With four items, the first three are joined by commas and the LAST_ITEM_SEPARATOR text
        // goes before the last.
        assertEquals(chars(CAPTCHA_INVALID_CHARS, "a, b, c " + text(LAST_ITEM_SEPARATOR) + " d"),
                new CharsErrorResult(CAPTCHA_INVALID_CHARS, Arrays.asList("a", "b", "c", "d")).getMessage(context));
    }
}
