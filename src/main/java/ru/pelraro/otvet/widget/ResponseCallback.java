/*
 * Receives the result of a form request, tagged with the mode constant chosen by the callback that
 * reports it.
 */
package ru.pelraro.otvet.widget;

import ru.pelraro.otvet.api.ApiResponse;

public interface ResponseCallback {

    void onResponse(int mode, ApiResponse response, Throwable error, Object data);
}
