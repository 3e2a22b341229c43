/*
 * Orders ErrorValues ascending by BaseRegistrationRequest.errorOrder of their messages, so
 * parseErrors lists errors in form-field order; equal orders compare as equal.
 */
package ru.pelraro.registration.request;

import java.util.Comparator;

import ru.pelraro.registration.ui.ErrorValues;

class ErrorComparator implements Comparator {

    final BaseRegistrationRequest request;

    ErrorComparator(BaseRegistrationRequest request) {
        this.request = request;
    }

    @Override
    public int compare(Object erval, Object erval2) {
        ErrorValues ev = (ErrorValues) erval;
        ErrorValues ev2 = (ErrorValues) erval2;
        return request.errorOrder(ev.getMessage()) - request.errorOrder(ev2.getMessage());
    }
}
