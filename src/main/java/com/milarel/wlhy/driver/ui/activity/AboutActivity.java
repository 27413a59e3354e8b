/*
 * Shows one of two web pages in a WebView, chosen by the integer "type" extra, and offers buttons
 * to go back or open two further documents in WebViewActivity. type is read in getIntentValue and
 * used by the switch in BindView, so it has to be set before BindView runs. The screen uses no
 * presenter.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.activity.shop.WebViewActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.BtnClickUtil;
import com.milarel.wlhy.driver.util.MyWebViewClient;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.title)
    TextView tvTitle;

    /**
     * 0 selects the contact page and 1 the QR-code page; when the extra is absent it defaults to
     * 0.
     */
    private int type;


    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void BindView(Bundle bundle) {
        // JavaScript, window opening, DOM storage and file access are set before any URL is
        // loaded, so the page's scripts and local storage work from its first load.
        webView.getSettings().setJavaScriptEnabled(true);
        //支持通过JS打开新窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);//开启本地DOM存储
        webView.getSettings().setAllowFileAccess(true);//允许访问文件
        webView.setWebViewClient(new MyWebViewClient());

        // Any type other than 0 or 1 sets no title and loads no page, leaving the WebView empty.
        switch (type) {
            case 0:
                tvTitle.setText("联系我们");
                webView.loadUrl("https://resources.freightapp.example/protocal/driver/about.html");
                break;

            case 1:
                tvTitle.setText("我的二维码");
                // The QR-code page is keyed by the current user's uid from UserSp, appended as the
                // id query parameter.
                webView.loadUrl("https://testwechat.cargoportal.example/ownqrcode/index.html?id="+UserSp.sharedInstance().uid);
                break;
        }
    }

    @OnClick({R.id.back_btn,R.id.xieyi,R.id.yinsi})
    public void click(View v) {
        // Every tap goes through BtnClickUtil.isFastClick; when it returns false the tap is
        // ignored, back included.
        if (BtnClickUtil.isFastClick()) {
            Intent intent;
            switch (v.getId()) {
                case R.id.back_btn:
                    finish();
                    break;
                case R.id.yinsi:
                    // The two document buttons differ only in the type extra given to
                    // WebViewActivity: 6 for yinsi and 7 for xieyi.
                    intent = getIntent(WebViewActivity.class);
                    intent.putExtra("type", 6);
                    startActivity(intent);
                    break;
                case R.id.xieyi:
                    intent = getIntent(WebViewActivity.class);
                    intent.putExtra("type", 7);
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // Returning null tells the base activity there is no presenter for this screen.
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_about;
    }
}
