/*
 * Hands each intent that WeChat opens this screen with to the SDK's handler, which calls back
 * onReq or onResp; both callbacks close the screen, so it never stays visible.
 */
package com.milarel.wlhy.driver.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.milarel.wlhy.driver.ui.activity.SelectPaymentMethodActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay returns here. Only a payment WeChat reports as done (errCode 0) sets
 * SelectPaymentMethodActivity.isWXPayment, which that screen reads in onResume.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest answer when WeChat reuses the running
        // instance instead of creating a new one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // A cancelled or failed payment, or a response of another command type, leaves the static
        // flag as it was; the screen still finishes below.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            SelectPaymentMethodActivity.isWXPayment = true;
        }
        finish();
    }
}
