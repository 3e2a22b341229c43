/*
 * Shows a time picker inside an alert dialog made by AlertDialogBuilder and reports the chosen
 * hour and minute to a TimeSetListener. The constructor inflates the picker layout, seeds it with
 * the starting time and display mode, and keeps the built dialog as a delegate. Almost every
 * AlertDialogApi method just forwards to that delegate. The TimePicker widget holds the live time:
 * setTime writes to it, and confirm and saveState read from it. When onClick receives a positive
 * click it passes the picker's values to the listener, and a negative click cancels the dialog.
 */
package ru.pelraro.uikit.dialog;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import android.widget.TimePicker;

import ru.pelraro.uikit.R;

/**
 * Acts as the AlertDialogApi itself by wrapping a built dialog. It also implements the
 * button-click and time-change callbacks, so a single object handles the picker's events.
 */
public class TimePickerDialog implements AlertDialogApi, DialogInterface.OnClickListener, TimePicker.OnTimeChangedListener {
    
    /**
     * The single picker inside the inflated layout. Its current values, not the hour and minute
     * fields, are what confirm and saveState report.
     */
    private final TimePicker mTimePicker;
    /**
     * May be null. In that case confirm does nothing and the chosen time is not reported anywhere.
     */
    private final TimeSetListener mTimeSetListener;
    
    /**
     * Only the constructor writes hour, minute and is24Hour, and onTimeChanged leaves them alone.
     * After the user changes the picker, these fields still hold the starting values.
     */
    int hour;
    int minute;
    boolean is24Hour;

    /**
     * Bundle keys that saveState writes under. They are public so a caller can read the saved
     * values back out of the same Bundle.
     */
    public static final String KEY_HOUR = "hour";
    public static final String KEY_MINUTE = "minute";
    public static final String KEY_IS_24_HOUR = "is24hour";


    /**
     * @param context Parent.
     * @param listener How parent is notified the time is set.
     * @param hourOfDay The initial hour.
     * @param minute The initial minute.
     * @param is24HourView Whether this is a 24 hour view, or AM/PM.
     */
    public TimePickerDialog(Context context, TimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
        this.mTimeSetListener = listener;
        
        // Copies the starting values before the picker exists, so the setup calls below read them
        // from these fields.
        this.hour = hourOfDay;
        this.minute = minute;
        this.is24Hour = is24HourView;
        
        // The builder produces the delegate that all forwarded calls go to. It must have its view
        // set before create is called at the end of the constructor.
        AlertDialogBuilder uiKitBuilder = new AlertDialogBuilder(context);
        // Passes resource id 0, which Android never assigns to a real resource.
        uiKitBuilder.setIcon(0);
        // Inflates with the builder's context rather than the raw context argument, so the picker
        // gets whatever theme that context carries.
        LayoutInflater inflater = LayoutInflater.from(uiKitBuilder.getContext());
        // Inflates with a null root because the view is handed to the builder rather than attached
        // to a parent here.
        final View view = inflater.inflate(R.layout.dialog_timepicker_default, null);
        uiKitBuilder.setView(view);

        // Looks the picker up in the inflated view, not through findViewById on this class. That
        // method forwards to the delegate, which does not exist until the end of the constructor.
        mTimePicker = (TimePicker) view.findViewById(R.id.dialogTimePicker);
        // Sets the display mode before the time. setCurrentHour always takes the hour of day from
        // 0 to 23, so 15 shows as 3 PM in AM/PM mode.
        mTimePicker.setIs24HourView(is24Hour);
        mTimePicker.setCurrentHour(hour);
        mTimePicker.setCurrentMinute(minute);
        // Registers this object, but onTimeChanged is empty, so picker edits stay only in the
        // widget until confirm or saveState reads them.
        mTimePicker.setOnTimeChangedListener(this);
        
        // The delegate is assigned here. Every forwarded method needs it, so none of them can run
        // earlier in construction.
        delegate = uiKitBuilder.create();
    }

    /**
     * Sends dialog button clicks to the right action when this object is called as a
     * DialogInterface.OnClickListener. Only the positive and negative buttons are handled. A
     * neutral click, or any other value of which, does nothing.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case Dialog.BUTTON_POSITIVE:
            confirm();
            break;

        // The negative branch calls this class's cancel, which forwards to the delegate, so the
        // listener is not notified.
        case Dialog.BUTTON_NEGATIVE:
            cancel();
            break;
        }
    }

    /**
     * Set the time
     */
    public void setTime(int hourOfDay, int minuteOfHour) {
        mTimePicker.setCurrentHour(hourOfDay);
        mTimePicker.setCurrentMinute(minuteOfHour);
    }

