package ru.pelraro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical list of all mail services of an EmailServicesAdapter, one row per service, without
 * scrolling of its own (it sits inside the chooser's scroll view).
 */
public class EmailServicesView extends LinearLayout {

    private EmailServicesAdapter adapter;

    public EmailServicesView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public EmailServicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EmailServicesAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(EmailServicesAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
