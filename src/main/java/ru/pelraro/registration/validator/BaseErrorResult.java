/*
 * Common parent of the error outcomes: hasError is fixed to true and made final, and each subclass
 * supplies the message.
 */
package ru.pelraro.registration.validator;

import ru.pelraro.util.log.Log;

public abstract class BaseErrorResult extends ValidationResult {

    private final Log log = Log.getLog(ValidResult.class);

    @Override
    public final boolean hasError() {
        return true;
    }
}
