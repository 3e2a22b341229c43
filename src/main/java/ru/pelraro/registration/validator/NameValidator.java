/*
 * Validates a name with three checks in order and reports the first that fails: null or
 * whitespace-only, longer than 40, then forbidden characters. The error resource ids come from
 * overridable getters, so SurnameValidator reuses every rule with its own messages.
 */
package ru.pelraro.registration.validator;

import android.content.Context;

import java.util.List;

import ru.pelraro.ids.ResourceIds;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "NameValidator")
public class NameValidator extends BaseStringValidator {

    private static final Log log = Log.getLog(NameValidator.class);
    private static final int MAX_LENGTH = 40;
    /**
     * Matches a single character from the ASCII control range or one of five further code points.
     * It is protected so subclasses share it.
     */
    protected static final String INVALID_CHARS_PATTERN = "[\\x00-\\x1F\\x22\\x3C\\x3E\\x26\\x3A]";

    public NameValidator(Context context) {
        super(context);
    }

    @Override
    public ValidationResult validate(String name) {
        final ValidationResult result;
        // Whitespace is ignored only for the emptiness test. The length check counts the untrimmed
        // string, so "  Bob  " is 7 characters.
        if (name == null || name.trim().length() == 0) {
            result = new ResourceErrorResult(getEmptyErrorResId());
        } else if (name.length() > MAX_LENGTH) {
            result = new ResourceErrorResult(getTooLongErrorResId());
        } else {
            List<String> invalidChars = collectInvalidChars(INVALID_CHARS_PATTERN, name);
            if (!invalidChars.isEmpty()) {
                result = new CharsErrorResult(getInvalidCharsErrorResId(), invalidChars);
            } else {
                result = new ValidResult();
            }
        }
        return result;
    }

    protected int getEmptyErrorResId() {
        return ResourceIds.NAME_EMPTY;
    }

    protected int getTooLongErrorResId() {
        return ResourceIds.NAME_TOO_LONG;
    }

    protected int getInvalidCharsErrorResId() {
        return ResourceIds.NAME_INVALID_CHARS;
    }

}
