package ru.pelraro.uikit.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Runs the messages AlertController sends on a button click: a message whose what is a button id
 * carries that button's OnClickListener, and message 1 dismisses the dialog it carries.
 */
class ButtonHandler extends Handler {
    private static final int MSG_DISMISS_DIALOG = 1;

    private final WeakReference<DialogInterface> dialog;

    ButtonHandler(DialogInterface dialog) {
        this.dialog = new WeakReference<>(dialog);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case DialogInterface.BUTTON_POSITIVE:
            case DialogInterface.BUTTON_NEGATIVE:
            case DialogInterface.BUTTON_NEUTRAL:
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialog.get(), msg.what);
                break;
            case MSG_DISMISS_DIALOG:
                ((DialogInterface) msg.obj).dismiss();
                break;
        }
    }
}
