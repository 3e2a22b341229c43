/*
 * Handles page events of the main WebView for the main activity. A finished page hides the loading
 * and retry views and shows the WebView; a load error shows the no-internet view and stores the
 * failing URL in pendingLoadUrl. Navigations are rewritten to carry webview=1, and answer edit
 * links open the native answer form instead of loading a page.
 */
package ru.pelraro.otvet;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.pelraro.otvet.tools.Utils;

class OtvetWebViewClient extends WebViewClient{

    final static String TAG = "WebViewClient";

    final MainActivity activity;

    OtvetWebViewClient(MainActivity activity){
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView, java.lang.String)
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // loadingFromApp is also cleared in onReceivedError, so the flag is false once a load
        // ends, whether it succeeded or failed.
        activity.loadingFromApp = false;
        activity.loadingView.setVisibility(View.GONE);
        activity.retryLayout.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
    }

    /* (non-Javadoc)
     * @see android.webkit.WebViewClient#onPageStarted(android.webkit.WebView, java.lang.String, android.graphics.Bitmap)
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    /* (non-Javadoc)
     * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, java.lang.String)
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // ret tells the WebView whether this method took over the URL; false lets the WebView load
        // the URL itself.
        boolean ret = false;
        boolean webViewParamAdded = false;

        Uri uri = Uri.parse(url);
        //add webview=1 to all urls
        try {
            // On a non-hierarchical URI such as a mailto link, getQueryParameter throws
            // UnsupportedOperationException; the catch absorbs it and the URL stays unchanged.
            String queryWebView = uri.getQueryParameter("webview");
            if (queryWebView == null) {
                Uri.Builder builder = uri.buildUpon();
                builder.appendQueryParameter("webview", "1");
                uri = builder.build();

                url = uri.toString();
                webViewParamAdded = true;
            }
        }
        catch (Throwable ignored){}

        // The edit check runs on the rewritten URI, so a link like /answer/42/edit opens answer 42
        // in the form and no page is loaded.
        int aid = UrlRouter.parseEditAnswerId(uri);
        if(aid != 0){
            //редактирование ответа
            activity.answerForm.loadAnswer(aid);
            ret = true;
        } else if (webViewParamAdded) {
            // The original URL lacks webview=1, so the one built above is loaded instead.
            view.loadUrl(url);
            // The new load comes back through this method with webview=1 already present, so the
            // second pass returns false and the rewrite happens only once.
            ret = true;
        }

        Utils.logDebug(TAG, "shouldOverrideUrlLoading:" + url + " ret=" + ret);

        return ret;
    }

    /* (non-Javadoc)
     * @see android.webkit.WebViewClient#onLoadResource(android.webkit.WebView, java.lang.String)
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    /* (non-Javadoc)
     * @see android.webkit.WebViewClient#onReceivedError(android.webkit.WebView, int, java.lang.String, java.lang.String)
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failUrl) {
        activity.loadingFromApp = false;
        activity.noInternetView.setVisibility(View.VISIBLE);
        Log.d("OtvetNoConnection", "failUrl:" + failUrl + " " + errorCode);
        Log.d("OtvetNoConnection", "error:" + description);

        activity.pendingLoadUrl = failUrl;
    }

}
