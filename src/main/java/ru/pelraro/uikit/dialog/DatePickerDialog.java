/*
 * Wraps a built alert dialog around an inflated DatePicker and keeps the dialog title showing the
 * picked date. The constructor inflates the layout, initialises the picker with this object as its
 * change listener, builds the delegate, and then writes the first title. Each later date change
 * re-runs that title step, which formats the date through a shared Calendar, but only while the
 * picker's calendar view is hidden. Every AlertDialogApi method forwards unchanged to the
 * delegate, so window, menu, key and lifecycle behaviour come from the built dialog. Clicks routed
 * to onClick report the picker's date to the DateSetListener on positive and cancel the dialog on
 * negative; saveState lets a caller store the current date in a Bundle.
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
import android.text.format.DateUtils;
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
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;

import ru.pelraro.uikit.LayoutIds;
import ru.pelraro.uikit.ViewIds;

public class DatePickerDialog implements DialogInterface.OnClickListener, DatePicker.OnDateChangedListener, AlertDialogApi {

    /**
     * Bundle keys under which saveState stores the picker's year, 0-based month and day of month.
     */
    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String DAY = "day";

    private final DatePicker datePicker;
    private final DateSetListener listener;
    /**
     * Scratch Calendar reused by every title update. It is created at the current moment and only
     * its year, month and day are overwritten later, so the time of day stays the one from
     * construction; the title flags include no time flag, so that time is never shown.
     */
    private final Calendar calendar;
    /**
     * Assigned once in the constructor and not reassigned in the shown code; every AlertDialogApi
     * call goes through it.
     */
    private AlertDialogApi delegate;

    /**
     * Starts true and is set to true again each time updateTitle writes a title.
     */
    private boolean titleValid = true;

    /**
     * year, month and dayOfMonth follow DatePicker conventions, so month is 0-based (0 for
     * January, 11 for December). listener may be null, in which case a positive click reports
     * nothing.
     */
    public DatePickerDialog(Context context, DateSetListener listener, int year, int month, int dayOfMonth) {
        this.listener = listener;
        this.calendar = Calendar.getInstance();

        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setTheme(0);

        // Inflated from the builder's context rather than the caller's, so the layout uses
        // whatever theme the builder carries. Passing null as the parent leaves the view
        // unattached until setView hands it to the builder.
        final View view = LayoutInflater.from(builder.getContext()).inflate(LayoutIds.date_picker_dialog, null);
        builder.setView(view);

        datePicker = (DatePicker)view.findViewById(ViewIds.date_picker);
        // Registers this object as the change listener, so later user edits reach onDateChanged.
        datePicker.init(year, month, dayOfMonth, this);
        delegate = builder.create();
        // Must come after builder.create(), because updateTitle reads getContext() through the
        // delegate, which is still null before that assignment.
        updateTitle(year, month, dayOfMonth);

    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        // Re-initialises the picker with the values it just reported and re-registers this object
        // as listener, then refreshes the title from those same values.
        datePicker.init(year, month, dayOfMonth, this);
        updateTitle(year, month, dayOfMonth);
    }

    private void updateTitle(int year, int month, int dayOfMonth) {
        // When the picker shows its calendar view, the title is left as it was; when only the
        // spinners are shown, the title carries the formatted date.
        if  (! datePicker.getCalendarViewShown()) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // getTimeInMillis recomputes the instant from the three fields just set. The flags ask
            // for year, date and weekday with short weekday and month names, so the title reads as
            // an abbreviated weekday, an abbreviated month, the day and the year, in the order the
            // locale's DateUtils formatting picks.
            setTitle(DateUtils.formatDateTime(getContext(), calendar.getTimeInMillis(),
                    DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE
                            | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY
                            | DateUtils.FORMAT_ABBREV_MONTH));
            titleValid = true;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive and negative buttons act here; any other button value, such as
        // neutral, falls through with no effect.
        switch (which) {

            case DialogInterface.BUTTON_POSITIVE:
                if (listener != null) {
                    // Clearing focus first makes any picker field that still holds focus give it
                    // up before the year, month and day are read.
                    datePicker.clearFocus();
                    listener.onDateSet(datePicker, datePicker.getYear(),
                            datePicker.getMonth(), datePicker.getDayOfMonth());
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                // Cancels through the delegate, the same path as the public cancel() method below.
                cancel();
                break;
        }
    }

    /**
     * Gets the {@link DatePicker} contained in this dialog.
     *
     * @return The date picker.
     */
    public DatePicker getDatePicker() {
        return datePicker;
    }

    /**
     * Single access point for the wrapped dialog; the forwarding methods below all read the
     * delegate through here rather than from the field.
     */
    private AlertDialogApi getDelegate() {
        return delegate;
    }

    /**
     * Writes the picker's current values into outState under the YEAR, MONTH and DAY keys, with
     * month 0-based; outState must be non-null. Only these three ints are written, and none of the
     * delegate's own state is included.
     */
    public void saveState(Bundle outState) {
        outState.putInt(YEAR, datePicker.getYear());
        outState.putInt(MONTH, datePicker.getMonth());
        outState.putInt(DAY, datePicker.getDayOfMonth());
    }

    @Override
    public Dialog getDialog() {
        // Exposes the platform Dialog behind the delegate for callers that need the plain Dialog
        // type.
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
        // Supplies the context that updateTitle uses to format the date, which is why the delegate
        // must exist before the first title is written.
        return getDelegate().getContext();
    }

    @Override
    public ActionBar getActionBar() {
        return getDelegate().getActionBar();
    }

    @Override
    public void setOwnerActivity(Activity activity) {
        getDelegate().setOwnerActivity(activity);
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
     * TargetApi(21) only tells lint to treat this method as API 21 code; the call still forwards
     * on every platform level.
     */
    @TargetApi(21)
    @Override
    public void create() {
        getDelegate().create();
    }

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

    @Override
    public Bundle onSaveInstanceState() {
        // Returns only what the delegate saves; the picker values written by saveState are a
        // separate step that this method does not perform.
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
    public void setTitle(CharSequence title) {
        // updateTitle writes through here, so a title set by a caller is replaced at the next date
        // change while the calendar view is hidden.
        getDelegate().setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        // Takes a string resource id. Like the CharSequence form, the title it sets is overwritten
        // by the next date-driven update while the calendar view is hidden.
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
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        getDelegate().onWindowAttributesChanged(params);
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
    public boolean onPreparePanel(int featureId, View v, Menu menu) {
        return getDelegate().onPreparePanel(featureId, v, menu);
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
    public void setCustomTitle(View customTitleView) {
        getDelegate().setCustomTitle(customTitleView);
    }

    @Override
    public void setView(View view) {
        // Forwards to the delegate only. The datePicker field still refers to the picker inflated
        // in the constructor, so onClick and saveState keep reading that picker whatever view is
        // set here.
        getDelegate().setView(view);
    }

    @Override
    public void setViewWithPadding(View view, int start, int top, int end, int bottom) {
        getDelegate().setViewWithPadding(view, start, top, end, bottom);
    }

    @Override
    public void setButton(int whichButton, CharSequence text, Message msg) {
        getDelegate().setButton(whichButton, text, msg);
    }

    @Override
    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        // Passing this object as the listener routes that button's clicks to onClick, which acts
        // only for BUTTON_POSITIVE and BUTTON_NEGATIVE.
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
        // Deprecated shortcut that forwards unchanged; as with setButton, passing this object as
        // the listener sends positive clicks to onClick and its DateSetListener report.
        getDelegate().setPositiveButton(text, listener);
    }

    @Override
    @Deprecated
    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // Passing this object here sends negative clicks to onClick, which then cancels through
        // the delegate.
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
    public void setIcon(Drawable drawable) {
        getDelegate().setIcon(drawable);
    }

    @Override
    public void setIconAttribute(int attrId) {
        getDelegate().setIconAttribute(attrId);
    }

    @Override
    public void setInverseBackgroundForced(boolean isInverse) {
        getDelegate().setInverseBackgroundForced(isInverse);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return getDelegate().onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return getDelegate().onKeyUp(keyCode, event);
    }

    @Override
    public void cancel() {
        // Also reached from onClick when the negative button is pressed.
        getDelegate().cancel();
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        getDelegate().setOnCancelListener(onCancelListener);
    }

    @Override
    public void setCancelMessage(Message msg) {
        getDelegate().setCancelMessage(msg);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        getDelegate().setOnDismissListener(onDismissListener);
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        getDelegate().setOnShowListener(onShowListener);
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

    @Override
    public TextView getMessageView() {
        // Returns the delegate's message view; this class writes the picked date into the title,
        // not the message.
        return getDelegate().getMessageView();
    }
}
