/*
 * Common type for validation outcomes: hasError decides success, and getMessage resolves the
 * display text with a given Context.
 */
package ru.pelraro.registration.validator;

import android.content.Context;

import ru.pelraro.util.log.Log;

public abstract class ValidationResult {

    private final Log log = Log.getLog(ValidationResult.class);

    public abstract boolean hasError();
    public abstract String getMessage(Context context);

}
