/*
 * Connects a validator to an EditText. isValid validates the current text and, on failure,
 * resolves the message with the subclass's Context and hands it to showError.
 */
package ru.pelraro.registration.validator;

import android.content.Context;
import android.widget.EditText;

import ru.pelraro.registration.ui.ValidityChecker;
import ru.pelraro.util.log.Log;

public abstract class EditTextValidationAction implements ValidityChecker {

    private static final Log log = Log.getLog(EditTextValidationAction.class);

    private UserDataValidator validator;

    public EditTextValidationAction(UserDataValidator validator) {
        this.validator = validator;
    }

    /**
     * Returns false after showing the error, or true with nothing shown. getMessage is called only
     * when hasError is true, so ValidResult's null message never reaches showError.
     */
    @Override
    public boolean isValid(EditText editText) {
        final ValidationResult result = validator.validate(editText.getText().toString());
        boolean valid = true;
        if (result.hasError()) {
            String text = result.getMessage(getContext());
            showError(text);
            valid = false;
        }
        return valid;
    }

    protected abstract Context getContext();

    protected abstract void showError(String text);
}
