/*
 * Loads the user's profile and driver info and sends the userSigned request through an
 * IUserProfileFragmentModel, reporting each result to an IUserProfileFragmentView. The profile
 * reply is checked first for category "error" with code "40001". On that match, it shows a toast,
 * logs the user out in UserSp and jumps home, and the view is not called. The driver-info reply is
 * also stored through UserSp, so later readers of the saved driver entity see the latest fetch.
 * Empty bodies and failures reach the view as null, and failures are logged.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserAccountEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.model.UserProfileFragmentModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserProfileFragmentModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserProfileFragmentView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfileFragmentPresenter extends BasePresenter<IUserProfileFragmentView> {
    private IUserProfileFragmentModel mIUserProfileFragmentModel = new UserProfileFragmentModel();

    public void getUserProfile() {
        mIUserProfileFragmentModel.getUserProfile(new Callback<ResponseEntity<UserDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserDetailEntity>> call, Response<ResponseEntity<UserDetailEntity>> response) {
                // The error check runs before the mView check, so logout and the jump home happen
                // even when no view is attached. The jump uses MyApplication.getInstance(), so it
                // needs no view.
                if (response.body() != null) {
                    // Both fields must match. An "error" category with any other code falls
                    // through to the view with whatever results holds.
                    if (response.body().category.equals("error") && response.body().code.equals("40001")) {
                        // token授权失效
                        ToastUtil.showToast("您的账户在其他设备商注销登录");
                        UserSp.sharedInstance().userLogout();
                        CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                        return;
                    }
                    if (mView == null) return;
                    mView.responseGetUserProfile(response.body().results);
                } else if (mView != null) {
                    mView.responseGetUserProfile(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserDetailEntity>> call, Throwable t) {
                if (mView != null) {
                    mView.responseGetUserProfile(null);
                }
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

    public void getDriverInfo() {
        mIUserProfileFragmentModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if (response.body() != null) {
                    if (mView != null) {
                        mView.responseGetDriverInfo(response.body().results);
                    }
                    // The save sits outside the mView check, so a reply with no view still updates
                    // the stored driver entity. An empty body leaves the stored entity as it was.
                    UserSp.sharedInstance().saveDriverEntity(response.body().results);
                } else if (mView != null) {
                    mView.responseGetDriverInfo(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DriverInfoEntity>> call, Throwable t) {
                if (mView != null) {
                    mView.responseGetDriverInfo(null);
                }
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

    public void userSigned() {
        mIUserProfileFragmentModel.userSigned(new Callback<ResponseEntity<UserAccountEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserAccountEntity>> call, Response<ResponseEntity<UserAccountEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // The whole entity is passed, not results, so the view receives every field of
                    // the reply.
                    mView.responseUserSigned(response.body());
                } else {
                    mView.responseUserSigned(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserAccountEntity>> call, Throwable t) {
                if (mView != null) {
                    mView.responseUserSigned(null);
                }
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
