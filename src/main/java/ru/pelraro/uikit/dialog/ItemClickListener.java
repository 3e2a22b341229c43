package ru.pelraro.uikit.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * Reports a list row click to the params' item listener; a plain list closes the dialog, a
 * single-choice list stays open.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final AlertParams params;
    final AlertController dialog;

    ItemClickListener(AlertParams params, AlertController dialog) {
        this.params = params;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.itemClickListener.onClick(dialog.dialogInterface, position);
        if (!params.isSingleChoice) {
            dialog.dialogInterface.dismiss();
        }
    }
}
