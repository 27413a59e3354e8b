/*
 * Lets a driver set a six-digit withdrawal password for the first time, or change an existing one.
 * On start it requests a detail record under tag 30, and that record's hasExtractPwd value
 * switches the form between first-time mode (phone and code rows) and change mode (old-password
 * rows). setPassword later reads the same field to decide which inputs to check. Every request
 * goes through MyCallback with a numeric tag, and responseSuccess and responseFail branch on it:
 * 10 saves the password, 20 sends a verification code, and 30 is the detail lookup. A 60-second
 * CountDownTimer limits how often a code can be sent and is cancelled in onDestroy.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

import retrofit2.Call;

public class PaymentSetPwdActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.et_old_again_pwd)
    EditText oldAgainPwd;
    @BindView(R.id.btn_confirm)
    TextView confirm;
    @BindView(R.id.ll_old_pwd)
    LinearLayout llOldPwd;
    @BindView(R.id.et_old_pwd)
    EditText oldPwd;
    @BindView(R.id.et_vcode)
    EditText etVcode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_get_code)
    TextView btnSendVCode;
    @BindView(R.id.ll_vcode)
    LinearLayout llVcode;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_new_again_pwd)
    LinearLayout llOldAgainPwd;
    /**
     * Stays 0 until the tag-30 reply arrives, so a confirm tapped before then follows the
     * first-time path. A value of 1 selects the change-password path.
     */
    public int hasExtractPwd;
    /**
     * Kept only so that onDestroy can cancel it. It stays null until a code has been sent
     * successfully.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void BindView(Bundle savedInstanceState) {

        tvPhone.setText(UserSp.sharedInstance().UserPhone);
        // Fetches the record that decides the form mode. The reply is parsed as a JSONObject and
        // handled under tag 30.
        Call<String> mCall = CommonUtil.getService().rechargeDetail();
        mCall.enqueue(new MyCallback(30,this, JSONObject.class));
    }

    @OnClick({R.id.btn_get_code, R.id.btn_confirm, R.id.back_btn})
    void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                setPassword();
                break;

            case R.id.back_btn:
                finish();
                break;

            case R.id.btn_get_code:
                // Disabled before the request so repeated taps don't send more codes. responseFail
                // enables it again, or the countdown started on tag 20 success when it finishes.
                btnSendVCode.setEnabled(false);
                JSONObject jsonObject=new JSONObject();
                // The code goes to the phone number stored in UserSp, not to anything typed on
                // screen.
                jsonObject.put("phone",UserSp.sharedInstance().UserPhone);
                Call<String> answerCall = CommonUtil.getService().sendVCode(jsonObject);
                // Under tag 20, success starts the countdown and failure enables the button again.
                answerCall.enqueue(new MyCallback(20,this, Boolean.class));
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_payment_set_pwd;
    }

    @Override
    public BasePresenter getPresenter() {
        // There is no presenter here: this screen calls the service directly and gets replies
        // through MyCallBackListener.
        return null;
    }

    /**
     * Checks the inputs for the current mode while building the request body. The first failed
     * check shows a toast and returns. Only when every check passes does it show the loading
     * dialog and send tag 10.
     */
    private void setPassword() {
        JSONObject jsonObject=new JSONObject();
        if (hasExtractPwd==0){
            //验证码
            if (etVcode.getText().toString().length()>0){
                // Only checks that the code is not empty; whether it is correct is left to the
                // server.
                jsonObject.put("validateCode",etVcode.getText().toString());
            }else{
                ToastUtil.showToast("请输入验证码");
                return;
            }

            // The six-character check uses the trimmed text, while the value put into the body is
            // the text exactly as typed.
            if(etPassword.getText().toString().trim().length() == 6){
                jsonObject.put("newPwd",etPassword.getText().toString());
            } else {
                ToastUtil.showToast("请设置六位密码");
                return;
            }

        }else{
            //旧密码
            if (oldPwd.getText().toString().trim().length() == 6){
                jsonObject.put("oldPwd",oldPwd.getText().toString());
            } else {
                ToastUtil.showToast("请输入6位旧密码");
                return;
            }
            // In change mode the repeat field only has to hold six characters. Its text is not
            // added to the body and is used just below for the comparison.
            if (oldAgainPwd.getText().toString().trim().length() == 6){

            }else{
                ToastUtil.showToast("请再次输入6位旧密码");
                return;
            }
            //新密码
            if (etPassword.getText().toString().trim().equals(oldAgainPwd.getText().toString().trim())){
                jsonObject.put("newPwd",etPassword.getText().toString());
            }
            else {
                ToastUtil.showToast("两次密码输入不一致");
                return;
            }


        }
        // Shown only for tag 10; both response callbacks hide it whatever the tag.
        showLoadingDialog();
        Call<String> entityCall = CommonUtil.getService().updatePayPwd(jsonObject);//密码设置
        entityCall.enqueue(new MyCallback(10,this, String.class));

    }


    //开启验证码定时器
    private void startVCodeCountDown() {
        // Keeps the button disabled for the whole countdown; only onFinish enables it again.
        btnSendVCode.setEnabled(false);
        // Counts down 60 seconds in 1-second ticks. The label shows whole seconds left, so 59999
        // ms left reads as 59.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {

                btnSendVCode.setText ((millisUntilFinished / 1000) + "s后重新发送");
            }

            public void onFinish() {
                btnSendVCode.setEnabled(true);
                btnSendVCode.setText ("获取验证码");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its callbacks no longer change this activity's button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void responseSuccess(int requestTag, ResponseEntity responseEntity) {
        hideLoadingDialog();
        if (requestTag == 10) {
            ToastUtil.showToast ("设置成功");
            // Marks in UserSp that a payment password now exists and saves it there, so the flag
            // is set without another request.
            UserSp.sharedInstance().isPayPwd = 1;
            UserSp.sharedInstance().saveToPreference();
            // The caller receives RESULT_OK with an empty intent, which tells it only that the
            // password was saved.
            setResult(Activity.RESULT_OK,new Intent());
            finish();
        }
        if (requestTag == 20) {
            ToastUtil.showToast (responseEntity.message);
            // The countdown starts only once the server confirms the code was sent.
            startVCodeCountDown();
        }
        if (requestTag == 30) {
            // The cast holds because the tag-30 call was given JSONObject.class as its result
            // type.
            JSONObject jsonObject=(JSONObject) responseEntity.results;
            JSONObject detail = jsonObject.getJSONObject("detail");
            // Any value other than 1 selects first-time mode, including a missing key, which
            // fastjson reads as 0.
            hasExtractPwd = detail.getIntValue("hasExtractPwd");
            if (hasExtractPwd==1){//0首次设置.1.更新密码。
                llPhone.setVisibility(View.GONE);
                llVcode.setVisibility(View.GONE);
                llOldPwd.setVisibility(View.VISIBLE);
                llOldAgainPwd.setVisibility(View.VISIBLE);
                title.setText("修改提现密码");
                confirm.setText("修改");
            }else{
                llPhone.setVisibility(View.VISIBLE);
                llVcode.setVisibility(View.VISIBLE);
                llOldPwd.setVisibility(View.GONE);
                llOldAgainPwd.setVisibility(View.GONE);
                title.setText("提现密码设置");
                confirm.setText("设置");
            }
        }
    }

    @Override
    public void responseFail(int requestTag, String code, String msg) {
        hideLoadingDialog();
        // Only the code request disabled its button before sending, so only tag 20 enables it
        // again. Every failure shows the server's message.
        if (requestTag == 20) {
            btnSendVCode.setEnabled(true);
        }
        ToastUtil.showToast(msg);
    }

}
