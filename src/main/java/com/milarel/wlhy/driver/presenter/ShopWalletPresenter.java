/*
 * Fetches the user profile for the wallet screen, reusing the UserProfileModel and
 * IUserProfileModel pair rather than a wallet-specific model. The reply's results, a
 * UserDetailEntity, go to the view. A missing body or a failed call sends null instead.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;
import com.milarel.wlhy.driver.model.UserProfileModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserProfileModel;
import com.milarel.wlhy.driver.ui.viewInterface.IShopWalletView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopWalletPresenter extends BasePresenter<IShopWalletView> {
    private IUserProfileModel mIUserProfileModel = new UserProfileModel();

    /**
     * 获取用户信息
     */
    public void getUserProfile() {
        mIUserProfileModel.getUserProfile(new Callback<ResponseEntity<UserDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserDetailEntity>> call, Response<ResponseEntity<UserDetailEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseGetUserProfile(response.body().results);
                } else {
                    mView.responseGetUserProfile(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserDetailEntity>> call, Throwable t) {
                // Unlike the success path, this failure path does not return early. The view is
                // notified only if it is attached, and the log line below runs either way.
                if (mView != null) {
                    mView.responseGetUserProfile(null);
                }
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
