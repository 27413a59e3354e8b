/*
 * Shows either the user's masked phone number or WeChat nickname, depending on the "type" extra.
 * The commit button then opens the change-phone or unbind-WeChat screen for a result. An OK result
 * from that screen is passed on to this screen's caller, and this screen closes.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.UserEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.activity.UnbindWxActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.StringUtil;

public class UserPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.commit_btn)
    TextView btnCommit;

    UserEntity user;

    /**
     * Any nonzero value takes the WeChat branch, not only 1.
     */
    private int type = 0;//0手机号1微信
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // The "user" extra must be present: user.phone or user.wxNickName is read right away with
        // no null check.
        user = (UserEntity) getIntent().getSerializableExtra("user");
        type = getIntent().getIntExtra("type",0);
        if(type==0){
            tvTitle.setText("手机号");
            tvField.setText("手机号");
            tvValue.setText(StringUtil.getMaskPhoneStr(user.phone));
            btnCommit.setText("更换手机号");
        }else{
            tvTitle.setText("微信");
            tvField.setText("微信名");
            tvValue.setText(user.wxNickName);
            btnCommit.setText("解绑微信");
        }

    }

    @OnClick({R.id.back_btn,R.id.commit_btn})
    public void btnClicked(View view){
        switch(view.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                Intent intent = null;
                // Both branches pass the phone number, even the WeChat-unbind one. Request code
                // 100 is never checked when the result comes back.
                if(type==0) {
                    intent = getIntent(ChangePhoneActivity.class);
                    intent.putExtra("phone", this.user.phone);
                }else{
                    intent = getIntent(UnbindWxActivity.class);
                    intent.putExtra("phone", this.user.phone);
                }
                if (intent != null)
                    startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever its request code, is forwarded as OK and closes this screen so
        // the caller can refresh.
        if(resultCode==Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
    @Override
    public int getContentLayout() {
        return R.layout.activity_user_phone;
    }
}
