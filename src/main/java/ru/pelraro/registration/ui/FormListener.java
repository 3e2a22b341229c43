/*
 * A form that reports whether it is valid and accepts a ValidityChecker callback.
 */
package ru.pelraro.registration.ui;

public interface FormListener {

    public void setCallback(ValidityChecker callback);

    boolean isValid();
}
