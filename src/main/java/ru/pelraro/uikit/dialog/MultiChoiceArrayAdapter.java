/*
 * Builds each row with ArrayAdapter and also copies a true flag from params.checkedItems into the
 * ListView's check state. This makes rows that start checked appear checked when they are first
 * drawn.
 */
package ru.pelraro.uikit.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Multi-choice rows from an array; rows marked in params.checkedItems are shown checked.
 */
class MultiChoiceArrayAdapter extends ArrayAdapter<CharSequence> {
    final AlertParams params;
    final ListView listView;

    MultiChoiceArrayAdapter(AlertParams params, Context context, int resource, int textViewResourceId,
                            CharSequence[] objects, ListView listView) {
        super(context, resource, textViewResourceId, objects);
        this.params = params;
        this.listView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // This only sets checks and never clears them, and a null array means no row starts
        // checked. MultiChoiceClickListener writes clicks back into checkedItems, so the flags
        // stay in step with the list. The array must be at least as long as the items.
        if (params.checkedItems != null && params.checkedItems[position]) {
            listView.setItemChecked(position, true);
        }
        return view;
    }
}
