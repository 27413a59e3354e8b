/*
 * Requests the user's profile through an IUserPointMenuModel and passes the body's results to an
 * IUserPointMenuView, or null when the body is empty or the call fails. The reply arrives
 * asynchronously, and the view is called only when mView is non-null.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;
import com.milarel.wlhy.driver.model.UserPointMenuModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserPointMenuModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserPointMenuView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPointMenuPresenter extends BasePresenter<IUserPointMenuView> {
    /**
     * Created together with the presenter and used for its single request.
     */
    private IUserPointMenuModel mIUserPointMenuModel = new UserPointMenuModel();

    public void getUserProfile() {
        mIUserPointMenuModel.getUserProfile(new Callback<ResponseEntity<UserDetailEntity>>() {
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
                // The log call sits outside the null check, so failures are logged even when there
                // is no view.
                if (mView != null) {
                    mView.responseGetUserProfile(null);
                }
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
