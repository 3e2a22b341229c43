package ru.pelraro.auth.request;

import android.content.Context;

/**
 * Outcome of a finished request as a screen shows it: the status and, on failure, a text for the
 * user (null when there is none).
 */
public interface RequestResult {
    Request.ResponseStatus getStatus();

    String getErrorMessage(Context context);
}
