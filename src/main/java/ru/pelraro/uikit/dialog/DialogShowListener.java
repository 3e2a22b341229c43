/*
 * Reacts to a wrapped dialog being shown: when its AlertParams ask for bottom placement, it
 * resizes, repositions and restyles the window through the owning AlertDialogWrapper.
 */
package ru.pelraro.uikit.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;

class DialogShowListener implements DialogInterface.OnShowListener {

    final AlertDialogWrapper owner;
    final AlertParams params;

    DialogShowListener(AlertDialogWrapper owner, AlertParams params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Dialogs shown at the bottom take the themed max width and custom window styling
        if (params.showAtBottom) {
            int maxWidth = owner.getMaxWidth();
            // Width comes from getMaxWidth, so -1 makes the window match its parent's width;
            // height wraps the content.
            owner.dialog.getWindow().setLayout(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            owner.dialog.getWindow().setGravity(Gravity.BOTTOM);
            owner.applyWindowStyle();
        }
    }
}
