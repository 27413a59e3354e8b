/*
 * Shows the collection agreement in a WebView and waits for the driver to sign it. loadData asks
 * the service for the agreement (request 10). The reply gives a URL to load and a contract code,
 * and when "neeSign" is 1 that code is polled through getCollectionCode (request 20). While the
 * polled status is 0, the poll repeats every 2000 ms. Any other status either returns RESULT_OK
 * and closes the screen, when it was opened with "from" 1, or reloads the agreement. finish clears
 * isActive, so a poll posted before closing sends no request.
 */
package com.milarel.wlhy.driver.ui.activity.esgin;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.EsignContract;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.NewMyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.MyWebViewClient;
import com.milarel.wlhy.driver.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 代收款协议
 */
public class CollectionActivity extends BaseActivity implements MyCallBackListener {


    @BindView(R.id.webview)
    WebView webView;
    /**
     * Read from the "from" extra; 1 means the caller expects a result once signing completes.
     */
    private int type = 0;

    /**
     * Only ever changes from true to false, and only in finish.
     */
    private boolean isActive = true;

    @Override
    public void finish() {
        super.finish();
        isActive = false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_collection;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("from", 0);
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // The agreement page is given JavaScript, script-opened windows, DOM storage and file
        // access.
        webView.getSettings().setJavaScriptEnabled(true);//支持js
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 设置允许JS弹窗
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebViewClient(new MyWebViewClient());

        loadData();

    }

    @OnClick({R.id.back_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    private void loadData() {
        CommonUtil.getService().getDriverColletcionContract().enqueue(new NewMyCallback<>(10, this));
    }

    /**
     * Set from the request-10 reply and null before it arrives; it is sent as "contractCode" on
     * every poll.
     */
    private String collectionCode;

    private void getCollectionCode() {
        // A poll scheduled before the screen closed still reaches here after finish, and stops at
        // this check.
        if (isActive) {
            Map<String, String> map = new HashMap<>();
            map.put("contractCode", collectionCode);
            CommonUtil.getService().getContract(map).enqueue(new NewMyCallback<>(20, this));
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity res) {
        if (requestCode == 10) {

            try {
                JSONObject resultJson = (JSONObject) res.results;
                webView.loadUrl(resultJson.getString("url"));
                collectionCode = resultJson.getString("contractCode");
                // If "neeSign" is missing, getInteger yields null and equals throws; the empty
                // catch absorbs that. The page has already been asked to load, but no polling
                // starts.
                if (resultJson.getInteger("neeSign").equals(1)) {
                    getCollectionCode();
                }
            } catch (Exception e) {

            }
        }

        if (requestCode == 20) {
            EsignContract esignContract = (EsignContract) res.results;
            if (esignContract.status == 0) {
                // poll the signing status again until it changes
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCollectionCode();
                    }
                }, 2000);
            } else {
                // Example: opened with "from" 1 and a polled status of 1, the caller gets
                // RESULT_OK. Opened with "from" 0, the agreement is fetched again, which restarts
                // polling if the reply still has "neeSign" 1.
                if (type == 1) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    loadData();
                }
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMsg) {
        // A failed poll is not rescheduled, so polling ends at the first failure.
        ToastUtil.showToast(errorMsg);
    }
}
