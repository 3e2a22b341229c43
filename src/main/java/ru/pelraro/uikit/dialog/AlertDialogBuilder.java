package ru.pelraro.uikit.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Collects dialog values in an AlertParams and builds an AlertDialogWrapper from them. The theme
 * is passed to the platform AlertDialog.Builder; 0 (the default) means the context's alert dialog
 * theme.
 */
public class AlertDialogBuilder {
    private final AlertParams params;
    private int theme;

    public AlertDialogBuilder(Context context) {
        params = new AlertParams(context);
    }

    public AlertDialogBuilder setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public Context getContext() {
        return params.context;
    }

    public AlertDialogBuilder setTitle(int titleId) {
        params.title = params.context.getText(titleId);
        return this;
    }

    public AlertDialogBuilder setIcon(int iconId) {
        params.iconId = iconId;
        return this;
    }

    /**
     * The view becomes the dialog body.
     */
    public AlertDialogBuilder setView(View view) {
        params.customView = view;
        params.viewPaddingSpecified = false;
        return this;
    }

    /**
     * A list of the adapter's rows; a click reports the row's position to the listener and closes
     * the dialog.
     */
    public AlertDialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        params.adapter = adapter;
        params.itemClickListener = listener;
        return this;
    }

    public AlertDialogApi create() {
        return new AlertDialogWrapper(params, theme);
    }

    public AlertDialogApi build() {
        return create();
    }
}
