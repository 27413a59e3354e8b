/*
 * Logs a driver in through WeChat. The login button sends a SendAuth request to the installed
 * WeChat app. The code that comes back arrives on the EventBus as a WxLoginEvent, and
 * onEventMainThread sends it to wxAppLogin with tag 10. A reply carrying an apiKey is copied into
 * UserSp, saved, announced with a LoginEvent, and then the screen closes; a reply without one, or
 * the next button, hands over to the phone login instead. Registering in BindView and
 * unregistering in onDestroy bound the window in which WeChat codes are received.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.LoginEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.eventbus.LoginEvent;
import com.milarel.wlhy.driver.db.eventbus.WxLoginEvent;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.NewMyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信登录: asks WeChat for an authorisation code (WXEntryActivity posts it as WxLoginEvent) and logs
 * in with it. A WeChat account bound to no user is sent to the phone login. Request tag 10 =
 * wxAppLogin.
 */
public class WxLoginActivity extends BaseActivity implements MyCallBackListener, View.OnClickListener {

    @Override
    public int getContentLayout() {
        return R.layout.activity_wx_login;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registering before any button can be pressed lets the WxLoginEvent produced by the
        // WeChat round trip reach this screen; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.tv_title)).setText("微信登录");
        ((TextView) findViewById(R.id.commit_btn)).setText("微信登录");
        findViewById(R.id.commit_btn).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                // The API object is created again on each tap, and the install check comes before
                // registerApp, so nothing is registered or sent when WeChat is missing.
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                if (!api.isWXAppInstalled()) {
                    ToastUtil.showToast("没有安装微信应用");
                    return;
                }
                api.registerApp("YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks for profile access, and the state value travels with the
                // request and is returned with the response.
                req.scope = "snsapi_userinfo";
                req.state = "wx_login";
                api.sendReq(req);
                break;
            case R.id.btn_next:
                toPhoneLogin();
                break;
        }
    }

    /**
     * Opens the phone login the same way the other screens do, chosen by the "isAmazing" flag.
     */
    private void toPhoneLogin() {
        // The flag is read from the "xiazhian" preferences with a default of false, so
        // LoginBenjiActivity is chosen until something stores true; only LoginActivity receives
        // status -1.
        if (getSharedPreferences("xiazhian", Context.MODE_PRIVATE).getBoolean("isAmazing", false)) {
            Intent intent = getIntent(LoginActivity.class);
            intent.putExtra("status", -1);
            startActivity(intent);
        } else {
            startActivity(getIntent(LoginBenjiActivity.class));
        }
        // Both branches finish this screen, so going back from the phone login does not return
        // here.
        finish();
    }

    /**
     * EventBus calls this on the main thread, so the loading dialog can be shown directly;
     * responseSuccess or responseFail hides it again.
     */
    public void onEventMainThread(WxLoginEvent event) {
        showLoadingDialog();
        JSONObject params = new JSONObject();
        params.put("code", event.code);
        CommonUtil.getService().wxAppLogin(params.toJSONString()).enqueue(new NewMyCallback<JSONObject>(10, this));
    }

    @Override
    public void responseSuccess(int tag, ResponseEntity entity) {
        hideLoadingDialog();
        if (tag == 10) {
            // results is cast to a fastjson JSONObject and mapped onto LoginEntity; a null results
            // is treated the same as an unbound account.
            LoginEntity loginEntity = entity.results == null ? null
                    : JSONObject.toJavaObject((JSONObject) entity.results, LoginEntity.class);
            // A missing or empty apiKey means no user is bound to this WeChat account, so the flow
            // continues at the phone login instead of failing.
            if (loginEntity == null || StringUtil.isNullOrEmpty(loginEntity.apiKey)) {
                ToastUtil.showToast("该微信未绑定账号，请使用手机号登录");
                toPhoneLogin();
                return;
            }
            UserSp userSp = UserSp.sharedInstance();
            userSp.apiKey = loginEntity.apiKey;
            userSp.apiSecurity = loginEntity.apiSecurity;
            userSp.uid = loginEntity.uid;
            userSp.Token = loginEntity.refreshToken;
            userSp.UserPhone = loginEntity.phone;
            userSp.RealName = loginEntity.realName;
            userSp.OpenId = loginEntity.openId;
            // All session fields are set first and then written with one save. LoginEvent is
            // posted only after the save, so listeners read the new values.
            userSp.saveToPreference();
            EventBus.getDefault().post(new LoginEvent());
            finish();
        }
    }

    @Override
    public void responseFail(int tag, String code, String message) {
        hideLoadingDialog();
        // A failure only shows the server message; the user stays on this screen and can tap
        // again.
        ToastUtil.showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
