/*
 * Menu screen for invitations: each button either opens ShareDialog or starts another activity,
 * and the screen keeps no presenter and no state of its own. The invite button passes type 4 to
 * WebViewActivity.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.activity.shop.WebViewActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.dialog.ShareDialog;

/**
 * 邀请有奖: share the download link to WeChat, show the invite QR code, the download page with the
 * driver's uid (邀请好友), the invite records and the rules.
 */
public class InvitActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_invit;
    }

    @Override
    public BasePresenter getPresenter() {
        // With no presenter, BaseActivity skips attachView and detachView for this screen.
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.share_btn).setOnClickListener(this);
        findViewById(R.id.btn_qrcode).setOnClickListener(this);
        findViewById(R.id.btn_invite).setOnClickListener(this);
        findViewById(R.id.btn_detail).setOnClickListener(this);
        findViewById(R.id.btn_rule).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.share_btn:
                // mActivity is this activity, set by BaseActivity before BindView runs.
                new ShareDialog(mActivity).show();
                break;
            case R.id.btn_qrcode:
                startActivity(getIntent(UserQRCodeActivity.class));
                break;
            case R.id.btn_invite:
                startActivity(getIntent(WebViewActivity.class).putExtra("type", 4));
                break;
            case R.id.btn_detail:
                startActivity(getIntent(InvitDetailActivity.class));
                break;
            case R.id.btn_rule:
                startActivity(getIntent(InvitIntroductActivity.class));
                break;
        }
    }
}
