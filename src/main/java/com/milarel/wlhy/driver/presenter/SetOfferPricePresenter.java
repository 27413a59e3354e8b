/*
 * Sends a caller-built offer-confirmation string to the model and reports the reply to the view.
 * The view gets the whole raw ResponseEntity rather than its results field, so the view reads the
 * code and payload itself. Null stands for a missing body or a failed call.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.model.SetOfferPriceModel;
import com.milarel.wlhy.driver.model.modelInterface.ISetOfferPriceModel;
import com.milarel.wlhy.driver.ui.viewInterface.ISetOfferPriceView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetOfferPricePresenter extends BasePresenter<ISetOfferPriceView> {
    private ISetOfferPriceModel mISetOfferPriceModel = new SetOfferPriceModel();

    /**
     * 确认报价
     *
     * @param requestBody
     */
    public void orderConfirm(String requestBody) {
        // The request string is passed through unchanged, so building and validating it is the
        // caller's job.
        mISetOfferPriceModel.orderConfirm(requestBody, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseOrderConfirm(response.body());
                } else {
                    mView.responseOrderConfirm(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseOrderConfirm(null);
            }
        });
    }
}
