/*
 * Binds a custom ActionBar to an Activity and a mode, sets the bar's title, button icons,
 * expansion and badge, and routes the bar's callbacks (button taps, text search and voice search)
 * back to the host activity. attach is the central entry point; setMode and setCategory re-run it
 * with the stored bar and activity, so attach must have been called once before them. Modes below
 * QUESTION_ITEM get the expanded four-icon layout, and modes from QUESTION_ITEM up get a collapsed
 * bar with per-mode icons. Voice search sets speechPending, and the activity must then pass its
 * result to handleSpeechResult.
 */
package ru.pelraro.otvet.tools;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import java.util.ArrayList;

import ru.pelraro.otvet.CreateQstnActivity;
import ru.pelraro.otvet.MainActivity;
import ru.pelraro.otvet.NotificationCountManager;
import ru.pelraro.otvet.OtvetApp;
import ru.pelraro.otvet.R;
import ru.pelraro.otvet.UrlRouter;
import ru.pelraro.otvet.api.OtvetCategory;
import ru.pelraro.otvet.widget.ActionBar;
import ru.pelraro.otvet.widget.ActionBarListener;
import ru.pelraro.util.IntMap;

public class ActionBarHelper implements ActionBarListener {

    public final static int MODE_MAIN = 0;
    public final static int ACTION_NONE = 0;
    public final static int SEARCH_ITEM = 3;
    public final static int PROFILE_ITEM = 4;
    public final static int NOTIFICATIONS_ITEM = 5;
    public final static int QUESTION_ITEM = 100;
    /**
     * Shares the value 100 with QUESTION_ITEM, so a category mapped to this action is handled by
     * attach exactly like QUESTION_ITEM: a collapsed bar with only the share icon.
     */
    public final static int QUESTION_LIST_ITEM = 100;
    public final static int SETTINGS_ITEM = 101;
    public final static int NEW_QUESTION_ITEM = 102;
    public final static int AUTHORIZATION_ITEM = 103;
    public final static int EXTERNAL_LINK_ITEM = 104;
    public final static int COMMENTS_ITEM = 105;
    public final static int ANSWER_ITEM = 106;
    public final static int SPEECH_REQUEST_CODE = 1010;
    /**
     * Maps a mode to its title string resource; updateTitle treats Integer.MIN_VALUE from get as
     * "no title for this mode".
     */
    public static IntMap MENU_TITLES = new IntMap(3, R.string.search, 4, R.string.profile, 100, R.string.question,
            5, R.string.notifications, 101, R.string.sideBar_settings, 102, R.string.new_qstn,
            103, R.string.authorization, 104, R.string.external_link, 105, R.string.comments,
            106, R.string.answer);

    // @formatter:off
    public static IntMap CATEGORY_ACTIONS = new IntMap(
            1, ACTION_NONE,
            5, NOTIFICATIONS_ITEM,
            3, SEARCH_ITEM,
            2, QUESTION_LIST_ITEM,
            4, PROFILE_ITEM,
            9, EXTERNAL_LINK_ITEM,
            8, COMMENTS_ITEM,
            7, ANSWER_ITEM
    );
    // @formatter:on

    Activity activity;
    ActionBar actionBar;
    /**
     * Holds the last value given to setSelectedItem, which attach and refresh take from
     * NotificationCountManager.getCount().
     */
    int selectedIndex = 0;
    /**
     * Current mode: MODE_MAIN, an *_ITEM constant or a CATEGORY_ACTIONS value; values below 100
     * select the main, expanded layout.
     */
    int mode = 0;
    /**
     * Set when the recognizer is launched, so handleSpeechResult claims only results this helper
     * asked for.
     */
    boolean speechPending = false;

    /**
     * Picks the title: the current category's name when in MODE_MAIN on a MainActivity, the
     * MENU_TITLES string in other modes, and an empty title otherwise. For example, mode 105 sets
     * R.string.comments, while MODE_MAIN on a non-MainActivity, or a mode absent from MENU_TITLES,
     * gets "".
     */
    void updateTitle() {
        boolean defTitle = true;
        if (mode == MODE_MAIN && activity instanceof MainActivity) {
            OtvetCategory category = ((MainActivity) activity).getCategory();
            if (category != null) {
                actionBar.setTitleBarText(category.name);
                defTitle = false;
            }
        } else if (mode != MODE_MAIN) {
            int titleStringId = MENU_TITLES.get(mode);
            if (titleStringId != Integer.MIN_VALUE) {
                actionBar.setTitleRes(titleStringId);
                defTitle = false;
            }
        }
        if (defTitle) {
            actionBar.setTitleBarText("");

        }
    }

    /**
     * Reattaches with the stored bar and activity, so it needs an earlier attach; it also forces a
     * notification refresh.
     */
    public ActionBarHelper setMode(int mode) {
        return attach(actionBar, mode, activity);
    }

    public ActionBarHelper setCategory(UrlRouter category) {
        return attach(actionBar, getActionForCategory(category), activity);
    }

    public int getActionForCategory(UrlRouter category) {
        // States missing from CATEGORY_ACTIONS fall back to ACTION_NONE, which equals MODE_MAIN.
        // For example, state 2 gives QUESTION_LIST_ITEM (100) and state 6 gives 0.
        return CATEGORY_ACTIONS.getOrDefault(category.state, ACTION_NONE);
    }

