/*
 * Checks an email-style string in a fixed order and returns the first failure: empty, shorter than
 * the MIN_LENGTH integer resource, longer than 31, no ASCII letter, bad first or last character,
 * then characters outside ASCII letters, digits, plus, dot, underscore and hyphen. Only that last
 * check names the characters; the others give fixed messages.
 */
package ru.pelraro.registration.validator;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import ru.pelraro.ids.ResourceIds;
import ru.pelraro.ids.ResourceIntegers;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "EmailValidator")
public class EmailValidator extends BaseStringValidator {

    private static final Log log = Log.getLog(EmailValidator.class);
    private static final String INVALID_CHARS_PATTERN = "[^a-zA-Z0-9\\+\\.\\_\\-]+";
    private static final int MAX_LENGTH = 31;

    private final int minLength;

    public EmailValidator(Context context) {
        super(context);
        // The minimum comes from an integer resource read once here, while the maximum is the
        // constant 31.
        minLength = context.getResources().getInteger(ResourceIntegers.MIN_LENGTH);
    }

    @Override
    public ValidationResult validate(String email) {
        final ValidationResult result;
        if (TextUtils.isEmpty(email)) {
            result = new ResourceErrorResult(ResourceIds.EMAIL_EMPTY);
        } else if (email.length() < minLength) {
            result = new ResourceErrorResult(ResourceIds.EMAIL_TOO_SHORT);
        } else if (email.length() > MAX_LENGTH) {
            result = new ResourceErrorResult(ResourceIds.EMAIL_TOO_LONG);
        } else if (!containsLetter(email)) {
            result = new ResourceErrorResult(ResourceIds.EMAIL_NO_LETTERS);
        } else if (!isDigit(email.charAt(0)) && !isLetter(email.charAt(0))) {
            result = new ResourceErrorResult(ResourceIds.EMAIL_INVALID_FIRST_CHAR);
        } else if (!isDigit(email.charAt(email.length() - 1)) && !isLetter(email.charAt(email.length() - 1))) {
            result = new ResourceErrorResult(ResourceIds.EMAIL_INVALID_LAST_CHAR);
        } else {
            List<String> invalidChars = collectInvalidChars(INVALID_CHARS_PATTERN, email);
            if (!invalidChars.isEmpty()) {
                result = new CharsErrorResult(ResourceIds.EMAIL_INVALID_CHARS, invalidChars);
            } else {
                result = new ValidResult();
            }
        }
        return result;
    }

    /**
     * Stops at the first ASCII letter, so digits and symbols alone give false.
     */
    private boolean containsLetter(String email) {
        boolean result = false;
        for (char ch : email.toCharArray()) {
            if (isLetter(ch)) {
                result = true;
                break;
            }
        }
        return result;
    }

    private boolean isDigit(char ch) {
        return ch >= 0x30 && ch <= 0x39; // 0..9
    }

    /**
     * Only ASCII letters count, so non-Latin letters fail here and in the edge checks.
     */
    private boolean isLetter(char ch) {
        return (ch >= 0x61 && ch <= 0x7A) // a..z
                || (ch >= 0x41 && ch <= 0x5A); // A..Z
    }

}
