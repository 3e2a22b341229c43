/*
 * Accepts a captcha made only of ASCII letters and digits. Null or empty input gives the empty
 * error, any other character is reported through a CharsErrorResult, and there is no length limit.
 */
package ru.pelraro.registration.validator;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import ru.pelraro.ids.ResourceIds;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "CaptchaValidator")
public class CaptchaValidator extends BaseStringValidator {

    private static final Log log = Log.getLog(CaptchaValidator.class);
    private static final String NON_ALPHANUMERIC_PATTERN = "[^a-zA-Z0-9]+";

    public CaptchaValidator(Context context) {
        super(context);
    }

    @Override
    public ValidationResult validate(String captcha) {
        final ValidationResult result;
        if (TextUtils.isEmpty(captcha)) {
            result = new ResourceErrorResult(ResourceIds.CAPTCHA_EMPTY);
        } else {
            // The pattern matches runs of disallowed characters, so "ab-1 2" yields ["-",
            // spaceSubstitute]. A non-empty list is what CharsErrorResult requires.
            List<String> invalidChars = collectInvalidChars(NON_ALPHANUMERIC_PATTERN, captcha);
            if (!invalidChars.isEmpty()) {
                result = new CharsErrorResult(ResourceIds.CAPTCHA_INVALID_CHARS, invalidChars);
            } else {
                result = new ValidResult();
            }
        }
        return result;
    }
}
