/*
 * Handles a row click in a multi-choice list. It reads the row's new check state from the
 * ListView, stores it in params.checkedItems, and passes the position and state to
 * params.multiChoiceListener along with the dialog's interface. The dialog stays open.
 */
package ru.pelraro.uikit.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Keeps params.checkedItems in step with the list's check marks and reports each toggle.
 */
class MultiChoiceClickListener implements AdapterView.OnItemClickListener {
    final AlertParams params;
    final ListView listView;
    final AlertController dialog;

    MultiChoiceClickListener(AlertParams params, ListView listView, AlertController dialog) {
        this.params = params;
        this.listView = listView;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This runs after the ListView has already toggled the row, so checked is the new state.
        // If checkedItems is null, only the listener learns of the change.
        boolean checked = listView.isItemChecked(position);
        if (params.checkedItems != null) {
            params.checkedItems[position] = checked;
        }
        params.multiChoiceListener.onClick(dialog.dialogInterface, position, checked);
    }
}
