/*
 * Wraps a platform AlertDialog behind the AlertDialogApi interface, and most methods just forward
 * to the wrapped dialog obtained through getAlertDialog. One constructor adopts a finished dialog.
 * The other builds a dialog from AlertParams with AlertDialog.Builder and then attaches a
 * DialogShowListener. That listener runs when the dialog is shown. For bottom-placed dialogs it
 * calls back into getMaxWidth and applyWindowStyle and reads the dialog field directly, which is
 * why those members are package-visible. The dialog field is the only state and is set once, in
 * either constructor.
 */
package ru.pelraro.uikit.dialog;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import ru.pelraro.uikit.R;

/**
 * The target annotation covers the whole class, so lint accepts calls such as Dialog.create that
 * need API 21.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AlertDialogWrapper implements AlertDialogApi {
    /**
     * Package-private so DialogShowListener can reach the window; both constructors assign it and
     * nothing in the shown code reassigns it.
     */
    AlertDialog dialog;

    @Override
    public Dialog getDialog() {
        // Returns the same object as getAlertDialog, typed as the Dialog base class.
        return getAlertDialog();
    }

    /**
     * Adopts an existing dialog unchanged. No DialogShowListener is attached, so bottom placement
     * and the custom window style never apply on this path.
     */
    AlertDialogWrapper(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * defTheme is the theme resource handed to the builder. Each params value is passed on even
     * when unset, and create at the end turns the collected settings into the dialog without
     * showing it.
     */
    AlertDialogWrapper(AlertParams params, int defTheme) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context, defTheme);
        // Bottom dialogs get no plain title; moving them to the bottom edge happens later, in
        // DialogShowListener.
        if(!params.showAtBottom) {
            builder.setTitle(params.title);
        }
        // params.view serves as the custom title view; when it is non-null the builder shows it in
        // place of the title text.
        builder.setCustomTitle(params.view);
        builder.setMessage(params.message);
        builder.setIcon(params.icon);
        builder.setIcon(params.iconId);

        // A button whose text is null is left out of the layout, so empty params simply produce no
        // button.
        builder.setPositiveButton(params.positiveButtonText, params.positiveButtonListener);
        builder.setNegativeButton(params.negativeButtonText, params.negativeButtonListener);
        builder.setNeutralButton(params.neutralButtonText, params.neutralButtonListener);
        // When cancelable is false, back and outside touches do not cancel, so the cancel listener
        // fires only on explicit cancel calls.
        builder.setCancelable(params.cancelable);
        builder.setOnCancelListener(params.cancelListener);
        builder.setOnDismissListener(params.dismissListener);
        builder.setOnKeyListener(params.keyListener);
        // The adapter, the cursor and the single-choice list all report clicks to the same
        // itemClickListener.
        builder.setAdapter(params.adapter, params.itemClickListener);
        // labelColumn names the cursor column shown as each row's text.
        builder.setCursor(params.cursor, params.itemClickListener, params.labelColumn);
        // The multi-choice and single-choice flags are checked independently; initial checked
        // states come from params.checkedItems as given.
        if(params.isMultiChoice) {
            builder.setMultiChoiceItems(params.items, params.checkedItems,  params.multiChoiceListener);
        }
        if(params.isSingleChoice) {
            // checkedItem is the index preselected in the single-choice list; -1 means no item
            // starts checked.
            builder.setSingleChoiceItems(params.items, params.checkedItem, params.itemClickListener);
        }
        builder.setView(params.customView);

        builder.setOnItemSelectedListener(params.itemSelectedListener);
        builder.setInverseBackgroundForced(params.forceInverseBackground);
        // create builds the dialog without showing it. The show listener must be attached
        // afterwards because attachShowListener goes through the dialog field.
        dialog = builder.create();
        attachShowListener(params);
    }

    private void attachShowListener(AlertParams params) {
        // A dialog keeps a single show listener, so a later setOnShowListener on this wrapper
        // replaces this one and drops bottom placement.
        dialog.setOnShowListener(new DialogShowListener(this, params));
    }

    /**
     * Reads android:maxWidth from the BottomAlertDialog style, resolved through the dialog's
     * theme, and returns it in pixels, or -1 when the style lacks it. Since -1 equals
     * ViewGroup.LayoutParams.MATCH_PARENT, a missing value makes the bottom window span the full
     * width.
     */
    final int getMaxWidth() {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(R.style.BottomAlertDialog, new int[]{
                android.R.attr.maxWidth
        });
        try {
            return a.getDimensionPixelSize(0, -1);
        } finally {
            a.recycle();
        }
    }

    final void applyWindowStyle() {
        // Reads the window animation and background attributes from the dialog context's theme
        // through the custom styleable and applies both to the window. In the shown code it is
        // called only from DialogShowListener, for bottom dialogs.
        TypedArray a = getContext().obtainStyledAttributes(R.styleable.AlertDialogCustomWindowAttrs);
        int windowAnim = a.getResourceId(R.styleable.AlertDialogCustomWindowAttrs_android_windowAnimationStyle, 0);
        if(windowAnim != -1) {
            dialog.getWindow().setWindowAnimations(windowAnim);
        }
        // A missing background attribute yields color 0, which is fully transparent, so the window
        // gets a transparent ColorDrawable.
        int windowBg = a.getColor(R.styleable.AlertDialogCustomWindowAttrs_android_windowBackground, 0);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(windowBg));
        a.recycle();
    }

    /**
     * All forwarding methods go through this getter rather than the field.
     */
    public AlertDialog getAlertDialog() {
        return dialog;
    }

    @Override
    public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        getAlertDialog().setOnKeyListener(onKeyListener);
    }

    @Override
    public Context getContext() {
        return getAlertDialog().getContext();
    }

    @Override
    public ActionBar getActionBar() {
        return getAlertDialog().getActionBar();
    }

    @Override
    public void setOwnerActivity(Activity activity) {
        getAlertDialog().setOwnerActivity(activity);
    }

    @Override
    public Activity getOwnerActivity() {
        return getAlertDialog().getOwnerActivity();
    }

    @Override
    public boolean isShowing() {
        return getAlertDialog().isShowing();
    }

    /**
     * Dialog.create is available from API 21. It builds the content views without showing, so
     * getButton, getListView and getMessageView can find views before show.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void create() {
        getAlertDialog().create();
    }

    @Override
    public void show() {
        // Showing fires the installed OnShowListener, which for bottom dialogs resizes and
        // restyles the window once it appears.
        getAlertDialog().show();
    }

    @Override
    public void hide() {
        // hide keeps the dialog and its window alive, unlike dismiss, so a later show brings it
        // back.
        getAlertDialog().hide();
    }

    @Override
    public void dismiss() {
        // Dismissing runs whichever dismiss listener was set, from params or from
        // setOnDismissListener.
        getAlertDialog().dismiss();
    }

    @Override
    public Bundle onSaveInstanceState() {
        return getAlertDialog().onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        getAlertDialog().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public Window getWindow() {
        return getAlertDialog().getWindow();
    }

    @Override
    public View getCurrentFocus() {
        return getAlertDialog().getCurrentFocus();
    }

    @Override
    public View findViewById(int id) {
        return getAlertDialog().findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        getAlertDialog().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getAlertDialog().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getAlertDialog().setContentView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getAlertDialog().addContentView(view, params);
    }

    @Override
    public void setTitle(int titleId) {
        getAlertDialog().setTitle(titleId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return getAlertDialog().onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return getAlertDialog().onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return getAlertDialog().onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount,
                                 KeyEvent event) {
        return getAlertDialog().onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public void onBackPressed() {
        getAlertDialog().onBackPressed();
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        return getAlertDialog().onKeyShortcut(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return getAlertDialog().onTouchEvent(event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        return getAlertDialog().onTrackballEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return getAlertDialog().onGenericMotionEvent(event);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        getAlertDialog().onWindowAttributesChanged(params);
    }

    @Override
    public void onContentChanged() {
        getAlertDialog().onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        getAlertDialog().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        getAlertDialog().onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        getAlertDialog().onDetachedFromWindow();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return getAlertDialog().dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return getAlertDialog().dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return getAlertDialog().dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent ev) {
        return getAlertDialog().dispatchTrackballEvent(ev);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        return getAlertDialog().dispatchGenericMotionEvent(ev);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(
            AccessibilityEvent event) {
        return getAlertDialog().dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return getAlertDialog().onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return getAlertDialog().onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return getAlertDialog().onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return getAlertDialog().onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return getAlertDialog().onMenuItemSelected(featureId, item);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        getAlertDialog().onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return getAlertDialog().onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return getAlertDialog().onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return getAlertDialog().onOptionsItemSelected(item);
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        getAlertDialog().onOptionsMenuClosed(menu);
    }

    @Override
    public void openOptionsMenu() {
        getAlertDialog().openOptionsMenu();
    }

    @Override
    public void closeOptionsMenu() {
        getAlertDialog().closeOptionsMenu();
    }

    @Override
    public void invalidateOptionsMenu() {
        getAlertDialog().invalidateOptionsMenu();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        getAlertDialog().onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public void registerForContextMenu(View view) {
        getAlertDialog().registerForContextMenu(view);
    }

    @Override
    public void unregisterForContextMenu(View view) {
        getAlertDialog().unregisterForContextMenu(view);
    }

    @Override
    public void openContextMenu(View view) {
        getAlertDialog().openContextMenu(view);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return getAlertDialog().onContextItemSelected(item);
    }

    @Override
    public void onContextMenuClosed(Menu menu) {
        getAlertDialog().onContextMenuClosed(menu);
    }

    @Override
    public boolean onSearchRequested() {
        return getAlertDialog().onSearchRequested();
    }

    @Override
    public ActionMode onWindowStartingActionMode(
            ActionMode.Callback callback) {
        return getAlertDialog().onWindowStartingActionMode(callback);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        getAlertDialog().onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        getAlertDialog().onActionModeFinished(mode);
    }

    @Override
    public void takeKeyEvents(boolean get) {
        getAlertDialog().takeKeyEvents(get);
    }

    @Override
    public boolean requestWindowFeature(int featureId) {
        // Window features must be requested before the content view is set, so call this before
        // create, show or setContentView.
        return getAlertDialog().requestWindowFeature(featureId);
    }

    @Override
    public void setFeatureDrawableResource(int featureId, int resId) {
        getAlertDialog().setFeatureDrawableResource(featureId, resId);
    }

    @Override
    public void setFeatureDrawableUri(int featureId, Uri uri) {
        getAlertDialog().setFeatureDrawableUri(featureId, uri);
    }

    @Override
    public void setFeatureDrawable(int featureId, Drawable drawable) {
        getAlertDialog().setFeatureDrawable(featureId, drawable);
    }

    @Override
    public void setFeatureDrawableAlpha(int featureId, int alpha) {
        getAlertDialog().setFeatureDrawableAlpha(featureId, alpha);
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return getAlertDialog().getLayoutInflater();
    }

    @Override
    public void setCancelable(boolean flag) {
        // Overrides the params.cancelable value given to the builder.
        getAlertDialog().setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        getAlertDialog().setCanceledOnTouchOutside(cancel);
    }

    @Override
    public Button getButton(int whichButton) {
        // whichButton is one of DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or
        // BUTTON_NEUTRAL; the lookup returns null when that button does not exist.
        return getAlertDialog().getButton(whichButton);
    }

    @Override
    public ListView getListView() {
        // The list view is null unless the dialog was built with items, an adapter or a cursor.
        return getAlertDialog().getListView();
    }

    @Override
    public void setTitle(CharSequence title) {
        getAlertDialog().setTitle(title);
    }

    @Override
    public void setCustomTitle(View customTitleView) {
        getAlertDialog().setCustomTitle(customTitleView);
    }

    @Override
    public void setMessage(CharSequence message) {
        getAlertDialog().setMessage(message);
    }

    @Override
    public void setView(View view) {
        getAlertDialog().setView(view);
    }

    @Override
    public void setViewWithPadding(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom) {
        // The four spacing values are passed to AlertDialog.setView as pixels around the view.
        getAlertDialog().setView(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
    }

    @Override
    public void setButton(int whichButton, CharSequence text, Message msg) {
        // With the Message variant, msg is sent when the button is clicked instead of calling a
        // listener.
        getAlertDialog().setButton(whichButton, text, msg);
    }

    @Override
    public void setButton(int whichButton, CharSequence text,
                          final DialogInterface.OnClickListener listener) {
        getAlertDialog().setButton(whichButton, text, listener);
    }

    @Deprecated
    @Override
    public void setPositiveButton(CharSequence text, Message msg) {
        // The deprecated setButton maps to the positive button.
        getAlertDialog().setButton(text, msg);
    }

    @Deprecated
    @Override
    public void setNegativeButton(CharSequence text, Message msg) {
        // setButton2 maps to the negative button.
        getAlertDialog().setButton2(text, msg);
    }

    @Deprecated
    @Override
    public void setNeutralButton(CharSequence text, Message msg) {
        // setButton3 maps to the neutral button.
        getAlertDialog().setButton3(text, msg);
    }

    @Deprecated
    @Override
    public void setPositiveButton(CharSequence text,
                          final DialogInterface.OnClickListener listener) {
        // The listener overloads use the same mapping as the Message ones: setButton, setButton2
        // and setButton3 are positive, negative and neutral.
        getAlertDialog().setButton(text, listener);
    }

    @Deprecated
    @Override
    public void setNegativeButton(CharSequence text,
                           final DialogInterface.OnClickListener listener) {
        getAlertDialog().setButton2(text, listener);
    }

    @Deprecated
    @Override
    public void setNeutralButton(CharSequence text,
                           final DialogInterface.OnClickListener listener) {
        getAlertDialog().setButton3(text, listener);
    }

    @Override
    public void setIcon(int resId) {
        getAlertDialog().setIcon(resId);
    }

    @Override
    public void setIcon(Drawable icon) {
        getAlertDialog().setIcon(icon);
    }

    @Override
    public void setIconAttribute(int attrId) {
        // attrId is a theme attribute that resolves to the icon drawable.
        getAlertDialog().setIconAttribute(attrId);
    }

    @Override
    public void setInverseBackgroundForced(boolean forceInverseBackground) {
        getAlertDialog().setInverseBackgroundForced(forceInverseBackground);
    }

    @Override
    public void cancel() {
        // cancel runs the cancel listener and then dismisses the dialog.
        getAlertDialog().cancel();
    }

    @Override
    public void setOnCancelListener(final DialogInterface.OnCancelListener listener) {
        getAlertDialog().setOnCancelListener(listener);
    }

    @Override
    public void setCancelMessage(final Message msg) {
        // msg is sent when the dialog is cancelled, as an alternative to a cancel listener.
        getAlertDialog().setCancelMessage(msg);
    }

    @Override
    public void setOnDismissListener(final DialogInterface.OnDismissListener listener) {
        getAlertDialog().setOnDismissListener(listener);
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        // Replaces the DialogShowListener installed by the building constructor, so bottom
        // placement and window styling stop unless the new listener redoes them.
        getAlertDialog().setOnShowListener(listener);
    }

    @Override
    public void setDismissMessage(Message msg) {
        // msg is sent when the dialog is dismissed, as an alternative to a dismiss listener.
        getAlertDialog().setDismissMessage(msg);
    }

    @Override
    public void setVolumeControlStream(int streamType) {
        // streamType is an AudioManager stream whose volume the hardware keys adjust while the
        // dialog has focus.
        getAlertDialog().setVolumeControlStream(streamType);
    }

    @Override
    public int getVolumeControlStream() {
        return getAlertDialog().getVolumeControlStream();
    }

    @Override
    public TextView getMessageView() {
       // Looks up the platform message TextView by id; before the content is created the lookup
       // can return null.
       return (TextView) getAlertDialog().findViewById(android.R.id.message);
    }
}
