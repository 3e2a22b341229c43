/*
 * Keeps the answer form's send button enabled only while the answer input holds non-whitespace
 * text, checking again after every edit.
 */
package ru.pelraro.otvet.widget;

import android.text.Editable;
import android.text.TextWatcher;

class AnswerTextWatcher implements TextWatcher {
    final AnswerForm form;

    AnswerTextWatcher(AnswerForm form) {
        this.form = form;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Reads the form's input field directly rather than the Editable passed in.
        String text = form.textInput.getText().toString();
        // trim() removes surrounding whitespace first, so three spaces give length 0 and disable
        // the button, while " a" gives 1 and enables it.
        form.setImageEnabled(form.sendButton, text == null || text.trim().length()>=1);
    }
}