    /**
     * Called by the picker on each change of time. It is left empty, so nothing is tracked between
     * changes.
     */
    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
    }

    /**
     * Confirm and update
     */
    private void confirm() {
        // With a null listener the whole step is skipped, including the focus clear.
        if (mTimeSetListener != null) {
            // Clears focus before reading, so a value the user is still typing in the picker's
            // text field is committed before getCurrentHour and getCurrentMinute are read.
            mTimePicker.clearFocus();
            // The hour comes from getCurrentHour, which is always 0 to 23 whatever the display
            // mode, so 2 PM is reported as 14.
            mTimeSetListener.onTimeSet(mTimePicker, mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute());
        }
    }
    
    /**
     * Not final because it is assigned in the constructor after the view setup. It is null until
     * the end of the constructor runs.
     */
    private AlertDialogApi delegate;
    
    /**
     * Every AlertDialogApi method below reaches the built dialog through this getter.
     */
    private AlertDialogApi getDelegate() {
        return delegate;
    }
    
    /**
     * Writes the picker's live values into a caller-supplied Bundle, which must not be null. For
     * example, if the user scrolled to 14:30 in 24-hour mode, it stores hour 14, minute 30 and
     * true under the three keys, whatever was passed to the constructor.
     */
    public void saveState(Bundle bundle) {
        bundle.putInt(KEY_HOUR, mTimePicker.getCurrentHour());
        bundle.putInt(KEY_MINUTE, mTimePicker.getCurrentMinute());
        bundle.putBoolean(KEY_IS_24_HOUR, mTimePicker.is24HourView());
    }
    
    /**
     * Returns the delegate's Dialog. Android-level dialog operations on that object go straight to
     * the delegate.
     */
    @Override
    public Dialog getDialog() {
        return getDelegate().getDialog();
    }

    @Override
    public void setMessage(CharSequence message) {
        getDelegate().setMessage(message);
    }

    @Override
    public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        getDelegate().setOnKeyListener(onKeyListener);
    }

    @Override
    public Context getContext() {
        return getDelegate().getContext();
    }

    @Override
    public ActionBar getActionBar() {
        return getDelegate().getActionBar();
    }

    @Override
    public void setOwnerActivity(Activity context) {
        getDelegate().setOwnerActivity(context);
    }

    @Override
    public Activity getOwnerActivity() {
        return getDelegate().getOwnerActivity();
    }

    @Override
    public boolean isShowing() {
        return getDelegate().isShowing();
    }

    /**
     * Forwards to the delegate's create. The constructor has already built the delegate, so this
     * does not rebuild the picker view.
     */
    @Override
    @TargetApi(21)
    public void create() {
        getDelegate().create();
    }

    /**
     * Forwards to the delegate. The picker keeps whatever time it held when it was last shown,
     * because nothing resets it here.
     */
    @Override
    public void show() {
        getDelegate().show();
    }

    @Override
    public void hide() {
        getDelegate().hide();
    }

    @Override
    public void dismiss() {
        getDelegate().dismiss();
    }

    /**
     * Returns the delegate's own saved state. This is separate from saveState, which writes the
     * picker's time into a caller's Bundle under the class's keys.
     */
    @Override
    public Bundle onSaveInstanceState() {
        return getDelegate().onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        getDelegate().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public Window getWindow() {
        return getDelegate().getWindow();
    }

    @Override
    public View getCurrentFocus() {
        return getDelegate().getCurrentFocus();
    }

    @Override
    public View findViewById(int id) {
        return getDelegate().findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().addContentView(view, params);
    }

    @Override
    public void setTitle(int titleId) {
        getDelegate().setTitle(titleId);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return getDelegate().onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return getDelegate().onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public void onBackPressed() {
        getDelegate().onBackPressed();
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        return getDelegate().onKeyShortcut(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return getDelegate().onTouchEvent(event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        return getDelegate().onTrackballEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return getDelegate().onGenericMotionEvent(event);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        getDelegate().onWindowAttributesChanged(attrs);
    }

    @Override
    public void onContentChanged() {
        getDelegate().onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        getDelegate().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        getDelegate().onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        getDelegate().onDetachedFromWindow();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return getDelegate().dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return getDelegate().dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return getDelegate().dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent ev) {
        return getDelegate().dispatchTrackballEvent(ev);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        return getDelegate().dispatchGenericMotionEvent(ev);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return getDelegate().dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return getDelegate().onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return getDelegate().onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return getDelegate().onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return getDelegate().onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return getDelegate().onMenuItemSelected(featureId, item);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        getDelegate().onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return getDelegate().onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return getDelegate().onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return getDelegate().onOptionsItemSelected(item);
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        getDelegate().onOptionsMenuClosed(menu);
    }

    @Override
    public void openOptionsMenu() {
        getDelegate().openOptionsMenu();
    }

    @Override
    public void closeOptionsMenu() {
        getDelegate().closeOptionsMenu();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        getDelegate().onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public void registerForContextMenu(View view) {
        getDelegate().registerForContextMenu(view);
    }

    @Override
    public void unregisterForContextMenu(View view) {
        getDelegate().unregisterForContextMenu(view);
    }

    @Override
    public void openContextMenu(View view) {
        getDelegate().openContextMenu(view);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return getDelegate().onContextItemSelected(item);
    }

    @Override
    public void onContextMenuClosed(Menu menu) {
        getDelegate().onContextMenuClosed(menu);
    }

    @Override
    public boolean onSearchRequested() {
        return getDelegate().onSearchRequested();
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return getDelegate().onWindowStartingActionMode(callback);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        getDelegate().onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        getDelegate().onActionModeFinished(mode);
    }

    @Override
    public void takeKeyEvents(boolean get) {
        getDelegate().takeKeyEvents(get);
    }

    @Override
    public boolean requestWindowFeature(int featureId) {
        return getDelegate().requestWindowFeature(featureId);
    }

    @Override
    public void setFeatureDrawableResource(int featureId, int resId) {
        getDelegate().setFeatureDrawableResource(featureId, resId);
    }

    @Override
    public void setFeatureDrawableUri(int featureId, Uri uri) {
        getDelegate().setFeatureDrawableUri(featureId, uri);
    }

    @Override
    public void setFeatureDrawable(int featureId, Drawable drawable) {
        getDelegate().setFeatureDrawable(featureId, drawable);
    }

    @Override
    public void setFeatureDrawableAlpha(int featureId, int alpha) {
        getDelegate().setFeatureDrawableAlpha(featureId, alpha);
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return getDelegate().getLayoutInflater();
    }

    @Override
    public void setCancelable(boolean flag) {
        getDelegate().setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        getDelegate().setCanceledOnTouchOutside(cancel);
    }

    @Override
    public Button getButton(int whichButton) {
        return getDelegate().getButton(whichButton);
    }

    @Override
    public ListView getListView() {
        return getDelegate().getListView();
    }

    @Override
    public void setTitle(CharSequence title) {
        getDelegate().setTitle(title);
    }

    @Override
    public void setCustomTitle(View view) {
        getDelegate().setCustomTitle(view);
    }

    /**
     * Forwards to the delegate, which may replace the content that holds the picker. confirm and
     * saveState still read the picker held in mTimePicker.
     */
    @Override
    public void setView(View view) {
        getDelegate().setView(view);
    }

    @Override
    public void setViewWithPadding(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom) {
        getDelegate().setViewWithPadding(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
    }

    @Override
    public void setButton(int whichButton, CharSequence text, Message msg) {
        getDelegate().setButton(whichButton, text, msg);
    }

    /**
     * A listener set here goes to the delegate's button. This object's onClick runs only if this
     * object is the listener passed in.
     */
    @Override
    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        getDelegate().setButton(whichButton, text, listener);
    }

    @Override
    @Deprecated
    public void setPositiveButton(CharSequence text, Message msg) {
        getDelegate().setPositiveButton(text, msg);
    }

    @Override
    @Deprecated
    public void setNegativeButton(CharSequence text, Message msg) {
        getDelegate().setNegativeButton(text, msg);
    }

    @Override
    @Deprecated
    public void setNeutralButton(CharSequence text, Message msg) {
        getDelegate().setNeutralButton(text, msg);
    }

    @Override
    @Deprecated
    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        getDelegate().setPositiveButton(text, listener);
    }

    @Override
    @Deprecated
    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        getDelegate().setNegativeButton(text, listener);
    }

    @Override
    @Deprecated
    public void setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        getDelegate().setNeutralButton(text, listener);
    }

    @Override
    public void setIcon(int resId) {
        getDelegate().setIcon(resId);
    }

    @Override
    public void setIcon(Drawable icon) {
        getDelegate().setIcon(icon);
    }

    @Override
    public void setIconAttribute(int attrId) {
        getDelegate().setIconAttribute(attrId);
    }

    @Override
    public void setInverseBackgroundForced(boolean forceInverseBackground) {
        getDelegate().setInverseBackgroundForced(forceInverseBackground);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return getDelegate().onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return getDelegate().onKeyUp(keyCode, event);
    }

    /**
     * Forwards cancellation to the delegate. The negative branch of onClick also ends up here.
     */
    @Override
    public void cancel() {
        getDelegate().cancel();
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        getDelegate().setOnCancelListener(listener);
    }

    @Override
    public void setCancelMessage(Message msg) {
        getDelegate().setCancelMessage(msg);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        getDelegate().setOnDismissListener(listener);
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        getDelegate().setOnShowListener(listener);
    }

    @Override
    public void setDismissMessage(Message msg) {
        getDelegate().setDismissMessage(msg);
    }

    @Override
    public void setVolumeControlStream(int streamType) {
        getDelegate().setVolumeControlStream(streamType);
    }

    @Override
    public int getVolumeControlStream() {
        return getDelegate().getVolumeControlStream();
    }

    /**
     * Returns whatever message view the delegate exposes. The time picker is reached through the
     * mTimePicker field, not through this view.
     */
    @Override
    public TextView getMessageView() {
        return getDelegate().getMessageView();
    }
}
