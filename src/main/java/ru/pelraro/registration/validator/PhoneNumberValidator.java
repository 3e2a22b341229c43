/*
 * Accepts a phone number made of ASCII digits, hyphens, plus signs and spaces. Null or empty gives
 * the empty error, and any other characters are listed in a CharsErrorResult. No length or format
 * check is made.
 */
package ru.pelraro.registration.validator;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import ru.pelraro.ids.ResourceIds;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "PhoneNumberValidator")
public class PhoneNumberValidator extends BaseStringValidator {

    private static final Log log = Log.getLog(PhoneNumberValidator.class);
    private static final String INVALID_CHARS_PATTERN = "[^0-9\\-+ ]+";

    public PhoneNumberValidator(Context context) {
        super(context);
    }

    @Override
    public ValidationResult validate(String phoneNumber) {
        final ValidationResult result;
        if (TextUtils.isEmpty(phoneNumber)) {
            result = new ResourceErrorResult(ResourceIds.PHONE_NUMBER_EMPTY);
        } else {
            // Spaces are allowed by the pattern, so spaceSubstitute never appears in this list.
            // "+7 (900)" yields ["(", ")"].
            List<String> invalidChars = collectInvalidChars(INVALID_CHARS_PATTERN, phoneNumber);
            if (invalidChars.isEmpty()) {
                result = new ValidResult();
            } else {
                result = new CharsErrorResult(ResourceIds.PHONE_NUMBER_INVALID_CHARS, invalidChars);
            }
        }
        return result;
    }

}
