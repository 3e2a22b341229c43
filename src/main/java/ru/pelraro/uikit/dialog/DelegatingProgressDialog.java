/*
 * Shows a progress dialog by building an alert dialog around an inflated progress layout and
 * forwarding every AlertDialogApi call to it. The constructor picks a spinner or horizontal
 * layout, keeps references to the ProgressBar and text views inside it, and stores the created
 * dialog as the delegate. Progress setters write to the ProgressBar and then refresh the number
 * and percent labels, which only the horizontal layout has. The static showProgressDialog
 * overloads always build the spinner style, apply title, message, indeterminate, cancelable and
 * cancel listener in that order, and only then show the dialog.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.NumberFormat;

import ru.pelraro.uikit.ResourceAttrs;
import ru.pelraro.uikit.StyleIds;

/**
 * Progress dialog that forwards all dialog calls to an alert dialog
 * built around its own progress layout.
 */
public class DelegatingProgressDialog implements AlertDialogApi {

  /**
   * Created once in inflateLayout from the builder that holds the progress layout; every forwarded
   * call reaches it through getDelegate().
   */
  private AlertDialogApi delegate;
  /**
   * Fixed at construction; any value other than STYLE_HORIZONTAL, including unknown ints, selects
   * the spinner layout.
   */
  private int style;
  /**
   * Set only for the spinner style; stays null in horizontal style, where setMessage writes
   * through the delegate instead.
   */
  private TextView messageView;

  public static final int STYLE_SPINNER = 0, STYLE_HORIZONTAL = 1;

  /**
   * Looked up by StyleIds.progressBar in the horizontal layout and by android.R.id.progress in the
   * spinner layout, so both layouts must contain a ProgressBar with the matching id.
   */
  private ProgressBar progressBar;
  /**
   * This view and progressPercentView are set only in horizontal style; updateProgressText returns
   * early for the spinner style so their null values are never read.
   */
  private TextView progressNumberView;
  private TextView progressPercentView;
  /**
   * Passed to formatProgressText with progress and max as its two arguments; a null value shows an
   * empty number label.
   */
  private String progressNumberFormat;
  /**
   * A null value shows an empty percent label instead of formatting.
   */
  private NumberFormat progressPercentFormat;

  /**
   * Uses the spinner style.
   */
  public DelegatingProgressDialog(Context context) {
    this(context, STYLE_SPINNER);
  }

  public DelegatingProgressDialog(Context context, int style) {
    this.style = style;
    inflateLayout(context);
  }

  /**
   * Must run before any other method, since every setter and forwarder reads progressBar or
   * delegate, which are assigned only here.
   */
  private void inflateLayout(Context context) {
    AlertDialogBuilder builder = new AlertDialogBuilder(context);
    // Inflates with the builder's context rather than the caller's, so the layout picks up
    // whatever context the builder derives.
    LayoutInflater inflater = LayoutInflater.from(builder.getContext());

    View rootView;
    if (style == STYLE_HORIZONTAL) {
      // Inflated without a parent because the builder attaches the root view to the dialog itself
      // through setView.
      rootView = inflater.inflate(ResourceAttrs.horizontalProgressLayout, null);
      progressBar = (ProgressBar) rootView.findViewById(StyleIds.progressBar);
      progressNumberView = (TextView) rootView.findViewById(StyleIds.progressNumber);
      progressPercentView = (TextView) rootView.findViewById(StyleIds.progressPercent);
    } else {
      rootView = inflater.inflate(ResourceAttrs.spinnerProgressLayout, null);
      progressBar = (ProgressBar) rootView.findViewById(android.R.id.progress);
      messageView = (TextView) rootView.findViewById(StyleIds.message);
    }

    // The view has to be on the builder before create(), otherwise the created dialog would not
    // contain the progress layout.
    builder.setView(rootView);
    delegate = builder.create();

    // Formats are set before the first refresh; with the fields still null, updateProgressText
    // would blank both labels. With the ProgressBar default max of 100 and progress 0, the first
    // refresh shows "0/100" and "0%".
    initFormats();
    updateProgressText();
  }

  private void initFormats() {
    progressNumberFormat = "%1d/%2d";
    progressPercentFormat = NumberFormat.getPercentInstance();
    progressPercentFormat.setMaximumFractionDigits(0);
  }

