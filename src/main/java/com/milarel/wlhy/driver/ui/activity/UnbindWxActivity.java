/*
 * Unbinds WeChat from the account after the user enters an SMS code, using the phone-change layout
 * with only its title changed. The phone number arrives as an intent extra. It is shown masked and
 * read-only, and is sent unmasked with both requests. The send-code button is disabled while its
 * request runs and, after a success, until a 60-second countdown ends; a failure re-enables it.
 * Commit needs a non-empty code, shows the loading dialog and submits; both response callbacks
 * hide the dialog and branch on the tag.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

/**
 * 解绑微信: confirms with an SMS code sent to the "phone" extra, then unbinds WeChat and returns
 * RESULT_OK. Request tags: 10 = wxUnBind, 20 = sendVCode.
 */
public class UnbindWxActivity extends BaseActivity implements MyCallBackListener, View.OnClickListener {

    private EditText etVCode;
    private TextView btnSendVCode;
    private CountDownTimer countDownTimer;
    /**
     * The raw number from the intent, shown masked and placed in both request bodies.
     */
    private String phone;

    @Override
    public void getIntentValue() {
        // getStringExtra returns null when the caller sets no "phone" extra.
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public int getContentLayout() {
        // Reuses the phone-change layout, so the ids below carry login_ names.
        return R.layout.activity_change_phone;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("解绑微信");
        EditText etPhone = findViewById(R.id.login_user_phone);
        etPhone.setText(StringUtil.getMaskPhoneStr(phone));
        // Disabled so the masked text cannot be edited; the requests send the phone field, not
        // this text.
        etPhone.setEnabled(false);
        etVCode = findViewById(R.id.login_user_vcode);
        btnSendVCode = findViewById(R.id.login_send_vcode_btn);
        btnSendVCode.setOnClickListener(this);
        findViewById(R.id.commit_btn).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.login_send_vcode_btn:
                // Disabled for the duration of the request to stop duplicate sends.
                btnSendVCode.setEnabled(false);
                JSONObject json = new JSONObject();
                json.put("phone", phone);
                CommonUtil.getService().sendVCode(json).enqueue(new MyCallback(20, this, Boolean.class));
                break;
            case R.id.commit_btn:
                // An empty code is rejected with a toast before any request is made.
                if (StringUtil.isNullOrEmpty(etVCode.getText().toString())) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                JSONObject params = new JSONObject();
                params.put("phone", phone);
                params.put("validateCode", etVCode.getText().toString());
                showLoadingDialog();
                // Tag 10 selects the unbind branches in the response callbacks.
                CommonUtil.getService().wxUnBind(params).enqueue(new MyCallback(10, this, String.class));
                break;
        }
    }

    @Override
    public void responseSuccess(int tag, ResponseEntity entity) {
        hideLoadingDialog();
        if (tag == 10) {
            ToastUtil.showToast("解绑成功");
            // RESULT_OK carries no data intent, so the caller learns only that the unbind
            // succeeded.
            setResult(Activity.RESULT_OK);
            finish();
        } else if (tag == 20) {
            ToastUtil.showToast("验证码已发送");
            // The button stays disabled from the tap through the whole minute. Each tick shows the
            // whole seconds left, so 30,400 ms gives 30s后重新发送, and onFinish re-enables it.
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    btnSendVCode.setText((millisUntilFinished / 1000) + "s后重新发送");
                }

                public void onFinish() {
                    btnSendVCode.setEnabled(true);
                    btnSendVCode.setText("获取验证码");
                }
            }.start();
        }
    }

    @Override
    public void responseFail(int tag, String code, String message) {
        hideLoadingDialog();
        // Only a failed send re-enables the code button; a failed unbind just shows the toast.
        if (tag == 20) {
            btnSendVCode.setEnabled(true);
        }
        ToastUtil.showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so it stops updating the button after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
