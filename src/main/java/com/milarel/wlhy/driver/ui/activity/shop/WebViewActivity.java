/*
 * Shows a web page inside the app, chosen by the integer type extra. getIntentValue reads type and
 * url from the intent. BindView turns on JavaScript and DOM storage, disables caching and installs
 * MyWebViewClient, then sets the title and loads the page for that type. Types 1 to 4, 6 and 7
 * load fixed pages; type 5 loads the passed url with the API key and a random value appended; type
 * 8 loads the passed url as given. The yinsi and xieyi views are hidden in every case, and no
 * presenter is used.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.MyWebViewClient;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.yinsi)
    TextView yinsi;
    @BindView(R.id.xieyi)
    TextView xieyi;

    /**
     * Defaults to 0 when the extra is missing; 0 matches no branch, so nothing is loaded and the
     * title stays as laid out.
     */
    private int type;
    /**
     * Read only by types 5 and 8.
     */
    private String url;

    @Override
    public int getContentLayout() {
        return R.layout.activity_about;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 0);
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void BindView(Bundle mSavedInstanceState) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE sends each page load to the network, so changes on the server show the
        // next time the screen opens.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new MyWebViewClient());

        if (type == 1) {
            tvTitle.setText("积分优享");
            webView.loadUrl("http://portal.partner-site.example/static/point.html");
        } else if (type == 2) {
            tvTitle.setText("中石化油卡办理");
            webView.loadUrl("http://portal.partner-site.example/static/oil.html");
        } else if (type == 3) {
            tvTitle.setText("ETC卡办理");
            webView.loadUrl("http://portal.partner-site.example/static/etc.html");
        } else if (type == 4) {
            tvTitle.setText("邀请好友");
            // Appends the stored uid to the page's query string as the uid parameter.
            webView.loadUrl("http://portal.partner-site.example/static/driver/download.html?uid=" + UserSp.sharedInstance().uid);
        } else if (type == 5) {
        	// Example: a url ending in /shop becomes /shop?token=, then the API key, then &rid=
        	// and a value in [0, 1) from Math.random(), so the address differs on every open. The
        	// passed url must carry no query string of its own, because a second ? is appended.
        	webView.loadUrl(url + "?token=" + UserSp.sharedInstance().apiKey + "&rid=" + Math.random());
        } else if (type == 6) {
            // 隐私政策
            tvTitle.setText("隐私政策");
            webView.loadUrl("https://docs.freight-app.example/protocal/privacy.html");
        } else if (type == 7) {
            // 用户协议
            tvTitle.setText("用户协议");
            webView.loadUrl("https://docs.freight-app.example/protocal/driver/protocal.html");
        } else if (type == 8) {
            // 保单
            tvTitle.setText("保单");
            webView.loadUrl(url);
        }

        // Runs after any branch, including an unmatched type.
        yinsi.setVisibility(View.GONE);
        xieyi.setVisibility(View.GONE);
    }

    @OnClick({R.id.back_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
