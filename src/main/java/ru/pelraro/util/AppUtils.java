package ru.pelraro.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Small UI helpers: unit conversion, toasts, alert dialogs and the soft keyboard. Dialog callbacks
 * are PairTasks called with (button, dialog): the DialogInterface button constant, or
 * BUTTON_NEGATIVE when the dialog is cancelled.
 */
public final class AppUtils {

    public static final long KEYBOARD_DELAY_MS = 300;

    private static Handler uiHandler;

    private AppUtils() {
    }

    /**
     * Prepares the main-thread handler the delayed helpers post to.
     */
    public static synchronized void init() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static void showToast(Context context, String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToastRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * A message with an OK button. An empty title shows none. onClose runs once the dialog is gone,
     * however it was closed.
     */
    public static AlertDialog showAlert(Context context, String message, String title, final PairTask onClose) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        if (onClose != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    onClose.compareValues(DialogInterface.BUTTON_POSITIVE, d);
                }
            });
        }
        dialog.show();
        return dialog;
    }

    /**
     * Same as showAlert for an already formatted message, without a title.
     */
    public static AlertDialog showInfoDialog(Activity activity, CharSequence message, final PairTask onClose) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        if (onClose != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    onClose.compareValues(DialogInterface.BUTTON_POSITIVE, d);
                }
            });
        }
        dialog.show();
        return dialog;
    }

    /**
     * Two buttons. The listener gets BUTTON_POSITIVE (-1) or BUTTON_NEGATIVE (-2); cancelling the
     * dialog counts as negative.
     */
    public static AlertDialog showConfirmDialog(Activity activity, String message, String positive, String negative,
                                                String title, final PairTask listener) {
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) {
                    listener.compareValues(which, d);
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(positive, click)
                .setNegativeButton(negative, click)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (listener != null) {
                            listener.compareValues(DialogInterface.BUTTON_NEGATIVE, d);
                        }
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Focuses the view and shows the soft keyboard for it a moment later, once the window has
     * focus.
     */
    public static void showKeyboardDelayed(final View view) {
        if (view == null) {
            return;
        }
        init();
        view.requestFocus();
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    view.requestFocus();
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, KEYBOARD_DELAY_MS);
    }
}
