/*
 * Custom action bar view that inflates its layout, applies style attributes and turns clicks on
 * its buttons into numbered actions for one ActionBarListener. Search and title changes are not
 * applied directly. They are posted to the view's queue as small Runnable tasks, which update the
 * shared searchBox and titleBar helpers and the expanded flags. expanded chooses between the
 * main-menu icon and the back icon, while searchBox.expanded tracks whether search is open.
 */
package ru.pelraro.otvet.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.otvet.R;
import ru.pelraro.otvet.StyleIds;

public class ActionBar extends FrameLayout implements View.OnClickListener {
    /**
     * Action codes passed to the listener and accepted by getButton; RIGHT_TEXT_BUTTON is reported
     * only for clicks on the title text and has no ImageView.
     */
    public final static int BUTTON_1 = 1;
    public final static int BUTTON_2 = 2;
    public final static int BUTTON_3 = 3;
    public final static int BUTTON_4 = 4;
    public final static int BACK_BUTTON = 5;
    public final static int MAIN_MENU_BUTTON = 6;
    public final static int RIGHT_TEXT_BUTTON = 7;

    public ImageView rightButton1, rightButton2, rightButton3, rightButton4;
    public ImageView mainMenu;
    public ImageView back;
    SearchWidget searchBox;
    CounterView homeIcon;
    private View rightButtonContainer;
    private TextView titleView;
    /**
     * True when the bar shows the main-menu icon rather than back; kept apart from
     * searchBox.expanded so that closing search can restore it.
     */
    boolean expanded;
    TitleHolder titleBar;
    ActionBarListener callback;
    private View root;

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        root = LayoutInflater.from(context).inflate(R.layout.action_bar, this, true);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, StyleIds.ActionBar, 0, 0);

        // The finally block releases the TypedArray even if applying the attributes throws.
        try {
            applyAttributes(ta, root);
        } finally {
            ta.recycle();
        }

        // homeIcon is created unattached; moveHomeIconTo places it over a button.
        homeIcon = new CounterView(context);
        rightButtonContainer = findViewById(R.id.right_button_container);
        rightButton1 = (ImageView) findViewById(R.id.right_button_1);
        rightButton2 = (ImageView) findViewById(R.id.right_button_2);
        rightButton3 = (ImageView) findViewById(R.id.right_button_3);
        rightButton4 = (ImageView) findViewById(R.id.right_button_4);

        rightButton1.setOnClickListener(this);
        rightButton2.setOnClickListener(this);
        rightButton3.setOnClickListener(this);
        rightButton4.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.right_btntext);
        titleView.setOnClickListener(this);

        mainMenu = (ImageView) findViewById(R.id.main_menu);
        back = (ImageView) findViewById(R.id.back);

        mainMenu.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    public void setCallback(ActionBarListener callback) {
        this.callback = callback;
    }

    public final CounterView getHomeIcon() {
        return homeIcon;
    }

    /**
     * buttonResId is handed to getButton, so it must be one of the button constants whose view
     * sits in a RelativeLayout. The icon is first detached from its previous parent, because a
     * view can have only one parent, and is then overlaid right-aligned on that button.
     */
    public final void moveHomeIconTo(int buttonResId) {
        if (homeIcon.getParent() instanceof ViewGroup) {
            ((ViewGroup) homeIcon.getParent()).removeView(homeIcon);
        }

        ImageView iv = getButton(buttonResId);
        RelativeLayout parent = (RelativeLayout) iv.getParent();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_RIGHT, iv.getId());
        parent.addView(homeIcon, lp);
    }

    public void setTitle(String title) {
        // A non-empty title replaces the right-hand buttons with the text view; a null or empty
        // title shows the buttons again.
        boolean hasTitle = !TextUtils.isEmpty(title);
        titleView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        rightButtonContainer.setVisibility(hasTitle ? View.GONE : View.VISIBLE);
        titleView.setText(title);
    }

    public void setSearchText(String text) {
        searchBox.searchText.setText(text);
    }

    public void setBackgroundClickListener(View.OnClickListener listener) {
        root.setOnClickListener(listener);
    }

    private void applyAttributes(TypedArray ta, View root) {
        // Style index 7 picks the background: 0 gives the gallery background, and any other value
        // or a missing attribute (default 1) gives the normal one.
        int background = ta.getInt(7, 1);
        root.setBackgroundResource(background == 0 ? R.drawable.ab_galery_bg : R.drawable.ab_bg);

        titleBar = new TitleHolder(this);
        // Style index 1 sets the title mode, defaulting to 0.
        titleBar.setTitleMode(ta.getInt(1, 0));

        searchBox = new SearchWidget(this);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        PackageManager pm = getContext().getPackageManager();
        // The voice button is hidden when no installed activity handles speech recognition.
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        if (activities.size() == 0)
            searchBox.voiceButton.setVisibility(View.GONE);

        // Style index 2 opens search from the start; the search block and the title block are
        // shown one at a time, never together.
        boolean showSearch = ta.getBoolean(2, false);
        if (showSearch) {
            searchBox.expanded = true;
            searchBox.setBlockVisibility(View.VISIBLE);
            titleBar.setTitleBlockVisibility(View.GONE);
        } else {
            searchBox.setBlockVisibility(View.GONE);
            titleBar.setTitleBlockVisibility(View.VISIBLE);
            searchBox.expanded = false;
        }

        invalidate();
    }

    public void setTitleRes(int title) {
        titleBar.setTitleRes(title);
    }

    public void setTitleBarText(String text) {
        titleBar.setTitle(text);
    }

    public void setSpinnerAdapter(SpinnerAdapter adapter, int selection) {
        // Posted, so the adapter is applied on the UI thread after the current work;
        // SetSpinnerAdapterTask shifts the selection by one.
        this.post(new SetSpinnerAdapterTask(this, adapter, selection));
    }

    public void setTitleType(TitleType titleType) {
        titleBar.titleType = titleType;
        // The type is stored at once, but the visible switch happens later in the posted
        // TitleSwitchTask.
        post(new TitleSwitchTask(this));
    }

    public void setOnSpinnerItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        titleBar.titleSpinner.setOnItemSelectedListener(listener);
    }

    public boolean isSearchOpen() {
        return searchBox.expanded;
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, so two
        // calls in a row cancel out.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void hideSearch(boolean clearText) {
        post(new CloseSearchTask(this, clearText));
    }

    public void openSearch() {
        openSearchAndFocus(true);
    }

    public void openSearchAndFocus(boolean focus) {
        post(new OpenSearchTask(this, focus));
    }

    /**
     * The first recognition result, if there is one, replaces the search text; the search is
     * submitted even for an empty list, using the current text.
     */
    public void setSearchResults(ArrayList<String> results) {
        if (!results.isEmpty()) {
            setSearchText(results.get(0));
        }

        searchBox.submitSearch();
    }

    public String getSearchText() {
        return searchBox.searchText.getText().toString();
    }

    public void setButtonIcon(int button, int iconResId) {
        ImageView iv = getButton(button);
        if (iv != null) {
            // An icon id of zero hides the button; unknown button codes are ignored.
            if (iconResId == 0) {
                iv.setVisibility(View.GONE);
            } else {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(iconResId);
            }
        }
    }

    public ImageView getButton(int button) {
        // Returns null for RIGHT_TEXT_BUTTON and for any unknown code.
        switch (button) {
            case BACK_BUTTON:
                return back;
            case MAIN_MENU_BUTTON:
                return mainMenu;
            case BUTTON_1:
                return rightButton1;
            case BUTTON_2:
                return rightButton2;
            case BUTTON_3:
                return rightButton3;
            case BUTTON_4:
                return rightButton4;
        }

        return null;
    }

    /**
     * true shows the main-menu icon and false shows the back icon; CloseSearchTask reuses the
     * stored flag to restore the icon after search.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (this.expanded) {
            showMainMenu();
        } else {
            showBackButton();
        }

    }

    final void showBackButton() {
        mainMenu.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
    }

    private void showMainMenu() {
        mainMenu.setVisibility(View.VISIBLE);
        back.setVisibility(View.GONE);
    }

    public boolean isSearchVisible() {
        return searchBox.expanded;
    }

    public void submitSearch() {
        // Without a callback the search is dropped.
        if (callback != null)
            callback.onSearch(getSearchText());
    }

    public enum TitleType {
        TEXT,
        SPINNER;

        public static TitleType parse(String type) {
            // Throws IllegalArgumentException for a name that is not exactly TEXT or SPINNER.
            return Enum.valueOf(TitleType.class, type);
        }

        public static TitleType[] getAll() {
            return values().clone();
        }
    }

    public void setButtonsVisibility(Boolean... visibility) {
        // Only positions 1 to 3 are read, so callers must pass at least four non-null values.
        // Position 1 drives button 3, position 2 drives button 2, and false at position 3 swaps
        // button 1's image for a placeholder.
        rightButton3.setVisibility(visibility[1] ? View.VISIBLE : View.INVISIBLE);
        rightButton2.setVisibility(visibility[2] ? View.VISIBLE : View.INVISIBLE);

        if (!visibility[3]) {
            rightButton1.setImageResource(R.drawable.noimage_1x1);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while no callback is set.
        int id = v.getId();
        if (callback != null) {
            if (id == R.id.right_button_1) {
                callback.onActionItem(BUTTON_1, v);
            } else if (id == R.id.right_button_2) {
                callback.onActionItem(BUTTON_2, v);
            } else if (id == R.id.right_button_3) {
                callback.onActionItem(BUTTON_3, v);
            } else if (id == R.id.right_button_4) {
                callback.onActionItem(BUTTON_4, v);
            } else if (id == R.id.right_btntext) {
                callback.onActionItem(RIGHT_TEXT_BUTTON, v);
            } else if (id == R.id.back) {
                // Back first closes an open search, keeping its text, and reports BACK_BUTTON only
                // when search is already closed.
                if (isSearchOpen())
                    hideSearch(false);
                else
                    callback.onActionItem(BACK_BUTTON, v);
            } else if (id == R.id.main_menu || (id == R.id.titleBlock && expanded)) {
                // Reached for the main-menu icon, or for the title block when the bar is expanded;
                // otherwise the title block reports BACK_BUTTON.
                callback.onActionItem(MAIN_MENU_BUTTON, v);
            } else if (id == R.id.titleBlock && !expanded) {
                callback.onActionItem(BACK_BUTTON, v);
            }
        }

    }
}
