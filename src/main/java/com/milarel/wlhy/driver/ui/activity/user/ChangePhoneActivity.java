/*
 * Changes the driver's login phone in two requests: the send button posts the typed number to ask
 * for a verification code, and 提交 posts the number together with the code. Both requests answer
 * through responseSuccess or responseFail, told apart by their tag. A successful change writes the
 * new number into UserSp and returns RESULT_OK to the caller. While a code is pending, the send
 * button stays disabled, and a 60-second CountDownTimer enables it again; onDestroy cancels that
 * timer.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.app.Activity;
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
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

/**
 * 更换手机号: sends a code to the new number and saves it as the login phone. The "phone" extra is
 * the current number. Request tags: 10 = changePhone, 20 = getChangePhoneVCode.
 */
public class ChangePhoneActivity extends BaseActivity implements MyCallBackListener, View.OnClickListener {

    private EditText etPhone;
    private EditText etVCode;
    private TextView btnSendVCode;
    private CountDownTimer countDownTimer;
    private String oldPhone;
    private String newPhone;

    @Override
    public void getIntentValue() {
        // oldPhone is only used for the masked hint; with no "phone" extra it is null, and null is
        // what getMaskPhoneStr receives.
        oldPhone = getIntent().getStringExtra("phone");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("更换手机号");
        etPhone = findViewById(R.id.login_user_phone);
        etVCode = findViewById(R.id.login_user_vcode);
        btnSendVCode = findViewById(R.id.login_send_vcode_btn);
        etPhone.setHint("当前手机号" + StringUtil.getMaskPhoneStr(oldPhone) + "，请输入新手机号");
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
                String phone = etPhone.getText().toString();
                if (!StringUtil.isPhoneStr(phone)) {
                    ToastUtil.showToast("请输入正确的手机号码");
                    return;
                }
                // Disabled before the request so repeated taps can't ask for several codes;
                // responseFail enables it again, while on success the countdown does.
                btnSendVCode.setEnabled(false);
                JSONObject json = new JSONObject();
                json.put("phone", phone);
                CommonUtil.getService().getChangePhoneVCode(json).enqueue(new MyCallback(20, this, Boolean.class));
                break;
            case R.id.commit_btn:
                // The number is read again at submit time, and this value is the one stored in
                // UserSp on success.
                newPhone = etPhone.getText().toString();
                if (!StringUtil.isPhoneStr(newPhone)) {
                    ToastUtil.showToast("请输入正确的手机号码");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etVCode.getText().toString())) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                JSONObject params = new JSONObject();
                params.put("phone", newPhone);
                params.put("validateCode", etVCode.getText().toString());
                // Only the submit shows the loading dialog; hideLoadingDialog in the callbacks
                // checks isShowing, so it does nothing after a code request.
                showLoadingDialog();
                CommonUtil.getService().changePhone(params).enqueue(new MyCallback(10, this, String.class));
                break;
        }
    }

    @Override
    public void responseSuccess(int tag, ResponseEntity entity) {
        hideLoadingDialog();
        if (tag == 10) {
            ToastUtil.showToast("更换成功");
            // newPhone is the number from the last submit click; it is kept in a field because the
            // callback does not carry the request.
            UserSp.sharedInstance().UserPhone = newPhone;
            UserSp.sharedInstance().saveToPreference();
            setResult(Activity.RESULT_OK);
            finish();
        } else if (tag == 20) {
            ToastUtil.showToast("验证码已发送");
            // Ticks once a second, and the label shows whole seconds left, truncated: 42,700 ms
            // left reads 42s后重新发送. onFinish restores the label and enables the button.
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
        // Only a failed code request enables the send button again; a failed submit leaves the
        // form as it is for another try.
        if (tag == 20) {
            btnSendVCode.setEnabled(true);
        }
        ToastUtil.showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the views after the activity is gone;
        // the timer is null if no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
