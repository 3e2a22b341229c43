package ru.pelraro.uikit.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import ru.pelraro.uikit.AttrIds;
import ru.pelraro.uikit.ResourceAttrs;
import ru.pelraro.uikit.StyleIds;
import ru.pelraro.uikit.Styleable;

/**
 * Lays out an alert dialog inside the given window. Values set before installContent are applied
 * during setup. setTitle, setMessage, setIconId and setIconDrawable also update views that already
 * exist. view and listView are read only during setup, so setting them afterwards has no effect.
 */
public class AlertController {
    private final Context context;
    final DialogInterface dialogInterface;
    private final Window window;

    private CharSequence title;

    private CharSequence message;

    int listLayout;
    int multiChoiceItemLayout;
    int singleChoiceItemLayout;
    int listItemLayout;

    ListView listView;
    private View view;

    private int viewPaddingLeft;
    private int viewPaddingTop;
    private int viewPaddingRight;
    private int viewPaddingBottom;
    private boolean hasViewPadding = false;

    private int iconId = -1;
    private Drawable icon;

    Button positiveButton;
    private CharSequence positiveButtonText;
    Message positiveButtonMessage;
    Button negativeButton;
    private CharSequence negativeButtonText;
    Message negativeButtonMessage;
    Button neutralButton;
    private CharSequence neutralButtonText;
    Message neutralButtonMessage;

    private ScrollView scrollView;

    int checkedItem = -1; // used for single choice
                         // lists.
    private View customView;
    Handler handler;

    View.OnClickListener buttonClickHandler;

    private ImageView iconView;
    private TextView titleView;
    private TextView messageView;

    private int alertDialogLayout;
    private boolean hasListSpacing;
    ListAdapter listAdapter;

    public AlertController(Context context, DialogInterface di, Window window) {
        buttonClickHandler = new ButtonClickListener(this);

        this.context = context;
        this.dialogInterface = di;
        this.window = window;

        // Created before any setButton call, because listeners are wrapped into messages from this
        // handler.
        handler = new ButtonHandler(di);

        TypedArray a = context.obtainStyledAttributes(
                null, Styleable.alertDialog, android.R.attr.alertDialogStyle, 0);

        // Each layout falls back to a built-in resource when the style does not supply one.
        alertDialogLayout = a.getResourceId(Styleable.layout, ResourceAttrs.alertDialogLayout);

        listLayout = a.getResourceId(Styleable.listLayout, ResourceAttrs.listLayout);
        multiChoiceItemLayout = a.getResourceId(
                Styleable.multiChoiceItemLayout, android.R.layout.select_dialog_multichoice);
        singleChoiceItemLayout = a.getResourceId(
                Styleable.singleChoiceItemLayout, android.R.layout.select_dialog_singlechoice);
        listItemLayout = a.getResourceId(Styleable.listItemLayout, android.R.layout.select_dialog_item);

        // The TypedArray must be recycled once it has been read.
        a.recycle();
    }

    /**
     * A theme without the attribute leaves data at 0, so it counts as dark.
     */
    private static boolean isLightTheme(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(AttrIds.isLightTheme, value, true);
        return value.data != 0;
    }

    /**
     * Walks the whole subtree depth-first and stops at the first view that accepts text input.
     */
    static boolean containsTextEditor(View v) {
        if (v.onCheckIsTextEditor()) {
            return true;
        } else if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;

            for (int i = vg.getChildCount() - 1; i >= 0; i--) {
                if (containsTextEditor(vg.getChildAt(i))) {
                    return true;
                }
            }
        }

