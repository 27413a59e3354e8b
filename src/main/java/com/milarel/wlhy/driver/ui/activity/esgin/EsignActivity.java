/*
 * Shows the driver's electronic contract with a shipper in a WebView and waits for it to be
 * signed. loadData requests the contract for the shipperId taken from the intent (request 10). The
 * reply supplies the page URL and a contract code, and when "neeSign" is 1, getContract polls that
 * code (request 20). A polled status of 0 schedules another poll after 2000 ms. Any other status
 * ends with RESULT_OK and finish when the screen was opened with "from" 1, and otherwise reloads
 * the contract. finish clears isActive, so pending polls stop sending requests.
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
 * 电子合同
 */
public class EsignActivity extends BaseActivity implements MyCallBackListener {


    @BindView(R.id.webview)
    WebView webView;
    /**
     * shipperId comes from the intent and is passed unchanged on each load; contractCode is filled
     * in by the request-10 reply.
     */
    private String shipperId, contractCode;
    /**
     * Read from the "from" extra; 1 means the caller expects a result after signing.
     */
    private int type = 0;

    private boolean isActive = true;

    @Override
    public void finish() {
        super.finish();
        isActive = false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_esign;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("from", 0);
        shipperId = getIntent().getStringExtra("shipperId");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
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
        CommonUtil.getService().getDriverContract(shipperId).enqueue(new NewMyCallback<>(10, this));
    }

    private void getContract() {
        // Stops polling once finish has run, including a poll already posted to the Handler.
        if (isActive) {
            Map<String, String> map = new HashMap<>();
            map.put("contractCode", contractCode);
            CommonUtil.getService().getContract(map).enqueue(new NewMyCallback<>(20, this));
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity res) {
        if (requestCode == 10) {
            try {
                JSONObject resultJson = (JSONObject) res.results;
                // The page load starts before the sign check, so the page shows even if the rest
                // of the reply fails to parse.
                webView.loadUrl(resultJson.getString("url"));
                contractCode = resultJson.getString("contractCode");
                // A missing "neeSign" makes equals throw on null; the empty catch swallows that,
                // and no poll begins.
                if (resultJson.getInteger("neeSign").equals(1)) {
                    getContract();
                }
            } catch (Exception e) {

            }
        }

        if (requestCode == 20) {
            EsignContract esignContract = (EsignContract) res.results;
            // Example: a status of 0 at the first poll schedules another two seconds later, and so
            // on until a nonzero status arrives or the screen closes.
            if (esignContract.status == 0) {
                // poll the signing status again until it changes
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getContract();
                    }
                }, 2000);
            } else {
                if (type == 1) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // Fetches the contract again; if it still needs signing, polling starts anew.
                    loadData();
                }
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMsg) {
        // A failure on either request only shows a toast, and a failed poll is not rescheduled.
        ToastUtil.showToast(errorMsg);
    }
}
