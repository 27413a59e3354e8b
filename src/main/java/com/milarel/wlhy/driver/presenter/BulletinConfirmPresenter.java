/*
 * Confirms an order by id through the model and hands the raw String body to the view's
 * responseOrderConfirm; a missing body and a failed call both reach the view as null.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.model.BulletinConfirmModel;
import com.milarel.wlhy.driver.model.modelInterface.IBulletinConfirmModel;
import com.milarel.wlhy.driver.ui.viewInterface.IBulletinConfirmView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BulletinConfirmPresenter extends BasePresenter<IBulletinConfirmView> {

    private IBulletinConfirmModel mIBulletinConfirmModel = new BulletinConfirmModel();

    public void orderConfirm(String orderId) {
        mIBulletinConfirmModel.orderConfirm(orderId, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Returns early when the view has detached before the reply arrives.
                if (mView == null) return;
                // Retrofit leaves body() null for a non-2xx reply, so such replies are reported
                // the same way as a failure.
                if (response.body() != null) {
                    mView.responseOrderConfirm(response.body());
                } else {
                    mView.responseOrderConfirm(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mView == null) return;
                mView.responseOrderConfirm(null);
            }
        });
    }
}
