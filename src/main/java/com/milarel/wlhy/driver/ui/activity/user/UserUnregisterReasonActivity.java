/*
 * Collects a reason for closing the account and sends it as the remark of the unregister request.
 * The radio group's listener keeps the reason field up to date. btnClicked sends the request
 * through unRegist. On a success with request code 10, the user is logged out, WxLoginActivity is
 * opened, the main tabs receive MainTabEntity(1), and this screen closes.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.milarel.wlhy.driver.ui.activity.WxLoginActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class UserUnregisterReasonActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.btn_group)
    RadioGroup btnGroup;

    @BindView(R.id.ll_contents)
    LinearLayout llContents;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_unregister_reason;
    }

    /**
     * Stays null until a radio button is checked, which makes unRegist refuse to send.
     */
    private String reason;

    @Override
    public void BindView(Bundle savedInstanceState) {
        btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("tag", "选中：" + checkedId);
                // Takes the checked button's position in the group and reads the text of the
                // TextView at the same position in llContents. Both containers must list their
                // children in the same order, and the child at that position must be a TextView.
                reason = ((TextView) llContents.getChildAt(group.indexOfChild(group.findViewById(checkedId)))).getText().toString();
            }
        });
    }

    private void unRegist() {
        // With no selection the request is not sent, and the user is asked to choose a reason.
        if (StringUtil.isNullOrEmpty(reason)) {
            ToastUtil.showToast("请选择注销原因");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("remark", reason);
        // Request code 10 pairs this call with the case handled in responseSuccess.
        CommonUtil.getService().unRegist(object).enqueue(new MyCallback(10, this, String.class));
    }


    @OnClick({R.id.btn_unregist, R.id.back_btn})
    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_unregist:
                unRegist();
                break;
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseList) {
        switch (requestCode) {
            case 10:
                // The user is logged out before WxLoginActivity opens, so the login screen starts
                // signed out.
                UserSp.sharedInstance().userLogout();
                startActivity(getIntent(WxLoginActivity.class));
                // MainTabEntity(1) is posted so that EventBus subscribers can switch the main
                // screen's tab.
                EventBus.getDefault().post(new MainTabEntity(1));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void responseFail(int requestCode, String errCode, String msg) {
        // The server message is shown unchanged, and the screen stays open so the user can retry.
        ToastUtil.showToast(msg);
    }
}
