/*
 * Tests how registration error replies become screen errors, using a RegQuestionRequest for a
 * sample account. parseErrors turns a JSON object of field errors into a list of ErrorValues.
 * mapHttpErrors turns an HTTP status and body into at most one error. CaptchaRequest.onResponse
 * sets a status from a reply. shown flattens each ErrorValues to "STATUS:message", so a whole
 * list, order included, compares in one assertEquals.
 */
package ru.pelraro.registration.request;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.registration.ui.ErrorStatus;
import ru.pelraro.registration.ui.ErrorValues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** How the registration server's error replies become the errors the screens show. */
@RunWith(RobolectricTestRunner.class)
public class ServerErrorsTest {

    final BaseRegistrationRequest request = new RegQuestionRequest(RuntimeEnvironment.getApplication(),
            new AccountData("Anna", "Petrova", null, null, "anna", "pelraro.ru", "Kx7-mountain"), new Bundle());

    private static List<String> shown(List<ErrorValues> errors) {
        List<String> out = new ArrayList<>();
        // Status and message are joined with a colon, so a field error reads as, for example,
        // WEAK:password.
        for (ErrorValues error : errors) out.add(error.getStatus() + ":" + error.getMessage());
        return out;
    }

    @Test
    public void fieldErrorsAreMappedAndSortedByField() throws Exception {
        // The note entry is not an object holding an error, so it yields nothing.
        List<ErrorValues> errors = request.parseErrors("{\"password\":{\"error\":\"invalid_weak\"},"
                + "\"login\":{\"error\":\"exists\"},\"name.last\":{\"error\":\"invalid\"},"
                + "\"name.first\":{\"error\":\"required\"},\"phones[0].phone\":{\"error\":\"reached_accounts\"},"
                + "\"note\":\"not an error object\"}");
        // The list follows field order, not the JSON order: phone, first name, last name, login,
        // then password; invalid_weak maps to WEAK.
        assertEquals(List.of("REACHED_ACCOUNTS:phones[0].phone", "REQUIRED:name.first", "INVALID:name.last",
                "EXISTS:login", "WEAK:password"), shown(errors));
        // Each further weak-password code has its own status, with DIGISTS spelled as the enum
        // spells it.
        for (String[] password : new String[][] {{"invalid_only_digits", "DIGISTS"}, {"invalid_as_username", "ASUSERNAME"},
                {"invalid_as_secret", "ASSECRET"}, {"invalid_like_username", "PASSWORD_LIKE_USERNAME"}}) {
            assertEquals(List.of(password[1] + ":password"),
                    shown(request.parseErrors("{\"password\":{\"error\":\"" + password[0] + "\"}}")));
        }
        // reached_accounts counts only for the phone and the auth token; exists only for the login.
        assertTrue(request.parseErrors("{\"email\":{\"error\":\"reached_accounts\"},\"domain\":{\"error\":\"exists\"}}").isEmpty());
    }

    @Test
    public void httpStatusesAreMappedToOneError() {
        // Only 500 keeps the body as the message; every other mapped status carries an empty one.
        assertEquals(List.of("SERVERERROR:Internal failure"), shown(request.mapHttpErrors(500, "Internal failure")));
        assertEquals(List.of("LIMIT_EXCEED:"), shown(request.mapHttpErrors(449, "x")));
        assertEquals(List.of("ACCESS_DENIED:"), shown(request.mapHttpErrors(403, "x")));
        assertEquals(List.of("METHOD_UNAVAILABLE:"), shown(request.mapHttpErrors(404, "x")));
        // 429 maps to LIMIT_EXCEED_MIN, while 449 above maps to LIMIT_EXCEED.
        assertEquals(List.of("LIMIT_EXCEED_MIN:"), shown(request.mapHttpErrors(429, "x")));
        assertEquals(List.of("SERVER_UNAVAILABLE:"), shown(request.mapHttpErrors(503, "x")));
        // A status the mapping does not know, such as 418, gives an empty list.
        assertTrue(request.mapHttpErrors(418, "x").isEmpty());
        // Every status has its own text.
        java.util.Set<Integer> texts = new java.util.HashSet<>();
        // Message ids go into a set, so a set smaller than the enum would mean two statuses share
        // a text.
        for (ErrorStatus status : ErrorStatus.values()) texts.add(status.getMessageId());
        assertEquals(ErrorStatus.values().length, texts.size());
    }

    @Test
    public void captchaRequestIsOkOnlyForAnAnswerWithStatus200() {
        // The HTTP code is 200 in every case; only a JSON reply whose own status field is 200
        // gives OK, while a status of 400 or a non-JSON body gives ERROR.
        for (String[] reply : new String[][] {{"{\"status\":200,\"body\":\"x\"}", "OK"},
                {"{\"status\":400,\"body\":{}}", "ERROR"}, {"<html>", "ERROR"}}) {
            CaptchaRequest captcha = new CaptchaRequest(RuntimeEnvironment.getApplication());
            captcha.onResponse(new ru.pelraro.auth.request.ResponseData(200, reply[0].getBytes()));
            // The raw reply is the failure message, naming the case that failed.
            assertEquals(reply[0], reply[1], captcha.getStatus().name());
        }
    }
}
