/*
 * Presenter for the wallet screen. It requests the user profile through a UserProfileModel and
 * passes the UserDetailEntity results to the attached IUserWalletView via responseGetUserProfile.
 * A null body or a failed request is reported as null.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;
import com.milarel.wlhy.driver.model.UserProfileModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserProfileModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserWalletView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserWalletPresenter extends BasePresenter<IUserWalletView> {

    private IUserProfileModel mIUserProfileModel;

    public UserWalletPresenter() {
        mIUserProfileModel = new UserProfileModel();
    }

    /**
     * Each call starts a new request through the model. The reply arrives asynchronously and may
     * come after the view is gone, which the mView checks below cover.
     */
    public void getUserProfile() {
        mIUserProfileModel.getUserProfile(new Callback<ResponseEntity<UserDetailEntity>>() {
                                              @Override
                                              public void onResponse(Call<ResponseEntity<UserDetailEntity>> call, Response<ResponseEntity<UserDetailEntity>> response) {
                                                  if (mView == null) return;
                                                  if (response.body() != null)
                                                      mView.responseGetUserProfile(response.body().results);
                                                  else
                                                      mView.responseGetUserProfile(null);
                                              }

                                              @Override
                                              public void onFailure(Call<ResponseEntity<UserDetailEntity>> call, Throwable t) {
                                                  // The failure is logged whether or not a view is
                                                  // attached. String.valueOf turns a null message into
                                                  // the text "null".
                                                  if (mView != null) {
                                                      mView.responseGetUserProfile(null);
                                                  }
                                                  Log.e("response", String.valueOf(t.getMessage()));
                                              }
                                          }
        );
    }

}