    public ActionBarHelper attach(ActionBar actionBar, int mode, Activity activity) {
        return attach(actionBar, mode, activity, true);
    }

    /**
     * Stores the bar, mode and activity and registers this helper as the bar's callback before
     * laying the bar out. The layout for modes below 100 runs first, then updateTitle, then the
     * per-mode switch. NEW_QUESTION_ITEM keeps the bar's existing icons and sets its title after
     * updateTitle, so that is the last title call.
     */
    public ActionBarHelper attach(ActionBar actionBar, int mode, Activity activity, boolean forceRefresh) {
        this.mode = mode;
        this.actionBar = actionBar;
        this.activity = activity;
        this.actionBar.setCallback(this);
        if (this.mode < QUESTION_ITEM) {
            setActionIcons(R.drawable.ic_search, R.drawable.ic_account, R.drawable.ic_notification, R.drawable.ic_add);
            this.actionBar.setExpanded(true);
            this.actionBar.moveHomeIconTo(3);
        } else {
            this.actionBar.setExpanded(false);
        }

        updateTitle();
        switch (this.mode) {
            case QUESTION_ITEM:
                setActionIcons(R.drawable.ic_menu_share, 0, 0, 0);
                break;
            case SETTINGS_ITEM:
            case AUTHORIZATION_ITEM:
                setActionIcons(0, 0, 0, 0);
                break;
            case NEW_QUESTION_ITEM:
                this.actionBar.setTitle(this.activity.getString(R.string.create_qstn_apply));
                break;
        }
        // The badge is first set from the cached count; forceRefresh then asks
        // NotificationCountManager to refetch, and the three-argument attach passes true.
        setSelectedItem(NotificationCountManager.getCount());
        if (forceRefresh) {
            NotificationCountManager.forceRefresh();
        }
        return this;
    }

    /**
     * Slots 1 to 4 are search, profile, notifications and add, in that order; attach passes 0 for
     * slots that should show no icon, as in SETTINGS_ITEM and AUTHORIZATION_ITEM.
     */
    public final void setActionIcons(int search, int profile, int notifications, int add) {
        actionBar.setButtonIcon(1, search);
        actionBar.setButtonIcon(2, profile);
        actionBar.setButtonIcon(3, notifications);
        actionBar.setButtonIcon(4, add);
    }

    /**
     * Closes an open drawer, then dispatches the tap by index. Below mode 100, indexes 1, 2, 3, 4
     * and 6 open search, the profile, the ask page, a new question and the drawer toggle; the
     * casts there assume a MainActivity. From mode 100 up, index 1 shares, index 7 in
     * NEW_QUESTION_ITEM creates the question, and index 5 goes back through MainActivity.goBack
     * when possible, otherwise through onBackPressed.
     */
    @Override
    public void onActionItem(int index, View button) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).closeDrawerIfOpen();
        }
        if (mode < 100) {
            switch (index) {
                case 1:
                    actionBar.openSearch();
                    break;
                case 3:
                    ((MainActivity) activity).openAskPage();
                    break;
                case 4:
                    Utils.startActivityNewTask(activity, CreateQstnActivity.class);
                    break;
                case 2:
                    ((MainActivity) activity).openProfile();
                    break;
                case 6:
                    ((MainActivity) activity).toggleDrawer();
                    break;
                default:
                    break;
            }
        } else if (index == 1 && mode >= QUESTION_ITEM) {
            ((MainActivity) activity).share();
        }
        else if (mode == NEW_QUESTION_ITEM && index == 7) {
            // create question , instead of home button.
            ((CreateQstnActivity) activity).createQuestion();
        } else if (index == 5) {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).goBack();
            } else {
                activity.onBackPressed();
            }
        }
    }

    @Override
    public void onSearch(String text) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).search(text);
        }
    }

    /**
     * Launches the platform speech recognizer for up to 5 results; the answer returns through the
     * activity's onActivityResult under SPEECH_REQUEST_CODE.
     */
    @Override
    public void onVoiceSearch() {
        final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getClass().getPackage().getName());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, activity.getString(R.string.otvety_mail_ru));
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
        activity.startActivityForResult(intent, SPEECH_REQUEST_CODE);
        speechPending = true;
    }

    /**
     * Returns true when the result belongs to a pending voice search, so the caller can skip its
     * own handling. Recognized phrases reach the bar only on RESULT_OK with non-null data, and a
     * cancelled recognition is still consumed with true.
     */
    public boolean handleSpeechResult(int requestCode, int resultCode, Intent data) {
        if (speechPending && requestCode == SPEECH_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) return true;
                final ArrayList<String> sr = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                actionBar.setSearchResults(sr);
            }
            return true;
        }
        return false;
    }

    /**
     * The badge shows the count only in modes below 100 and when loadInstallStore returns
     * non-null; otherwise it is reset to 0. For example, a count of 3 in COMMENTS_ITEM shows 0.
     */
    public void setSelectedItem(int idx) {
        selectedIndex = idx;
        if (mode < 100 && OtvetApp.get().loadInstallStore() != null) {
            actionBar.getHomeIcon().setBadgeCount(selectedIndex);
        } else {
            actionBar.getHomeIcon().setBadgeCount(0);
        }
    }

    /**
     * Re-reads the cached notification count without forcing a fetch.
     */
    public void refresh() {
        setSelectedItem(NotificationCountManager.getCount());
    }
}
