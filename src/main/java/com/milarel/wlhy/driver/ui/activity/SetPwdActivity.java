/*
 * Lets the logged-in user set a pay password in two server round trips, and MyCallback routes each
 * reply back to responseSuccess or responseFail by tag. Tapping the code button disables it and
 * requests an SMS code for the stored phone. Only a successful reply starts the 60-second
 * countdown that re-enables the button, and a failed one re-enables it at once. Confirm validates
 * both inputs, shows the loading dialog and submits; success records in UserSp that a pay password
 * exists and returns RESULT_OK. onDestroy stops any running countdown.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

/**
 * First-time withdrawal password: an SMS code to the user's phone plus a 6-character password.
 * Request tags: 10 = updatePayPwd, 20 = sendVCode.
 */
public class SetPwdActivity extends BaseActivity implements MyCallBackListener, View.OnClickListener {

    private EditText etVcode;
    private EditText etPassword;
    private TextView btnSendVCode;
    /**
     * Stays null until the first code is sent successfully, and onDestroy checks for that.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getContentLayout() {
        return R.layout.activity_payment_set_pwd;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        etVcode = findViewById(R.id.et_vcode);
        etPassword = findViewById(R.id.et_password);
        btnSendVCode = findViewById(R.id.btn_get_code);
        ((TextView) findViewById(R.id.tv_title)).setText("提现密码设置");
        ((TextView) findViewById(R.id.tv_phone)).setText(UserSp.sharedInstance().UserPhone);
        ((TextView) findViewById(R.id.btn_confirm)).setText("设置");
        // The shared layout also holds the change-password rows, which this screen never uses.
        findViewById(R.id.ll_old_pwd).setVisibility(View.GONE);
        findViewById(R.id.ll_new_again_pwd).setVisibility(View.GONE);
        // All three clickable views share onClick, which switches on the view id.
        btnSendVCode.setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_get_code:
                // Disabled before the request so repeated taps cannot send several codes while one
                // is in flight.
                btnSendVCode.setEnabled(false);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("phone", UserSp.sharedInstance().UserPhone);
                // Tag 20 selects the send-code branches in responseSuccess and responseFail.
                CommonUtil.getService().sendVCode(jsonObject).enqueue(new MyCallback(20, this, Boolean.class));
                break;
            case R.id.btn_confirm:
                setPassword();
                break;
        }
    }

    private void setPassword() {
        // The code is only checked for being non-empty; its format is left to the server.
        if (etVcode.getText().toString().length() == 0) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        // The trimmed password must be exactly six characters. A five- or seven-character entry
        // gets a toast, and nothing is sent.
        if (etPassword.getText().toString().trim().length() != 6) {
            ToastUtil.showToast("请设置六位密码");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("validateCode", etVcode.getText().toString());
        jsonObject.put("newPwd", etPassword.getText().toString());
        // Whichever response callback runs hides this dialog again.
        showLoadingDialog();
        CommonUtil.getService().updatePayPwd(jsonObject).enqueue(new MyCallback(10, this, String.class));
    }

    private void startVCodeCountDown() {
        btnSendVCode.setEnabled(false);
        // Runs for 60 s with a tick each second. Integer division turns 42,700 ms left into the
        // label 42s后重新发送.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                btnSendVCode.setText((millisUntilFinished / 1000) + "s后重新发送");
            }

            // Re-enables the button and restores its label only after the full minute.
            public void onFinish() {
                btnSendVCode.setEnabled(true);
                btnSendVCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void responseSuccess(int requestTag, ResponseEntity responseEntity) {
        hideLoadingDialog();
        if (requestTag == 10) {
            ToastUtil.showToast("设置成功");
            // Marks that a pay password now exists and writes UserSp back to its preferences.
            UserSp.sharedInstance().isPayPwd = 1;
            UserSp.sharedInstance().saveToPreference();
            // Lets an activity that started this screen for a result learn that the password was
            // set.
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
        if (requestTag == 20) {
            ToastUtil.showToast(responseEntity.message);
            // The countdown starts only once the server has accepted the send request.
            startVCodeCountDown();
        }
    }

    @Override
    public void responseFail(int requestTag, String code, String msg) {
        hideLoadingDialog();
        // A failed send re-enables the button at once so the user can retry; a failed submit only
        // shows the message.
        if (requestTag == 20) {
            btnSendVCode.setEnabled(true);
        }
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it no longer ticks against the views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
