/*
 * Opens the action bar's search on the UI thread, focuses the field and optionally shows the
 * keyboard.
 */
package ru.pelraro.otvet.widget;

import android.view.View;

class OpenSearchTask implements Runnable {
    final ActionBar bar;
    final boolean showKeyboard;

    OpenSearchTask(ActionBar bar, boolean showKeyboard) {
        this.bar = bar;
        this.showKeyboard = showKeyboard;
    }

    @Override
    public void run() {
        bar.searchBox.expanded = true;
        bar.searchBox.setBlockVisibility(View.VISIBLE);
        bar.searchBox.searchText.requestFocus();
        // Shows the back icon, so that pressing it closes the search.
        bar.showBackButton();
        if (showKeyboard)
            bar.showKeyboard();
        bar.titleBar.setTitleBlockVisibility(View.GONE);
    }
}
