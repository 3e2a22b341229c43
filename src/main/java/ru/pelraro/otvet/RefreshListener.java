/*
 * Pull-to-refresh here only calls NotificationCountManager.refreshIfStale; this listener does not
 * reload the WebView.
 */
package ru.pelraro.otvet;

import ru.pelraro.contentapps.engine.pulltorefresh.OnRefreshListener;

class RefreshListener implements OnRefreshListener{
    final MainActivity activity;

    RefreshListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        //обновляем колличество сообщений
        NotificationCountManager.refreshIfStale();
    }
}
