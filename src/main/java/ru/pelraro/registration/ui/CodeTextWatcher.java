/*
 * Text watcher for the captcha code field: after each edit it asks the fragment to re-evaluate
 * whether submitting is enabled.
 */
package ru.pelraro.registration.ui;

import android.text.Editable;

import ru.pelraro.widget.SimpleTextWatcher;

class CodeTextWatcher extends SimpleTextWatcher {
    final ConfirmationQuestionFragment fragment;

    CodeTextWatcher(ConfirmationQuestionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.updateSubmitState();
    }
}
