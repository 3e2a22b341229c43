package ru.pelraro.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * A form label that can also serve as the form's message area. As a message area it is hidden
 * while empty; messages are collected one per line and shown by onFinish.
 */
public class FieldErrorView extends RegView implements WidgetCallback {
    private final StringBuilder messages = new StringBuilder();

    public FieldErrorView(Context context) {
        super(context);
    }

    public FieldErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FieldErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onStart() {
        messages.setLength(0);
        setText("");
        setVisibility(View.GONE);
    }

    @Override
    public void onMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (messages.length() > 0) {
            messages.append('\n');
        }
        messages.append(message);
        setText(messages.toString());
        setTextColor(ERROR_COLOR);
    }

    @Override
    public void onFinish() {
        setVisibility(messages.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
