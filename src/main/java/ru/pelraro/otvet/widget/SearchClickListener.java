/*
 * Gives the search box's trailing button two jobs. With empty text it asks the action bar callback
 * for voice search, and otherwise it clears the search text.
 */
package ru.pelraro.otvet.widget;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

    final SearchWidget searchWidget;
    final ActionBar actionBar;

    SearchClickListener(SearchWidget searchWidget, ActionBar actionBar) {

        this.searchWidget = searchWidget;
        this.actionBar = actionBar;
    }

    @Override
    public void onClick(View v) {

        if (searchWidget.textEmpty) {

            // With no callback set, a tap on empty text does nothing.
            if (searchWidget.actionBar.callback != null) {
                searchWidget.actionBar.callback.onVoiceSearch();
            }
        } else {
            searchWidget.actionBar.setSearchText("");
        }
    }
}
