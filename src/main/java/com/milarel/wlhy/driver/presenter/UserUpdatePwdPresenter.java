/*
 * Presenter for changing the password. It sends an UpdatePwdEntity and requests verification codes
 * through UserUpdatePwdModel, then reports to the attached IUserUpdatePwdView. updatePwd forwards
 * the whole ResponseEntity or null, while sendVCode reduces its reply to a boolean.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UpdatePwdEntity;
import com.milarel.wlhy.driver.model.UserUpdatePwdModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserUpdatePwdModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserUpdatePwdView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserUpdatePwdPresenter extends BasePresenter<IUserUpdatePwdView> {
    private IUserUpdatePwdModel mIUserUpdatePwdModel;

    public UserUpdatePwdPresenter() {
        mIUserUpdatePwdModel = new UserUpdatePwdModel();

    }

    /**
     * The view receives the full ResponseEntity so it can show the server's outcome. Null stands
     * for a missing body or a network failure, and nothing is reported while mView is null.
     */
    public void updatePwd(UpdatePwdEntity updatePwdEntity) {
        mIUserUpdatePwdModel.updatePwd(updatePwdEntity, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null)
                    mView.responseUpdatePwd(response.body());
                else
                    mView.responseUpdatePwd(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseUpdatePwd(null);
            }
        });
    }

    /**
     * Success means a non-null body whose category equals "info". A null body, any other category
     * or a failed request gives false; for example, a body with category "error" yields
     * responseSendVCode(false).
     */
    public void sendVCode(String phone) {
        mIUserUpdatePwdModel.sendVCode(phone, new Callback<ResponseEntity<String>>() {
            @Override
            public void onResponse(Call<ResponseEntity<String>> call, Response<ResponseEntity<String>> response) {
                // The null test must come first: && stops there, so category is never read from a
                // missing body.
                if (response.body() != null && response.body().category.equals("info")) {
                    mView.responseSendVCode(true);
                } else {
                    mView.responseSendVCode(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<String>> call, Throwable t) {
                mView.responseSendVCode(false);
                Log.e("response", t.getMessage());
            }
        });
    }
}