  /**
   * Shows a determinate, non-cancelable spinner dialog with no cancel listener.
   */
  public static DelegatingProgressDialog showProgressDialog(Context context,
      CharSequence title, CharSequence message) {
    return showProgressDialog(context, title, message, false);
  }

  public static DelegatingProgressDialog showProgressDialog(Context context,
      CharSequence title, CharSequence message, boolean indeterminate) {
    return showProgressDialog(context, title, message, indeterminate, false, null);
  }

  public static DelegatingProgressDialog showProgressDialog(Context context,
      CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable) {
    return showProgressDialog(context, title, message, indeterminate, cancelable, null);
  }

  /**
   * Every overload ends here and builds the spinner style, so the message goes to the layout's own
   * message view. All settings are applied before show(), so the dialog appears already
   * configured.
   */
  public static DelegatingProgressDialog showProgressDialog(Context context,
      CharSequence title, CharSequence message, boolean indeterminate,
      boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    DelegatingProgressDialog dialog = new DelegatingProgressDialog(context);
    dialog.setTitle(title);
    dialog.setMessage(message);
    dialog.setIndeterminate(indeterminate);
    dialog.setCancelable(cancelable);
    dialog.setOnCancelListener(cancelListener);
    dialog.show();
    return dialog;
  }

  public boolean isIndeterminate() {
    return progressBar.isIndeterminate();
  }

  /**
   * Overridable hook for the number label; receives progressNumberFormat with progress and max
   * boxed as the first and second format arguments.
   */
  protected String formatProgressText(String format, int progress, int max) {
    return String.format(format, Integer.valueOf(progress), Integer.valueOf(max));
  }

  // Only the horizontal layout shows the number and percent texts.
  private void updateProgressText() {
    if (style != STYLE_HORIZONTAL) {
      return;
    }

    // Both labels are derived from the ProgressBar's current primary progress and max, so they
    // reflect any clamping the ProgressBar applied.
    int progress = progressBar.getProgress();
    int max = progressBar.getMax();
    // While indeterminate the label is cleared, because progress and max carry no meaningful count
    // then.
    if (progressNumberFormat != null && !progressBar.isIndeterminate()) {
      final String text = formatProgressText(progressNumberFormat, progress, max);
      progressNumberView.setText(text);
    } else {
      progressNumberView.setText("");
    }
    if (progressPercentFormat != null && !progressBar.isIndeterminate()) {
      // The fraction is computed in double so integer division does not truncate it to zero; the
      // percent format multiplies by 100. Example: progress 37 of max 120 gives 0.3083, which with
      // zero fraction digits formats as "31%" in an English locale.
      final double percent = (double) progress / (double) max;
      final SpannableString spannable = new SpannableString(progressPercentFormat.format(percent));
      // Bold style covers the whole formatted string; exclusive bounds keep it from spreading to
      // text inserted at either end.
      spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, spannable.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      progressPercentView.setText(spannable);
    } else {
      progressPercentView.setText("");
    }
  }

  public int getMax() {
    return progressBar.getMax();
  }

  public int getProgress() {
    return progressBar.getProgress();
  }

  public int getSecondaryProgress() {
    return progressBar.getSecondaryProgress();
  }

  /**
   * ProgressBar adds diff to the current progress and keeps the result within 0 and max; the
   * labels are then refreshed from the clamped value.
   */
  public void incrementProgressBy(int diff) {
    progressBar.incrementProgressBy(diff);
    updateProgressText();
  }

  public void incrementSecondaryProgressBy(int diff) {
    progressBar.incrementSecondaryProgressBy(diff);
    updateProgressText();
  }

  /**
   * Switching mode refreshes the labels, clearing them when indeterminate and restoring the
   * numbers when determinate.
   */
  public void setIndeterminate(boolean indeterminate) {
    progressBar.setIndeterminate(indeterminate);
    updateProgressText();
  }

  /**
   * Only the drawable changes, so no label refresh is needed; the same holds for
   * setProgressDrawable.
   */
  public void setIndeterminateDrawable(Drawable d) {
    progressBar.setIndeterminateDrawable(d);
  }

  /**
   * A new max changes both the "progress/max" text and the percent fraction, hence the refresh.
   */
  public void setMax(int max) {
    progressBar.setMax(max);
    updateProgressText();
  }

