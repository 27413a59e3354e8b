/*
 * Shows a web page in the screen's WebView, built from a fixed host, a record path and the current
 * user's uid. A loading dialog covers the screen until the page finishes. Taps on links inside the
 * page never navigate; a request for the URL already shown reloads it instead. The back button
 * closes the activity, and no presenter is used.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;

public class InvitDetailActivity extends BaseActivity {

    @Override
    public void BindView(Bundle savedInstanceState) {
        tvTitle.setText("推广明细");
        showLoadingDialog();
        WebSettings settings = activeContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        String url = String.format("%s" + "/account/recommandRecord?id=%s&isApp=1", "https://h5.app.example", UserSp.sharedInstance().uid);
        Log.d("tag", url);
        activeContent.loadUrl(url);
        // This client's onPageFinished is the only place that dismisses the loading dialog opened
        // above.
        activeContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoadingDialog();
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("tag", "reload:" + url);
                try {
                    if (url.equals(activeContent.getUrl())) {
                        activeContent.reload();
                    }
                } catch (Exception e) {
                }
                return true;
            }
        });
    }

    @OnClick({R.id.back_btn})
    public void btnClicked(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @BindView(R.id.active_content)
    WebView activeContent;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getContentLayout() {
        return R.layout.activity_invit;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

}
