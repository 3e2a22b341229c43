/*
 * Updates a registration fragment when a request finishes. An OK status sends the response's
 * alternatives to showSuggestions, and an ERROR status may send its errors to showErrors. The
 * request goes to the RequestAsyncTask superclass, and the response object is read only in
 * onFinished.
 */
package ru.pelraro.registration.ui;

import java.util.List;

import ru.pelraro.auth.request.Request;
import ru.pelraro.auth.request.Request.ResponseStatus;
import ru.pelraro.registration.request.AltEmailByNameRequest;
import ru.pelraro.registration.request.RequestAsyncTask;

/**
 * Handles the reply to an alternative-email lookup. Nothing is shown unless host.isAdded() returns true.
 */
class AccountRequestCallback extends RequestAsyncTask {
    final BaseRegistrationFragment host;
    final AltEmailByNameRequest response;

    AccountRequestCallback(BaseRegistrationFragment host, Request request, AltEmailByNameRequest response) {
        super(request);
        this.host = host;
        this.response = response;
    }

    @Override
    protected void onFinished() {
        if (host.isAdded()) {
            if (response.getStatus() == ResponseStatus.OK) {
                host.showSuggestions(response.getAlternatives());
            } else if (response.getStatus() == ResponseStatus.ERROR) {
                List<ErrorValues> errors = response.getErrors();
                // Errors are shown only when the email login text is not blank and the list is
                // non-null. A cleared field or a null list leaves the screen unchanged, and any
                // other status does nothing.
                if (!host.getEmailLogin().equals("") && errors != null) {
                    host.showErrors(errors);
                }
            }
        }
    }
}
