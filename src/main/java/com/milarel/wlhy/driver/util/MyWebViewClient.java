/*
 * Opens every link a page follows in the same WebView that shows the page.
 */
package com.milarel.wlhy.driver.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // True marks the link as handled, since loadUrl above already loads it.
        return true;
    }
}
