/*
 * Reuses the WeChat login layout to bind a WeChat account. commit_btn sends a SendAuth request to
 * the WeChat app, and the code that comes back as a WxLoginEvent on the EventBus is posted to
 * wxBind. The activity stays registered on the bus from BindView until onDestroy, so the event
 * reaches it only while it exists. A successful bind returns RESULT_OK and closes the screen; a
 * failure shows the server message and leaves it open.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.eventbus.WxLoginEvent;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 绑定微信: asks WeChat for an authorisation code (WXEntryActivity posts it as WxLoginEvent), binds
 * it to the logged-in account and returns RESULT_OK. Request tag 10 = wxBind.
 */
public class BindWxActivity extends BaseActivity implements MyCallBackListener, View.OnClickListener {

    @Override
    public int getContentLayout() {
        return R.layout.activity_wx_login;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter; the one request goes straight through CommonUtil.getService.
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.tv_title)).setText("绑定微信");
        ((TextView) findViewById(R.id.commit_btn)).setText("绑定微信");
        // The login layout's btn_next has no role when binding, so it is hidden.
        findViewById(R.id.btn_next).setVisibility(View.GONE);
        findViewById(R.id.commit_btn).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                // Without the WeChat app no request can be sent, so the user is told and nothing
                // else happens.
                if (!api.isWXAppInstalled()) {
                    ToastUtil.showToast("没有安装微信应用");
                    return;
                }
                api.registerApp("YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // WeChat echoes state back in its answer; the scope asks for access to user info.
                req.state = "wx_bind";
                api.sendReq(req);
                break;
        }
    }

    /**
     * Any WxLoginEvent posted while this screen is registered starts a bind with its code.
     */
    public void onEventMainThread(WxLoginEvent event) {
        showLoadingDialog();
        JSONObject params = new JSONObject();
        params.put("code", event.code);
        CommonUtil.getService().wxBind(params.toJSONString()).enqueue(new MyCallback(10, this, String.class));
    }

    @Override
    public void responseSuccess(int tag, ResponseEntity entity) {
        hideLoadingDialog();
        // Only tag 10 closes the screen; the dialog is hidden for any tag.
        if (tag == 10) {
            ToastUtil.showToast("绑定成功");
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void responseFail(int tag, String code, String message) {
        // After a failure the screen stays open, so commit_btn can start a new authorisation.
        hideLoadingDialog();
        ToastUtil.showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
