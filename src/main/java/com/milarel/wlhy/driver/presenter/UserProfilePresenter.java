/*
 * Loads and updates the user's profile, loads driver info and logs out through an
 * IUserProfileModel, forwarding each result to an IUserProfileView. getUserProfile first checks
 * for category "error" with code "40001". On a match, it shows a toast, logs out in UserSp and
 * jumps home instead of calling the view. getDriverInfo also stores the fetched entity through
 * UserSp, but only while mView is non-null. All four calls are asynchronous, and empty bodies and
 * failures reach the view as null. Failures are logged for every call except logout.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;
import com.milarel.wlhy.driver.db.entity.UserEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.model.UserProfileModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserProfileModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserProfileView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfilePresenter extends BasePresenter<IUserProfileView> {
    /**
     * Created with the presenter and used by all four requests.
     */
    private IUserProfileModel mIUserProfileModel = new UserProfileModel();

    public void getUserProfile() {
        mIUserProfileModel.getUserProfile(new Callback<ResponseEntity<UserDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserDetailEntity>> call, Response<ResponseEntity<UserDetailEntity>> response) {
                if (response.body() != null) {
                    // This check comes before the mView check, so logout and the jump home run
                    // even when there is no view. They go through MyApplication rather than the
                    // view.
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
        mIUserProfileModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                // The save to UserSp comes after this check, so a detached view also skips the
                // save.
                if (mView == null) return;

                if (response.body() != null) {
                    mView.responseGetDriverInfo(response.body().results);
                    // The view is told before the entity is saved. Code in responseGetDriverInfo
                    // that reads the stored driver entity from UserSp would therefore still see
                    // the previous one.
                    UserSp.sharedInstance().saveDriverEntity(response.body().results);
                } else {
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

    /**
     * filter is passed to the model as given, and no format is checked here.
     */
    public void updateUserProfile(String filter) {
        mIUserProfileModel.updateUserProfile(filter, new Callback<ResponseEntity<UserEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserEntity>> call, Response<ResponseEntity<UserEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseUpdateUserProfile(response.body().results);
                } else {
                    mView.responseUpdateUserProfile(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserEntity>> call, Throwable t) {
                if (mView != null) {
                    mView.responseUpdateUserProfile(null);
                }
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * A failed logout is not logged; only the view learns of it, through null. This method itself
     * does not touch UserSp, and only the view receives the reply.
     */
    public void logout() {
        mIUserProfileModel.logout(new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (null != response.body()) {
                    // The whole entity is forwarded, because the raw ResponseEntity type has no
                    // typed results to pick out.
                    mView.responseLogout(response.body());
                } else {
                    mView.responseLogout(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseLogout(null);
            }
        });
    }

}
