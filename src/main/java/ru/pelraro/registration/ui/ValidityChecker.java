package ru.pelraro.registration.ui;

import android.widget.EditText;

/**
 * Checks the text of a field; an implementation may report why the text is rejected.
 */
public interface ValidityChecker {
    boolean isValid(EditText editText);
}
