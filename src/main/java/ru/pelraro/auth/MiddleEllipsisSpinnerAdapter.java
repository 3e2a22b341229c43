package ru.pelraro.auth;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Login suggestions: one line each, a long address shortened in the middle so both its start and
 * its domain stay visible.
 */
class MiddleEllipsisSpinnerAdapter extends ArrayAdapter<String> {

    private final Activity activity;

    MiddleEllipsisSpinnerAdapter(Context context, Activity activity, String[] items) {
        super(context, android.R.layout.simple_dropdown_item_1line, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        final TextView text = (TextView) view;
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        text.setText(getItem(position));
        return view;
    }
}
