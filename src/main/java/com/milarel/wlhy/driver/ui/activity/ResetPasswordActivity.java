/*
 * Lets a user request an SMS verification code for a phone number and then request a password
 * reset with that phone and code. Both requests go through ResetPasswordPresenter, which answers
 * through responseSendVCode and responseResetPassword. Sending a code locks the send button behind
 * a one-minute countdown. The timer is cancelled in onDestroy so it cannot keep touching the
 * button after the screen is gone.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.LoginEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.ResetPasswordPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.IResetPasswordView;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

public class ResetPasswordActivity extends BaseActivity implements IResetPasswordView {

    @BindView(R.id.login_user_phone)
    EditText etUserName;
    @BindView(R.id.login_user_vcode)
    EditText etVCode;

    /**
     * Kept so that onDestroy can cancel the most recent countdown.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.login_send_vcode_btn)
    TextView btnSendVCode;

    @Override
    public int getContentLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    public BasePresenter getPresenter() {
        return new ResetPasswordPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.back_btn, R.id.login_send_vcode_btn, R.id.commit_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                requestResetPassword();
                break;
            case R.id.login_send_vcode_btn:
                requestSendVCode();
                break;
        }
    }

    @Override
    public void responseSendVCode(boolean state) {
        hideLoadingDialog();
        if (!state) {
            ToastUtil.showToast("验证码发送失败!");
        } else {
            ToastUtil.showToast("验证码已发送");
        }
    }

    @Override
    public void responseResetPassword(ResponseEntity response) {
        hideLoadingDialog();
        // A null response is treated as a failed request. Otherwise code "10000" means success and
        // closes the screen, and any other code shows the server's message.
        if (response == null) {
            ToastUtil.showToast("请求错误");
        } else if (response.code.equals("10000")) {
            ToastUtil.showToast("密码重置成功,新密码会以短信形式发送到您的手机");
            finish();
        } else {
            ToastUtil.showToast(response.message);
        }
    }

    private void requestSendVCode() {
        String phone = etUserName.getText().toString();
        // Only an empty phone is rejected, and the number's format is not checked here.
        if (StringUtil.isNullOrEmpty(phone)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        // The countdown starts before the request is sent, so the button stays locked for the full
        // minute whatever responseSendVCode reports.
        startVCodeCountDown();
        String postBody;
        // Serialize through the JSON library so the input is properly escaped
        JSONObject body = new JSONObject();
        body.put("phone", phone);
        postBody = body.toJSONString();
        ((ResetPasswordPresenter) mPresenter).sendVCode(postBody);
    }

    private void startVCodeCountDown() {
        btnSendVCode.setEnabled(false);
        // Runs for sixty seconds in one-second steps. onTick shows whole seconds left, so 59,400
        // ms remaining divides down to 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnSendVCode.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                btnSendVCode.setEnabled(true);
                btnSendVCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick and onFinish calls from updating the button of a destroyed
        // screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private void requestResetPassword() {
        String phone = etUserName.getText().toString();
        String vcode = etVCode.getText().toString();
        // The phone is checked before the code, so when both are empty only the phone prompt
        // shows.
        if (StringUtil.isNullOrEmpty(phone)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        if (StringUtil.isNullOrEmpty(vcode)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }

        // The loading dialog stays up until responseResetPassword hides it.
        showLoadingDialog();
        LoginEntity resetUserEntity = new LoginEntity();
        resetUserEntity.phone = phone;
        resetUserEntity.validateCode = vcode;
        ((ResetPasswordPresenter) mPresenter).resetPassword(resetUserEntity);
    }
}
