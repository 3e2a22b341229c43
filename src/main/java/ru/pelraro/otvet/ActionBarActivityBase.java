package ru.pelraro.otvet;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.pelraro.otvet.widget.ActionBar;

/**
 * Activity with the app's own action bar above its content. setContentLayout puts the bar on top
 * and the given layout under it. getPanel() is the bar's search panel.
 */
public abstract class ActionBarActivityBase extends Activity {

    protected ActionBar actionBarView;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final Panel panel = new Panel();

    /**
     * Shows the action bar and the layout below it, and returns the inflated layout.
     */
    public View setContentLayout(int layoutRes) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        actionBarView = new ActionBar(this, null);
        root.addView(actionBarView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View content = getLayoutInflater().inflate(layoutRes, root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        return content;
    }

    public ActionBar getActionBarCompat() {
        return actionBarView;
    }

    public Panel getPanel() {
        return panel;
    }

    /**
     * The search panel of the action bar.
     */
    public class Panel {
        public boolean isOpen() {
            return actionBarView != null && actionBarView.isSearchOpen();
        }

        public void setOpen(boolean open) {
            if (actionBarView == null) {
                return;
            }
            if (open) {
                actionBarView.openSearch();
            } else {
                actionBarView.hideSearch(false);
            }
        }
    }
}
