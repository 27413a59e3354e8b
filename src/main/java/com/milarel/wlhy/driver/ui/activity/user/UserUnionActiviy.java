/*
 * Shows the union page in a WebView inside the about layout, titled 我的工会. It has no presenter.
 */
package com.milarel.wlhy.driver.ui.activity.user;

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

/**
 * 我的工会
 */
public class UserUnionActiviy extends BaseActivity {

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.title)
    TextView tvTitle;

    /**
     * JavaScript, DOM storage and script-opened windows are enabled, and caching is off, before
     * the page loads; page requests then go through MyWebViewClient.
     */
    @Override
    public void BindView(Bundle savedInstanceState) {

        // 设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);// 启用DOM存储
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);  // 不使用缓存
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 允许js自动打开新的窗口
        webView.setWebViewClient(new MyWebViewClient());
        // The shared about layout provides the webview, the title view and the back button bound
        // here.
        tvTitle.setText("我的工会");
        // 加载需要显示的网页
        webView.loadUrl("http://mobile.example/" + "gh_web/?token=" + UserSp.sharedInstance().apiKey + "&rid=" + Math.random());

    }

    @OnClick({R.id.back_btn})
    public void click(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.back_btn:
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_about;
    }
}
