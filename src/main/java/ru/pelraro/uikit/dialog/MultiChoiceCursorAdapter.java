/*
 * Cursor-backed rows for a multi-choice dialog list. newView inflates the controller's
 * multi-choice row layout, and bindView fills in the label and sets the ListView check from the
 * current cursor row.
 */
package ru.pelraro.uikit.dialog;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Multi-choice rows from a cursor: the label comes from params.labelColumn and the check mark
 * from params.isCheckedColumn (1 = checked).
 */
class MultiChoiceCursorAdapter extends CursorAdapter {
    final AlertParams params;
    final ListView listView;
    final AlertController dialog;
    private final int labelIndex;
    private final int isCheckedIndex;

    MultiChoiceCursorAdapter(AlertParams params, Context context, Cursor cursor, boolean autoRequery,
                             ListView listView, AlertController dialog) {
        super(context, cursor, autoRequery);
        this.params = params;
        this.listView = listView;
        this.dialog = dialog;
        // Both column indexes are looked up once, from the cursor passed in here. A missing column
        // throws IllegalArgumentException during construction, and any later cursor must have the
        // same columns at the same indexes.
        labelIndex = cursor.getColumnIndexOrThrow(params.labelColumn);
        isCheckedIndex = cursor.getColumnIndexOrThrow(params.isCheckedColumn);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(android.R.id.text1)).setText(cursor.getString(labelIndex));
        // The check is set again on every bind: a value of 1 checks the row, and any other value
        // (for example 0 or 2) unchecks it. cursor.getPosition() is the row the adapter is
        // binding.
        listView.setItemChecked(cursor.getPosition(), cursor.getInt(isCheckedIndex) == 1);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The inflated row must contain android.R.id.text1, which bindView casts to a TextView.
        return params.inflater.inflate(dialog.multiChoiceItemLayout, parent, false);
    }
}
