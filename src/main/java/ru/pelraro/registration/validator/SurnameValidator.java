/*
 * Applies every NameValidator rule to surnames: null or blank, over 40 characters, and the same
 * forbidden characters. Since validate calls the three overridden getters, only the error
 * resources change and no rule logic is repeated.
 */
package ru.pelraro.registration.validator;

import android.content.Context;

import ru.pelraro.ids.ResourceIds;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "SurnameValidator")
public class SurnameValidator extends NameValidator {

    private static final Log log = Log.getLog(SurnameValidator.class);

    public SurnameValidator(Context context) {
        super(context);
    }

    @Override
    protected int getEmptyErrorResId() {
        return ResourceIds.SURNAME_EMPTY;
    }

    @Override
    protected int getTooLongErrorResId() {
        return ResourceIds.SURNAME_TOO_LONG;
    }

    @Override
    protected int getInvalidCharsErrorResId() {
        return ResourceIds.SURNAME_INVALID_CHARS;
    }

}
