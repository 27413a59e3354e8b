/*
 * Runs the first step of closing the driver account. It shows a warning that contains the masked
 * phone number, and a line whose last four characters open AboutActivity. The next button moves on
 * to UserUnregisterReasonActivity. The class also holds the unregister request with request code
 * 10 and its callbacks. On success the user is logged out, sent to a login screen chosen by a
 * stored preference flag, and the main tabs receive MainTabEntity(1).
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.eventbus.MainTabEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.activity.AboutActivity;
import com.milarel.wlhy.driver.ui.activity.LoginActivity;
import com.milarel.wlhy.driver.ui.activity.LoginBenjiActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class UserUnregisterActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.btn_genius)
    TextView btnGenius;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_unregister;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // The phone number is masked before display, and its piece sits between the two fixed text
        // pieces passed to getColorStr.
        String phone = StringUtil.getMaskPhoneStr(UserSp.sharedInstance().UserPhone);
        tvContent.setText(CommonUtil.getColorStr(1, R.color.blue_68, new String[]{"您将注销", phone, "的司机账户，该账户所绑定的星途信息数据也将同步注销。注意，账户注销后一下信息将被清空且无法找回，请知晓！"}));


        String clickStr = "如您有任何疑问，拨打联系客服";
        SpannableString sp = new SpannableString(clickStr);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent i = getIntent(AboutActivity.class);
                startActivity(i);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the color is set, so the link keeps the rest of the paint's default
                // drawing.
                ds.setColor(getResources().getColor(R.color.blue_68));
            }
        };
        // 仅“联系客服”四个字可点击
        sp.setSpan(clickableSpan, 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        btnGenius.setText(sp);
        // Without LinkMovementMethod, taps on the span would not reach onClick.
        btnGenius.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @OnClick({R.id.btn_next, R.id.back_btn})
    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // This screen stays open under the reason screen, and the back button returns to
                // it.
                startActivity(getIntent(UserUnregisterReasonActivity.class));
                break;
            case R.id.back_btn:
                finish();
                break;

            default:
                break;
        }
    }

    private void unRegist() {
        showLoadingDialog();
        JSONObject object = new JSONObject();
        object.put("remark", "");
        // Request code 10 is what responseSuccess checks to recognise this call.
        CommonUtil.getService().unRegist(object).enqueue(new MyCallback(10, this, String.class));
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseList) {
        hideLoadingDialog();
        switch (requestCode) {
            case 10:
                // The user is logged out before the login screen opens, so that screen starts
                // signed out.
                UserSp.sharedInstance().userLogout();
                SharedPreferences preferences = getSharedPreferences("xiazhian", Context.MODE_PRIVATE);
                boolean isAmazing = preferences.getBoolean("isAmazing", false);
                // When isAmazing is true, LoginActivity is opened with status -1; otherwise,
                // including when the flag was never stored, LoginBenjiActivity is opened.
                if (isAmazing) {
                    Intent i = getIntent(LoginActivity.class);
                    i.putExtra("status", -1);
                    startActivity(i);
                } else {
                    startActivity(getIntent(LoginBenjiActivity.class));
                }
                // MainTabEntity(1) is posted so that EventBus subscribers such as the main screen
                // can switch tabs.
                EventBus.getDefault().post(new MainTabEntity(1));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void responseFail(int requestCode, String errCode, String msg) {
        // The dialog is closed first, and then the server message is shown as given.
        hideLoadingDialog();
        ToastUtil.showToast(msg);
    }
}
