package ru.pelraro.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * EditText whose text can also be set by the program without its text watchers hearing it
 * (setTextSilently), so a value filled in for the user is not taken for the user's own edit.
 */
public class HighlightEditText extends EditText {

    private List<TextWatcher> watchers;

    public HighlightEditText(Context context) {
        super(context);
    }

    public HighlightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HighlightEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // Called by the superclass constructor, before the field is initialised.
        if (watchers == null) {
            watchers = new ArrayList<TextWatcher>();
        }
        watchers.add(watcher);
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (watchers != null) {
            watchers.remove(watcher);
        }
        super.removeTextChangedListener(watcher);
    }

    /**
     * Sets the text with the watchers detached; they are attached again afterwards, in their order.
     */
    public void setTextSilently(CharSequence text) {
        final List<TextWatcher> detached = watchers == null ? new ArrayList<TextWatcher>() : new ArrayList<TextWatcher>(watchers);
        for (TextWatcher watcher : detached) {
            super.removeTextChangedListener(watcher);
        }
        setText(text);
        for (TextWatcher watcher : detached) {
            super.addTextChangedListener(watcher);
        }
    }
}