  public void setProgress(int value) {
    progressBar.setProgress(value);
    updateProgressText();
  }

  public void setProgressDrawable(Drawable d) {
    progressBar.setProgressDrawable(d);
  }

  /**
   * Passing null clears the number label on this and later refreshes until a format is set again.
   */
  public void setProgressNumberFormat(String format) {
    progressNumberFormat = format;
    updateProgressText();
  }

  /**
   * Passing null clears the percent label in the same way; the supplied instance is stored as is
   * and used on each refresh.
   */
  public void setProgressPercentFormat(NumberFormat format) {
    progressPercentFormat = format;
    updateProgressText();
  }

  public void setSecondaryProgress(int secondaryProgress) {
    progressBar.setSecondaryProgress(secondaryProgress);
    updateProgressText();
  }

  /**
   * Every AlertDialogApi method in this class goes through this getter, so a subclass overriding
   * it redirects all of them at once.
   */
  public AlertDialogApi getDelegate() {
    return delegate;
  }

  @Override
  public Dialog getDialog() {
    return getDelegate().getDialog();
  }

  /**
   * The two layouts handle the message differently: the horizontal one relies on the alert
   * dialog's own message area, while the spinner layout has a message TextView placed beside its
   * spinner.
   */
  @Override
  public void setMessage(CharSequence message) {
    if (style == STYLE_HORIZONTAL) {
      getDelegate().setMessage(message);
    } else {
      messageView.setText(message);
    }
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
   * Forwarded as is; the created dialog already holds the progress layout from the constructor.
   */
  @Override
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public void create() {
    getDelegate().create();
  }

  /**
   * Shows the delegate's dialog, which contains the layout whose views the progress setters
   * update, so calls made before or after showing both reach the visible labels.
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

  /**
   * Title calls go straight to the alert dialog; neither layout has its own title view.
   */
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
  public void onWindowAttributesChanged(
      WindowManager.LayoutParams params) {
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
  public boolean dispatchTouchEvent(MotionEvent event) {
    return getDelegate().dispatchTouchEvent(event);
  }

  @Override
  public boolean dispatchTrackballEvent(MotionEvent event) {
    return getDelegate().dispatchTrackballEvent(event);
  }

  @Override
  public boolean dispatchGenericMotionEvent(MotionEvent event) {
    return getDelegate().dispatchGenericMotionEvent(event);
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
  public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
    getDelegate().onCreateContextMenu(menu, view, menuInfo);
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
  public ActionMode onWindowStartingActionMode(
      ActionMode.Callback callback) {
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

  /**
   * The factory passes its cancelable flag here before showing, so back-key cancellation is set
   * before the dialog appears.
   */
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

  /**
   * Forwarded without touching the stored progress views, which keep pointing at the layout
   * inflated in the constructor.
   */
  @Override
  public void setView(View view) {
    getDelegate().setView(view);
  }

  @Override
  public void setCustomTitle(View customTitleView) {
    getDelegate().setCustomTitle(customTitleView);
  }

  @Override
  public void setViewWithPadding(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom) {
    getDelegate().setViewWithPadding(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
  }

  @Override
  public void setButton(int whichButton, CharSequence text, Message msg) {
    getDelegate().setButton(whichButton, text, msg);
  }

  @Override
  public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
    getDelegate().setButton(whichButton, text, listener);
  }

  @Override
  @Deprecated
  public void setPositiveButton(CharSequence textId, Message msg) {
    getDelegate().setPositiveButton(textId, msg);
  }

  @Override
  @Deprecated
  public void setNegativeButton(CharSequence textId, Message msg) {
    getDelegate().setNegativeButton(textId, msg);
  }

  @Override
  @Deprecated
  public void setNeutralButton(CharSequence textId, Message message) {
    getDelegate().setNeutralButton(textId, message);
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

  @Override
  public void cancel() {
    getDelegate().cancel();
  }

  /**
   * The factory may pass null here when no cancel listener was given.
   */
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
   * Returns the delegate's message view; in spinner style, text set through setMessage goes to the
   * layout's own messageView rather than to this view.
   */
  @Override
  public TextView getMessageView() {
    return getDelegate().getMessageView();
  }
}
