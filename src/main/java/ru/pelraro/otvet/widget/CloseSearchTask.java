/*
 * Closes the action bar's search on the UI thread: it swaps the search block for the title block,
 * optionally clears the text, hides the keyboard and marks search as closed.
 */
package ru.pelraro.otvet.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CloseSearchTask implements Runnable {
    final ActionBar bar;
    final boolean clearText;

    CloseSearchTask(ActionBar bar, boolean clearText) {
        this.bar = bar;
        this.clearText = clearText;
    }

    @Override
    public void run() {
        bar.searchBox.setBlockVisibility(View.GONE);
        bar.titleBar.setTitleBlockVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) bar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (clearText)
            bar.setSearchText("");
        imm.hideSoftInputFromWindow(bar.searchBox.searchText.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        bar.searchBox.expanded = false;
        // Restores the main-menu or back icon from bar.expanded, undoing the back icon that
        // OpenSearchTask showed.
        bar.setExpanded(bar.expanded);
    }
}
