/*
 * Sends a verification code to a mobile number and resets a password through an
 * IResetPasswordModel. Results go to the attached IResetPasswordView. Sending is reduced to a
 * boolean. The reset reply is forwarded whole, or as null when the body is missing or the call
 * fails.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.db.entity.LoginEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.model.ResetPasswordModel;
import com.milarel.wlhy.driver.model.modelInterface.IResetPasswordModel;
import com.milarel.wlhy.driver.ui.viewInterface.IResetPasswordView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordPresenter extends BasePresenter<IResetPasswordView> {

    private IResetPasswordModel mIResetPasswordModel;

    public ResetPasswordPresenter() {
        mIResetPasswordModel = new ResetPasswordModel();
    }

    /**
     * 发送验证码
     */
    public void sendVCode(String mobile) {
        mIResetPasswordModel.sendVCode(mobile, new Callback<ResponseEntity<String>>() {
            @Override
            public void onResponse(Call<ResponseEntity<String>> call, Response<ResponseEntity<String>> response) {
                if (mView == null) return;
                // Success requires the category to be exactly "info". Writing "info".equals(...)
                // keeps a null category from throwing. Any other category, a missing body, or a
                // failure gives false.
                if (response.body() != null && "info".equals(response.body().category)) {
                    mView.responseSendVCode(true);
                } else {
                    mView.responseSendVCode(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<String>> call, Throwable t) {
                // The failure path checks the view itself instead of returning early, so the log
                // line below still runs when no view is attached.
                if (mView != null) {
                    mView.responseSendVCode(false);
                }
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * 重置密码
     */
    public void resetPassword(LoginEntity loginEntity) {
        mIResetPasswordModel.resetPassword(loginEntity, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // The full ResponseEntity is passed on, leaving it to the view to judge
                    // success from its fields.
                    mView.responseResetPassword(response.body());
                } else {
                    mView.responseResetPassword(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView != null) {
                    mView.responseResetPassword(null);
                }
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
