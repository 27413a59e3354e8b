/*
 * Shows the user's wallet balance and links to withdrawal, a transaction list and bank cards. On
 * setup it asks UserWalletPresenter for the profile. responseGetUserProfile saves the profile,
 * keeps the account, and writes the balance both to UserSp and to the screen. Withdrawal needs
 * that account, and a successful return from it reloads the profile.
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
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserWalletPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.IUserWalletView;
import com.milarel.wlhy.driver.util.StringUtil;

public class UserWalletActivity extends BaseActivity implements IUserWalletView {

    @Override
    public BasePresenter getPresenter() {
        return new UserWalletPresenter();
    }

    @BindView(R.id.user_wallet_point_text)
    TextView tvUserBalance;

    /**
     * Stays null until a profile response with an account arrives. The withdraw menu depends on
     * it.
     */
    private UserAccountEntity accountEntity;


    @Override
    public int getContentLayout() {
        return R.layout.activity_user_wallet;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // The dialog is hidden in responseGetUserProfile whether or not the response holds data.
        showLoadingDialog();
        ((UserWalletPresenter)mPresenter).getUserProfile();
    }

    private void initUserAccountData() {
        if (accountEntity != null) {
            // Keeps the stored balance in step with the server and persists it before it is shown,
            // with 2 as the digit count for formatting.
            UserSp.sharedInstance().balance = accountEntity.balance;
            UserSp.sharedInstance().saveToPreference();
            tvUserBalance.setText(StringUtil.getFormattedDouble(accountEntity.balance,2));
        }
    }

    @Override
    public void responseGetUserProfile(UserDetailEntity entity) {
        hideLoadingDialog();
        // A response without an account leaves the previous balance and accountEntity unchanged.
        if (entity != null && entity.account != null) {
            UserSp.sharedInstance().saveUserEntity(entity.detail);
            accountEntity = entity.account;
            initUserAccountData();
        }
    }

    @OnClick({R.id.back_btn,R.id.user_wallet_menu3,R.id.user_wallet_menu4,R.id.user_wallet_menu5})
    public void click (View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_wallet_menu3:
                // account data not loaded yet
                if (accountEntity == null) {
                    break;
                }
                // Passes the current balance and extract-password flag. Request code 300 routes
                // the result to onActivityResult.
                Intent intent = getIntent(UserWithDrawActivity.class);
                intent.putExtra("hasExtractPwd", UserSp.sharedInstance().hasExtractPwd);
                intent.putExtra("totalAmount",accountEntity.balance);
                startActivityForResult(intent,300);
                break;
            case R.id.user_wallet_menu4:
                // Opens the transaction list with type 1.
                startActivity(getIntent(UserTotalListActivity.class).putExtra("type", 1));
                break;
            case R.id.user_wallet_menu5:
                startActivity(getIntent(UserBankCardListActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 reloads behind a loading dialog. Codes 200 and 300 reload without one, and the
        // response still calls hideLoadingDialog.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadingDialog();
                ((UserWalletPresenter)mPresenter).getUserProfile();
            }
        } else if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                ((UserWalletPresenter)mPresenter).getUserProfile();
            }
        } else if (requestCode == 300) {
            if (resultCode == Activity.RESULT_OK) {
                ((UserWalletPresenter)mPresenter).getUserProfile();
            }
        }
    }
}