        return false;
    }

    public void installContent() {
        // Must come before setContentView, because the platform rejects feature requests after
        // content is added.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        // The view must be set before this call. With no text editor, the window is flagged so it
        // need not interact with the soft keyboard.
        if (view == null || !containsTextEditor(view)) {
            window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

        window.setContentView(alertDialogLayout);
        setupView();
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        // titleView exists only if a text title was present at setup, so a title added later to an
        // untitled dialog stays hidden.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setCustomTitle(View customTitleView) {
        // Takes precedence over title and icon during setup, and those views are then never looked
        // up.
        customView = customTitleView;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    /**
     * Set the view to display in the dialog.
     */
    public void setView(View view) {
        this.view = view;
        // Clears any spacing left from an earlier setViewWithSpacing call.
        hasViewPadding = false;
    }

    /**
     * Set the view to display in the dialog along with the spacing around that
     * view
     */
    public void setViewWithSpacing(View view, int left, int top, int right, int bottom) {
        this.view = view;
        hasViewPadding = true;
        this.viewPaddingLeft = left;
        this.viewPaddingTop = top;
        this.viewPaddingRight = right;
        this.viewPaddingBottom = bottom;
    }

    /**
     * Sets a click listener or a message to be sent when the button is clicked.
     * You only need to pass one of {@code listener} or {@code msg}.
     *
     * @param whichButton Which button, can be one of
     *            {@link android.content.DialogInterface#BUTTON_POSITIVE},
     *            {@link android.content.DialogInterface#BUTTON_NEGATIVE}, or
     *            {@link android.content.DialogInterface#BUTTON_NEUTRAL}
     * @param text The text to display in the button.
     * @param listener The {@link android.content.DialogInterface.OnClickListener}
     *            to use.
     * @param msg The {@link android.os.Message} to be sent when clicked.
     */
    public void setButton(int whichButton, CharSequence text,
                          DialogInterface.OnClickListener listener, Message msg) {

        // An explicit msg wins over the listener. The listener is wrapped with what equal to the
        // button id. With both null, the button sends no message of its own.
        if (msg == null && listener != null) {
            msg = handler.obtainMessage(whichButton, listener);
        }

        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveButtonText = text;
                positiveButtonMessage = msg;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                negativeButtonText = text;
                negativeButtonMessage = msg;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                neutralButtonText = text;
                neutralButtonMessage = msg;
                break;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    /**
     * @param resId the resourceId of the drawable to use as the icon or 0 if
     *            you don't want an icon.
     */
    public void setIconId(int resId) {
        // -1 means unset. On a live icon view, 0 hides it and other negative values change
        // nothing.
        iconId = resId;
        if (iconView != null) {
            if (resId > 0) {
                iconView.setImageResource(iconId);
            } else if (resId == 0) {
                iconView.setVisibility(View.GONE);
            }
        }
    }

    public void setIconDrawable(Drawable icon) {
        this.icon = icon;
        // A null icon is stored but leaves a live icon as it is.
        if (iconView != null && icon != null) {
            iconView.setImageDrawable(icon);
        }
    }

    /**
     * Resolve the requested attribute ID to a resource ID.
     */
    public int resolveResourceId(int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        // Returns 0 when the attribute does not resolve to a resource.
        return typedValue.resourceId;
    }

    /**
     * Sets whether the custom view panel is treated as having a light background.
     *
     * @param hasSpacing {@code true} to use the light background for the custom view panel
     */
    public void setHasListSpacing(boolean hasSpacing) {
        // Marks the custom panel as light when backgrounds are chosen.
        hasListSpacing = hasSpacing;
    }

    /**
     * @return The ListView from the dialog.
     */
    public ListView getListView() {
        return listView;
    }

    /**
     * Returns null before installContent and for unknown ids.
     */
    public Button getButton(int whichButton) {
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                return positiveButton;
            case DialogInterface.BUTTON_NEGATIVE:
                return negativeButton;
            case DialogInterface.BUTTON_NEUTRAL:
                return neutralButton;
        }

        return null;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Lets the message scroll view consume keys first. The scroll view itself is not
        // focusable.
        if (scrollView != null && scrollView.executeKeyEvent(event)) {
            return true;
        }
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (scrollView != null && scrollView.executeKeyEvent(event)) {
            return true;
        }
        return false;
    }

    /**
     * Order matters: setupMessage may swap the scroll view for the list or hide contentPanel, and
     * setupBackgrounds reads that visibility. The TypedArray is kept until backgrounds are set and
     * is recycled last.
     */
    private void setupView() {
        LinearLayout contentPanel = (LinearLayout) window.findViewById(StyleIds.contentPanel);
        setupMessage(contentPanel);
        boolean hasButtons = setupButtons();
        LinearLayout topPanel = (LinearLayout) window.findViewById(StyleIds.topPanel);
        TypedArray a = context.obtainStyledAttributes(
                null, Styleable.alertDialog, android.R.attr.alertDialogStyle, 0);
        boolean hasTitle = setupTitleArea(topPanel);

        View buttonPanel = window.findViewById(StyleIds.buttonPanel);
        // The button panel stays visible when at least one button has text.
        if (!hasButtons) {
            buttonPanel.setVisibility(View.GONE);
        }

        FrameLayout customPanel = null;
        if (view != null) {
            customPanel = (FrameLayout) window.findViewById(StyleIds.customPanel);
            FrameLayout custom = (FrameLayout) window.findViewById(StyleIds.custom);
            custom.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (hasViewPadding) {
                custom.setPadding(
                    viewPaddingLeft, viewPaddingTop, viewPaddingRight, viewPaddingBottom);
            }
            // Weight 0 leaves all spare height to the content panel that holds the list.
            if (listView != null) {
                ((LinearLayout.LayoutParams) customPanel.getLayoutParams()).weight = 0;
            }
        } else {
            window.findViewById(StyleIds.customPanel).setVisibility(View.GONE);
        }

        if (hasTitle) {
            View divider = null;
            if (message != null || view != null || listView != null) {
                divider = window.findViewById(StyleIds.titleDivider);
            }

            // Show the divider under the title only when there is content below it
            if (divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
        }

        setupBackgrounds(topPanel, contentPanel, customPanel, hasButtons, a, hasTitle, buttonPanel);

        a.recycle();
    }

    /**
     * Set up the title area.
     *
     * @param topPanel The container of the title area.
     * @return True if has a title area, or false if not.
     */
    private boolean setupTitleArea(LinearLayout topPanel) {
        // iconView and titleView stay null on this path, so later setTitle or setIconId calls
        // change nothing visible.
        if (customView != null) {
            // Add the custom title view directly to the topPanel layout
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            topPanel.addView(customView, 0, lp);

            // Hide the title template
            View titleTemplate = window.findViewById(StyleIds.titleTemplate);
            titleTemplate.setVisibility(View.GONE);

            return true;
        }

        // Both null and an empty string count as no title.
        boolean hasTextTitle = !TextUtils.isEmpty(title);

        iconView = (ImageView) window.findViewById(StyleIds.icon);
        if (hasTextTitle) {
            titleView = (TextView) window.findViewById(StyleIds.alertTitle);
            titleView.setText(title);
            // A positive resource id beats a drawable. With iconId -1 and no drawable, the
            // layout's icon stays as it is.
            if (iconId > 0) {
                iconView.setImageResource(iconId);
            } else {
                if (icon != null) {
                    iconView.setImageDrawable(icon);
                } else if (iconId == 0) {
                    // Apply the padding from the icon to the title
                    titleView.setPadding(iconView.getPaddingLeft(),
                            iconView.getPaddingTop(),
                            iconView.getPaddingRight(),
                            iconView.getPaddingBottom());
                    iconView.setVisibility(View.GONE);
                }
            }

            return true;
        }

        View titleTemplate = window.findViewById(StyleIds.titleTemplate);
        titleTemplate.setVisibility(View.GONE);
        // Without a text title, the icon is hidden too, along with the whole top panel.
        iconView.setVisibility(View.GONE);
        topPanel.setVisibility(View.GONE);
        return false;
    }

    private void setupMessage(LinearLayout contentPanel) {
        scrollView = (ScrollView) window.findViewById(StyleIds.scrollView);
        // Keys reach the scroll view through onKeyDown and onKeyUp rather than through focus.
        scrollView.setFocusable(false);

        messageView = (TextView) window.findViewById(StyleIds.message);
        // A layout without a message view keeps the content panel as it is.
        if (messageView == null) {
            return;
        }

        // The list is moved in only when there is no message. With a message, the list is not
        // placed here.
        if (message != null) {
            messageView.setText(message);
        } else {
            // No message: the list, if any, takes the place of the scroll view
            messageView.setVisibility(View.GONE);
            scrollView.removeView(messageView);
            
            if (listView != null) {
                contentPanel.removeView(window.findViewById(StyleIds.scrollView));
                contentPanel.addView(listView,
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT));
                // Height 0 with weight 1 makes the content panel fill the remaining vertical
                // space.
                contentPanel.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
            } else {
                contentPanel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set up the buttons.
     *
     * @return True if at least one button is displayed.
     */
    private boolean setupButtons() {
        // Bits record which buttons have text. Example: positive and neutral give 5.
        int BIT_BUTTON_POSITIVE = 1;
        int BIT_BUTTON_NEGATIVE = 2;
        int BIT_BUTTON_NEUTRAL = 4;
        int whichButtons = 0;
        positiveButton = (Button) window.findViewById(StyleIds.positiveButton);
        // Listeners are set even on hidden buttons.
        positiveButton.setOnClickListener(buttonClickHandler);

        if (TextUtils.isEmpty(positiveButtonText)) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setText(positiveButtonText);
            positiveButton.setVisibility(View.VISIBLE);

            whichButtons = whichButtons | BIT_BUTTON_POSITIVE;
        }

        negativeButton = (Button) window.findViewById(StyleIds.negativeButton);
        negativeButton.setOnClickListener(buttonClickHandler);

        if (TextUtils.isEmpty(negativeButtonText)) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText(negativeButtonText);
            negativeButton.setVisibility(View.VISIBLE);

            whichButtons = whichButtons | BIT_BUTTON_NEGATIVE;
        }

        neutralButton = (Button) window.findViewById(StyleIds.neutralButton);
        neutralButton.setOnClickListener(buttonClickHandler);

        if (TextUtils.isEmpty(neutralButtonText)) {
            neutralButton.setVisibility(View.GONE);
        } else {
            neutralButton.setText(neutralButtonText);
            neutralButton.setVisibility(View.VISIBLE);

            whichButtons = whichButtons | BIT_BUTTON_NEUTRAL;
        }

        // Only a light theme with exactly one button centers it. Two or more buttons, for example
        // mask 3, keep the layout's placement.
        if (isLightTheme(context)) {
            if (whichButtons == BIT_BUTTON_POSITIVE) {
                centerButton(positiveButton);
            } else if (whichButtons == BIT_BUTTON_NEGATIVE) {
                centerButton(negativeButton);
            } else if (whichButtons == BIT_BUTTON_NEUTRAL) {
                centerButton(neutralButton);
            }
        }
        return whichButtons != 0;
    }

    /**
     * Either spacer may be absent from the layout, so each is checked for null.
     */
    private void centerButton(Button button) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                button.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.weight = 0.5f;
        button.setLayoutParams(params);
        View leftSpacer = window.findViewById(StyleIds.leftSpacer);
        if (leftSpacer != null) {
            leftSpacer.setVisibility(View.VISIBLE);
        }
        View rightSpacer = window.findViewById(StyleIds.rightSpacer);
        if (rightSpacer != null) {
            rightSpacer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks a top, center, bottom or full background for each shown section from its position and
     * whether it counts as light. Example: title, message and buttons give topDark, centerDark and
     * bottomMedium, and a lone message gets fullDark. Unresolved attributes yield 0, which removes
     * the background.
     */
    private void setupBackgrounds(LinearLayout topPanel,
                                  LinearLayout contentPanel,
                                  View customPanel,
                                  boolean hasButtons,
                                  TypedArray a,
                                  boolean hasTitle,
                                  View buttonPanel) {
        // Get all the different background required
        int fullDark = a.getResourceId(
                Styleable.fullDark, 0);
        int topDark = a.getResourceId(
                Styleable.topDark, 0);
        int centerDark = a.getResourceId(
                Styleable.centerDark, 0);
        int bottomDark = a.getResourceId(
                Styleable.bottomDark, 0);
        int fullBright = a.getResourceId(
                Styleable.fullBright, 0);
        int topBright = a.getResourceId(
                Styleable.topBright, 0);
        int centerBright = a.getResourceId(
                Styleable.centerBright, 0);
        int bottomBright = a.getResourceId(
                Styleable.bottomBright, 0);
        int bottomMedium = a.getResourceId(
                Styleable.bottomMedium, 0);

        /*
         * We now set the background of all of the sections of the alert.
         * First collect together each section that is being displayed along
         * with whether it is on a light or dark background, then run through
         * them setting their backgrounds. The full, top, middle, and bottom
         * graphics are chosen depending on how many views there are and
         * where they appear.
         */

        View[] views = new View[4];
        // Slots in order: title, content, custom view, buttons.
        boolean[] light = new boolean[4];
        View lastView = null;
        boolean lastLight = false;

        int pos = 0;
        if (hasTitle) {
            views[pos] = topPanel;
            light[pos] = false;
            pos++;
        }

        /*
         * The contentPanel displays either a custom text message or a ListView.
         * If it's text we should always treat it as a dark background, but if
         * it's a ListView we should always treat it as a light background.
         */
        views[pos] = (contentPanel.getVisibility() == View.GONE) ? null : contentPanel;
        // The content slot is always taken, even when the panel is hidden and stored as null.
        light[pos] = listView != null;
        pos++;

        /*
         * The customPanel displays a custom View; it is treated as light
         * only when list spacing was requested.
         */
        if (customPanel != null) {
            views[pos] = customPanel;
            light[pos] = hasListSpacing;
            pos++;
        }

        /*
         * The buttonPanel displays the buttons and is always treated as light.
         */
        if (hasButtons) {
            views[pos] = buttonPanel;
            light[pos] = true;
        }

        // Set up each of the views' backgrounds
        boolean setView = false;
        for (int i = 0; i < views.length; i++) {
            View v = views[i];
            if (v == null) {
                continue;
            }
            // Each view is styled once the next shown view is found, so only the last one is left
            // for the bottom or full case.
            if (lastView != null) {
                if (!setView) {
                    lastView.setBackgroundResource(
                            lastLight ? topBright : topDark);
                } else {
                    lastView.setBackgroundResource(
                            lastLight ? centerBright : centerDark);
                }
                setView = true;
            }
            lastView = v;
            lastLight = light[i];
        }

        if (lastView != null) {
            // With buttons, the last section is the light button panel, which gets bottomMedium.
            if (setView) {
                lastView.setBackgroundResource(
                        lastLight ? (hasButtons ? bottomMedium : bottomBright) : bottomDark);
            } else {
                lastView.setBackgroundResource(
                    lastLight ? fullBright : fullDark);
            }
        }

        // The adapter is attached only here, so the list stays empty until installContent. Only a
        // non-negative checkedItem is restored, and it is not compared with the item count.
        if ((listView != null) && (listAdapter != null)) {
            listView.setAdapter(listAdapter);
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
                listView.setSelection(checkedItem);
            }
        }
    }
}
