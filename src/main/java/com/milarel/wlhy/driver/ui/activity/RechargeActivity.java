/*
 * Shows the account name and sub-account used for recharging and lets the user copy either one.
 * Binding the view fires one rechargeDetail request, and its reply comes back through
 * responseSuccess, which fills the two text views. The copy buttons read whatever those views hold
 * at click time.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

public class RechargeActivity extends BaseActivity implements MyCallBackListener {
    @BindView(R.id.gs)
    TextView gs;

    @BindView(R.id.kh)
    TextView kh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    public BasePresenter getPresenter() {
        // There is no presenter, because the screen calls the service directly and acts as its own
        // callback listener.
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Tag 10 travels with the call and is matched in responseSuccess, and the result is parsed
        // as a JSONObject.
        CommonUtil.getService().rechargeDetail().enqueue(new MyCallback(10,this, JSONObject.class));

    }

    @OnClick({R.id.back_btn, R.id.copy_gs, R.id.copy_kh})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
            case R.id.copy_gs:

                copyValue(gs);
                break;
            case R.id.copy_kh:

                copyValue(kh);
                break;
        }
    }

    /**
     * Copies the text the view holds at that moment, which stays as the layout set it until
     * responseSuccess fills it.
     */
    public void copyValue(TextView text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text.getText());
        ToastUtil.showToast("复制成功。");
    }

    @Override
    public void responseSuccess(int type, ResponseEntity response) {
        // Only tag 10 is handled, and its results must be an object holding an account object that
        // carries accountName and subAccount.
        if (type == 10) {
            JSONObject object = (JSONObject) response.results;
            JSONObject account = object.getJSONObject("account");
            gs.setText(account.getString("accountName"));
            kh.setText(account.getString("subAccount"));
        }
    }

    @Override
    public void responseFail(int type, String code, String tip) {
        ToastUtil.showToast(tip);
    }
}
