/*
 * Outcome of a passed check. hasError is final and false, and getMessage returns null, so callers
 * must test hasError first.
 */
package ru.pelraro.registration.validator;

import android.content.Context;

import ru.pelraro.util.log.Log;

public class ValidResult extends ValidationResult {

    private final Log log = Log.getLog(ValidResult.class);

    @Override
    public final boolean hasError() {
        return false;
    }

    @Override
    public String getMessage(Context context) {
        return null;
    }
}
