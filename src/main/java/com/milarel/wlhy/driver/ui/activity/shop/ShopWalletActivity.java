/*
 * Shows the user's point balance. BindView shows a loading dialog and asks ShopWalletPresenter for
 * the user profile. responseGetUserProfile hides the dialog, keeps the profile's account and
 * writes its points to the balance text through StringUtil.getFormattedDouble with 2 as the second
 * argument. An activity result with request code 100 and RESULT_OK runs the same fetch again. Back
 * closes the screen.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.UserAccountEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.ShopWalletPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.IShopWalletView;
import com.milarel.wlhy.driver.util.StringUtil;

public class ShopWalletActivity extends BaseActivity implements IShopWalletView {

    @BindView(R.id.shop_wallet_user_point)
    TextView tvUserBalance;

    /**
     * The last account received from the profile call; it is null until the first response that
     * carries one, and a response without an account leaves it unchanged.
     */
    private UserAccountEntity accountEntity;

    @Override
    public int getContentLayout() {
        return R.layout.activity_shop_wallet;
    }

    @Override
    public BasePresenter getPresenter() {
        return new ShopWalletPresenter();
    }

    @Override
    public void BindView(Bundle mSavedInstanceState) {
        showLoadingDialog();
        ((ShopWalletPresenter) mPresenter).getUserProfile();
    }

    private void initUserAccountData() {
        // With no account yet, the balance text keeps whatever the layout shows.
        if (accountEntity != null) {
            tvUserBalance.setText(StringUtil.getFormattedDouble(accountEntity.points, 2));
        }
    }

    @OnClick({R.id.back_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void responseGetUserProfile(UserDetailEntity data) {
        hideLoadingDialog();
        // A null profile, or one without an account, leaves both the field and the shown balance
        // as they were; the dialog is still hidden just above.
        if (data != null && data.account != null) {
            accountEntity = data.account;
            initUserAccountData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK refreshes; cancelled results and other codes leave
        // the shown balance alone.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                showLoadingDialog();
                ((ShopWalletPresenter) mPresenter).getUserProfile();
            }
        }
    }
}
