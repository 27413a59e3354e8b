/*
 * Shows the SIM's own number masked and logs in with it once the user accepts the agreement.
 * BindView asks for the phone-state and phone-number permissions, then readPhone fills the phone
 * field that the commit click sends to LoginPresenter, and responseLogin handles the result. A
 * refused permission, a missing number or a rejected login each go through toLoginActivity, which
 * sets the preference flag and closes this screen. A successful login stores the returned
 * credentials in UserSp, posts a LoginEvent and finishes.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.LoginEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.eventbus.LoginEvent;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.LoginPresenter;
import com.milarel.wlhy.driver.ui.activity.shop.WebViewActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.ILoginView;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 本机号码登录, the default login screen: logs in with the number of this phone's SIM. When the
 * device gives no number, or the server does not accept this login, it sets "isAmazing" in the
 * "xiazhian" preferences, so every later prompt opens LoginActivity (status -1), and hands over to
 * it.
 */
public class LoginBenjiActivity extends BaseActivity implements ILoginView, View.OnClickListener {

    private TextView tvPhone;
    private CheckBox cbAgree;
    /**
     * SIM number with any "+86" prefix removed, set by readPhone; it stays null when the
     * permission is refused, and it is what the commit click sends as the login phone.
     */
    private String phone;

    @Override
    public int getContentLayout() {
        return R.layout.activity_login_benji;
    }

    @Override
    public BasePresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        tvPhone = findViewById(R.id.tv_phone);
        cbAgree = findViewById(R.id.cb_agree);
        // The checkbox starts from the stored agreement, so a user who agreed before need not tick
        // it again.
        cbAgree.setChecked(UserSp.sharedInstance().isAgree);
        findViewById(R.id.commit_btn).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        findViewById(R.id.btn_protocol).setOnClickListener(this);
        findViewById(R.id.btn_private).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);

        // getLine1Number needs both permissions; if either is missing both are requested, and
        // readPhone then waits for onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_PHONE_NUMBERS}, 1);
        } else {
            readPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the request made in BindView.
        if (requestCode == 1) {
            // The first entry is the phone-state permission; an empty array from a cancelled
            // dialog counts as refusal and sends the user to the other login.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                readPhone();
            } else {
                toLoginActivity();
            }
        }
    }

    /**
     * Reads the SIM number without the "+86" country prefix; no number hands over to LoginActivity.
     */
    private void readPhone() {
        // getLine1Number can still throw SecurityException, which is treated the same as having no
        // number.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            phone = telephonyManager.getLine1Number();
        } catch (SecurityException e) {
            phone = null;
        }
        // Example: "+8613812345678" becomes "13812345678"; a number without the prefix is kept as
        // it is.
        if (phone != null && phone.startsWith("+86")) {
            phone = phone.substring(3);
        }
        // Null or empty, as when the SIM does not report its number, leaves nothing to log in
        // with.
        if (StringUtil.isNullOrEmpty(phone)) {
            toLoginActivity();
            return;
        }
        // Only the masked form is shown; the full number stays in the phone field for the request.
        tvPhone.setText(StringUtil.getMaskPhoneStr(phone));
    }

    private void toLoginActivity() {
        // commit() writes synchronously, so the flag is stored before LoginActivity starts and
        // this screen finishes.
        getSharedPreferences("xiazhian", Context.MODE_PRIVATE).edit().putBoolean("isAmazing", true).commit();
        Intent intent = getIntent(LoginActivity.class);
        intent.putExtra("status", -1);
        startActivity(intent);
        // Finishing takes this screen off the back stack, so Back from LoginActivity does not
        // return here.
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                // Without the agreement nothing is saved and no request is sent.
                if (!cbAgree.isChecked()) {
                    ToastUtil.showToast("请同意软件使用协议");
                    return;
                }
                // The agreement is saved before the request, so it stays stored even if the login
                // then fails.
                UserSp.sharedInstance().isAgree = true;
                UserSp.sharedInstance().saveToPreference();
                showLoadingDialog();
                LoginEntity loginEntity = new LoginEntity();
                loginEntity.phone = phone;
                loginEntity.BindType = "1";
                loginEntity.apiKey = UserSp.sharedInstance().apiKey;
                ((LoginPresenter) mPresenter).login(loginEntity);
                break;
            case R.id.btn_next:
                // Another number: the code or password login, which can come back here.
                startActivity(getIntent(LoginActivity.class));
                // Unlike toLoginActivity this path does not set isAmazing, so later prompts still
                // open this screen.
                finish();
                break;
            case R.id.btn_protocol:
                Intent intent = getIntent(WebViewActivity.class);
                // The extra picks the page WebViewActivity shows: 7 for the protocol button, 6 for
                // the privacy button.
                intent.putExtra("type", 7);
                startActivity(intent);
                break;
            case R.id.btn_private:
                Intent intent1 = getIntent(WebViewActivity.class);
                intent1.putExtra("type", 6);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void responseLogin(ResponseEntity responseEntity) {
        // The dialog opened by the commit click is closed first, on every outcome.
        hideLoadingDialog();
        if (responseEntity == null) {
            ToastUtil.showToast("登录失败");
            return;
        }
        // Success needs both code "10000" and a results object; any other answer shows the server
        // message and falls back to the other login.
        if (responseEntity.code.equals("10000") && responseEntity.results != null) {
            LoginEntity loginEntity = (LoginEntity) responseEntity.results;
            UserSp userSp = UserSp.sharedInstance();
            userSp.apiKey = loginEntity.apiKey;
            userSp.apiSecurity = loginEntity.apiSecurity;
            userSp.uid = loginEntity.uid;
            // The refresh token is what gets stored as Token.
            userSp.Token = loginEntity.refreshToken;
            userSp.UserPhone = loginEntity.phone;
            userSp.RealName = loginEntity.realName;
            // Saved before the event is posted, so anything reading UserSp on LoginEvent sees the
            // new user.
            userSp.saveToPreference();
            EventBus.getDefault().post(new LoginEvent());
            finish();
        } else {
            ToastUtil.showToast(responseEntity.message);
            toLoginActivity();
        }
    }

    /**
     * The verification-code callbacks of ILoginView have no use on this screen.
     */
    @Override
    public void responseGetVCode(boolean state, boolean showVCode) {
    }

    @Override
    public void responseSendVCode(boolean state) {
    }
}
