/*
 * Supplies the WebView that PullToRefreshBase wraps and tells the base when the page is at its top
 * or bottom edge. A refresh reloads the page, and load progress reaching 100% ends the refresh.
 */
package ru.pelraro.contentapps.engine.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebView with pull-to-refresh. A refresh reloads the page (after the listener has run), and the
 * header goes away when a page load reaches 100%.
 */
public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

    public PullToRefreshWebView(Context context) {
        super(context);
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected WebView createRefreshableView(Context context, AttributeSet attrs) {
        WebView webView = new WebView(context);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress also reaches 100 for loads no pull started; with the state at
                // STATE_RESET, onRefreshComplete then does nothing.
                if (newProgress == 100) {
                    onRefreshComplete();
                }
            }
        });
        return webView;
    }

    @Override
    protected boolean isReadyForPullDown() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullUp() {
        WebView webView = getRefreshableView();
        // Content height is scaled by the screen density to compare with scroll positions in
        // pixels.
        float contentHeight = webView.getContentHeight() * getResources().getDisplayMetrics().density;
        // Example: content of 1000 at density 2 is 2000; in an 800-pixel view the bottom counts as
        // reached once scrollY is 1200.
        return webView.getScrollY() >= Math.floor(contentHeight - webView.getHeight());
    }

    @Override
    protected void onRefreshStarted() {
        getRefreshableView().reload();
    }
}
