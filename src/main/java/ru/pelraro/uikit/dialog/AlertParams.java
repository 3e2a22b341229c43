/*
 * Collects a dialog's settings in public fields and copies them into an AlertController through
 * apply. apply goes through the controller's setters, and createListView writes the list, its
 * adapter and the checked item straight into the controller's package-visible fields.
 * AlertController builds its views from those fields in installContent, so apply has to run before
 * it. Fields left at their defaults leave the controller unchanged, apart from the icon id handled
 * below.
 */
package ru.pelraro.uikit.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

public class AlertParams {    
    public final Context context;
    public final LayoutInflater inflater;

    public Drawable icon;
    public int iconId = 0;
    public int iconAttrId = 0;
    public CharSequence title;
    public View view;
    public int viewPaddingLeft;
    public int viewPaddingTop;
    public int viewPaddingRight;
    public int viewPaddingBottom;
    public boolean viewPaddingSpecified = false;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public boolean cancelable;
    public DialogInterface.OnCancelListener cancelListener;
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnKeyListener keyListener;
    public CharSequence[] items;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener itemClickListener;
    public boolean forceInverseBackground;
    public Cursor cursor;
    public String labelColumn;
    public String isCheckedColumn;
    public boolean isSingleChoice;
    public boolean isMultiChoice;
    public int checkedItem = -1;
    public boolean[] checkedItems;
    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    boolean isCheckedSet = false;
    public View customView;
    public AdapterView.OnItemSelectedListener itemSelectedListener;
    /**
     * Read by AlertDialogWrapper: the dialog goes to the bottom of the screen without a title.
     */
    public boolean showAtBottom;

    /**
     * cancelable starts as true, and the inflater comes from the context's layout inflater system
     * service.
     */
    public AlertParams(Context context) {
        this.context = context;
        cancelable = true;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void apply(AlertController dialog) {
        if (view != null) {
            // A non-null view is installed as a custom title, and title, icon and icon attribute
            // are then skipped entirely.
            dialog.setCustomTitle(view);
        } else {
            if (title != null) {
                dialog.setTitle(title);
            }
            if (icon != null) {
                dialog.setIconDrawable(icon);
            }
            // iconId defaults to 0, so this call is made unless iconId was set negative. The
            // controller treats 0 as "no icon": when it builds the title with no drawable, it
            // hides the icon view and gives its padding to the title.
            if (iconId >= 0) {
                dialog.setIconId(iconId);
            }
            // Resolves the theme attribute to a resource id, and it replaces any iconId set just
            // above because it is applied later.
            if (iconAttrId > 0) {
                dialog.setIconId(dialog.resolveResourceId(iconAttrId));
            }
        }
        if (message != null) {
            dialog.setMessage(message);
        }
        // The controller wraps a non-null listener in a handler message for this button; a button
        // whose text stays null is hidden.
        if (positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, positiveButtonListener, null);
        }
        if (negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, negativeButtonListener, null);
        }
        if (neutralButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralButtonText, neutralButtonListener, null);
        }
        // Makes the controller treat the custom view panel as light when it picks that panel's
        // background.
        if (forceInverseBackground) {
            dialog.setHasListSpacing(true);
        }
        // One list source of any kind is enough to build the list, and which adapter is used is
        // decided in createListView.
        if (items != null || cursor != null || adapter != null) {
            createListView(dialog);
        }
        if (customView != null) {
            // viewPaddingSpecified chooses between the padded and plain setters; the padding
            // values are ignored when it is false.
            if (viewPaddingSpecified) {
                dialog.setViewWithSpacing(customView,
                        viewPaddingLeft,
                        viewPaddingTop,
                        viewPaddingRight,
                        viewPaddingBottom);
            } else {
                dialog.setView(customView);
            }
        }
    }

    /**
     * The adapter is not attached to the ListView here. The controller attaches it later and
     * applies checkedItem only when it is above -1.
     */
    private void createListView(final AlertController dialog)
    {
        final ListView listView = (ListView)inflater.inflate(dialog.listLayout, null);
        ListAdapter listAdapter;
        
        // In multi-choice mode the adapter field is never used, and a non-null cursor wins over
        // items.
        if (isMultiChoice) {
            if (cursor == null) {
                listAdapter = new MultiChoiceArrayAdapter(this,
                        context, dialog.multiChoiceItemLayout,
                        android.R.id.text1, items, listView);
            } else {
                listAdapter = new MultiChoiceCursorAdapter(this,
                        context, cursor, false, listView, dialog);
            }
        } else {
            int layout = isSingleChoice ? dialog.singleChoiceItemLayout : dialog.listItemLayout;
            if (cursor == null) {
                // Without a cursor, a supplied adapter wins over items. A cursor maps labelColumn
                // onto text1 and ignores adapter and items.
                listAdapter = (adapter != null) ? adapter
                        : new ArrayAdapter<CharSequence>(context, layout, android.R.id.text1, items);
            } else {
                listAdapter = new SimpleCursorAdapter(context, layout, cursor,
                        new String[]{labelColumn}, new int[]{android.R.id.text1});
            }
        }

        dialog.listAdapter = listAdapter;
        dialog.checkedItem = checkedItem;
        // itemClickListener takes precedence, so multiChoiceListener is only installed when there
        // is no plain item click listener.
        if (itemClickListener != null) {
            listView.setOnItemClickListener(new ItemClickListener(this, dialog));
        } else if (multiChoiceListener != null) {
            listView.setOnItemClickListener(new MultiChoiceClickListener(this, listView, dialog));
        }
        
        if (itemSelectedListener != null) {
            listView.setOnItemSelectedListener(itemSelectedListener);
        }
        
        // When both flags are set, single choice wins for the choice mode, while the adapter was
        // already built as multi-choice above.
        if (isSingleChoice)
        {
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
        else if (isMultiChoice)
        {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }
        // Assigned last. A non-null listView makes the controller put the list in place of the
        // message scroll view when there is no message.
        dialog.listView = listView;
    }
}
