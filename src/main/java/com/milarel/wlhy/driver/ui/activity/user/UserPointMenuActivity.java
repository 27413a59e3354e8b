/*
 * Shows the user's points balance, loaded through UserPointMenuPresenter.getUserProfile, and acts
 * as a menu. One entry opens the payment-method screen with type 2 for a result. Another posts a
 * MainTabEntity on EventBus and closes this screen. Others open the points list or a web view with
 * type 1. When the payment screen returns OK, the profile is fetched again and the balance is
 * redrawn from the new response.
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
import com.milarel.wlhy.driver.db.entity.UserAccountEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;
import com.milarel.wlhy.driver.db.eventbus.MainTabEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserPointMenuPresenter;
import com.milarel.wlhy.driver.ui.activity.SelectPaymentMethodActivity;
import com.milarel.wlhy.driver.ui.activity.shop.WebViewActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.IUserPointMenuView;
import com.milarel.wlhy.driver.util.StringUtil;

import de.greenrobot.event.EventBus;

public class UserPointMenuActivity extends BaseActivity implements IUserPointMenuView {
    @BindView(R.id.user_wallet_point_text)
    TextView tvUserBalance;

    /**
     * Holds the account from the last profile response; it stays null until one with an account
     * arrives.
     */
    private UserAccountEntity accountEntity;
    @Override
    public BasePresenter getPresenter() {
        return new UserPointMenuPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        showLoadingDialog();
        ((UserPointMenuPresenter)mPresenter).getUserProfile();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_point_menu;
    }

    private void initUserAccountData(){
        // Points are passed to StringUtil.getFormattedDouble with 2 as the second argument. With
        // no account loaded, the text keeps its layout default.
        if(accountEntity!=null)
            tvUserBalance.setText(StringUtil.getFormattedDouble(accountEntity.points,2));
    }

    @OnClick({R.id.back_btn,R.id.user_point_menu1,R.id.user_point_menu2,R.id.user_point_menu4,R.id.add_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_point_menu1:
                Intent intent = getIntent(SelectPaymentMethodActivity.class);
                intent.putExtra("type",2);
                startActivityForResult(intent, 100);
                break;
            case R.id.user_point_menu2:
                //切换主界面tab
                EventBus.getDefault().post(new MainTabEntity(2));
                finish();
                break;
            case R.id.user_point_menu4:
                startActivity(getIntent(UserPointListActivity.class));
                break;
            case R.id.add_btn:
                Intent intent2 = getIntent(WebViewActivity.class);
                intent2.putExtra("type",1);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void responseGetUserProfile(UserDetailEntity response) {
        hideLoadingDialog();
        // A response without an account keeps the balance already shown, and still closes the
        // loading dialog.
        if(response!=null&&response.account!=null){
            this.accountEntity = response.account;
            initUserAccountData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择支付方式后回调
        if(requestCode==100) {
            if(resultCode==Activity.RESULT_OK) {
                showLoadingDialog();
                ((UserPointMenuPresenter) mPresenter).getUserProfile();
            }
        }else if(requestCode==200){
            if(resultCode==Activity.RESULT_OK) {
                ((UserPointMenuPresenter) mPresenter).getUserProfile();
            }
        }
    }
}
