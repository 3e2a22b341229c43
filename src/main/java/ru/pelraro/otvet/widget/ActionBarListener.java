/*
 * Receives action-item taps, voice-search requests and submitted search queries from the action
 * bar.
 */
package ru.pelraro.otvet.widget;

import android.view.View;

public interface ActionBarListener {
    void onActionItem(int menuId, View view);
    void onVoiceSearch();
    void onSearch(String query);
}
