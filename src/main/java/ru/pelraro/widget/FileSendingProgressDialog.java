package ru.pelraro.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialog with a title and message set on creation. It starts indeterminate and not
 * cancelable.
 */
public class FileSendingProgressDialog extends ProgressDialog {

    public FileSendingProgressDialog(Context context, String title, String message) {
        super(context);
        setTitle(title);
        setMessage(message);
        setIndeterminate(true);
        setCancelable(false);
    }
}
