/*
 * Lets the user set a six-character payment password, confirmed by a verification code sent to the
 * phone number stored in UserSp. Both network calls go straight through the service with a
 * MyCallback tag: tag 20 sends the code and tag 10 updates the password. responseSuccess and
 * responseFail branch on that tag. The send-code button is disabled on tap, stays disabled through
 * a 60-second countdown after success, and is re-enabled on failure. A successful update marks the
 * pay password as set and saves that flag.
 */
package com.milarel.wlhy.driver.ui.activity.oil;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class PaymentSetPwdActivity extends BaseActivity implements MyCallBackListener {
    @BindView(R.id.et_vcode)
    EditText etVcode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_get_code)
    TextView btnSendVCode;

    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void BindView(Bundle savedInstanceState) {
        tvPhone.setText(UserSp.sharedInstance().UserPhone);
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter; responses come back through this activity as the MyCallBackListener.
        return null;
    }

    @OnClick({R.id.back_btn, R.id.btn_get_code, R.id.btn_confirm})
    void btnClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.btn_confirm) {
            setPassword();
        } else if (id == R.id.btn_get_code) {
            // 发送验证码
            btnSendVCode.setEnabled(false);
            // The button is already disabled at this point, which blocks a second send while this
            // one is in flight; only responseFail or the end of the countdown enables it again.
            JSONObject param = new JSONObject();
            param.put("phone", UserSp.sharedInstance().UserPhone);
            CommonUtil.getService().sendVCode(param).enqueue(new MyCallback(20, this, Boolean.class));
        }
    }

    private void setPassword() {
        // The code is not trimmed, so a field holding only spaces passes the empty check; the
        // password is trimmed before its length is checked.
        String vcode = etVcode.getText().toString();
        String pwd = etPassword.getText().toString().trim();

        if (vcode.length() <= 0) {
            ToastUtil.showToast("请输入验证码");
            return;
        }

        // Only the length is checked, not whether the characters are digits; for example "12345 "
        // trims to 5 characters and is rejected.
        if (pwd.length() != 6) {
            ToastUtil.showToast("请设置六位密码");
            return;
        }

        JSONObject param = new JSONObject();
        param.put("validateCode", vcode);
        // Sends the field's untrimmed text rather than pwd.
        param.put("newPwd", etPassword.getText().toString());

        // The dialog is hidden in both responseSuccess and responseFail.
        showLoadingDialog();
        CommonUtil.getService().updatePayPwd(param)
                .enqueue(new MyCallback(10, this, String.class));
    }

    private void startVCodeCountDown() {
        btnSendVCode.setEnabled(false);

        // Runs for 60 s and ticks every 1 s; the label shows whole seconds left by integer
        // division, for example 42500 ms shows 42s.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnSendVCode.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                // Re-enables the button and restores its original label once the full minute has
                // passed.
                btnSendVCode.setEnabled(true);
                btnSendVCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further ticks from updating views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void responseSuccess(int tag, ResponseEntity responseData) {
        hideLoadingDialog();
        if (tag == 10) {
            ToastUtil.showToast("设置成功");
            // Updates the cached user flag and writes it to preferences so the change persists.
            UserSp.sharedInstance().isPayPwd = 1;
            UserSp.sharedInstance().saveToPreference();
            finish();
        }

        if (tag == 20) {
            // On a successful send, shows the server's message and starts the countdown that keeps
            // the button disabled.
            ToastUtil.showToast(responseData.message);
            startVCodeCountDown();
        }
    }

    @Override
    public void responseFail(int tag, String code, String msg) {
        hideLoadingDialog();
        // Shows the failure message for both requests.
        ToastUtil.showToast(msg);
        // let the user retry sending the verification code
        if (tag == 20) {
            btnSendVCode.setEnabled(true);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_payment_set_pwd;
    }
}
