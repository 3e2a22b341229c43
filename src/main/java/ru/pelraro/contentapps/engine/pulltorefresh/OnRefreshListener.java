package ru.pelraro.contentapps.engine.pulltorefresh;

/**
 * Called on the main thread when the user has pulled far enough and let go.
 */
public interface OnRefreshListener {
    void onRefresh();
}
