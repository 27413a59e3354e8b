/*
 * Displays a help page from a fixed address in a WebView with JavaScript enabled. Any link the
 * page follows stays inside the same WebView, and the back button finishes the activity.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;

public class HelpActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webView;
    @Override
    public void BindView(Bundle savedInstanceState) {
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user gesture.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl("https://resources.example/protocal/driver/help.html");
    }

    @OnClick(R.id.back_btn)
    public void click(View v){
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
        }
    }
    class MyWebViewClient extends WebViewClient {

        /**
         * Loading the url here and returning true keeps navigation inside this WebView instead of
         * handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
    @Override
    public int getContentLayout() {
        return R.layout.activity_help;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
