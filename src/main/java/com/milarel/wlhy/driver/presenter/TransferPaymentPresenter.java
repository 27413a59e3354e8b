/*
 * Submits a transfer payment with a description string and passes the raw ResponseEntity reply to
 * the view, which reads its code and payload itself.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.model.TransferPaymentModel;
import com.milarel.wlhy.driver.model.modelInterface.ITransferPaymentModel;
import com.milarel.wlhy.driver.ui.viewInterface.ITransferPaymentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferPaymentPresenter extends BasePresenter<ITransferPaymentView> {
    private ITransferPaymentModel mITransferPaymentModel = new TransferPaymentModel();

    /**
     * 支付转账
     */
    public void payTransfer(String description) {
        mITransferPaymentModel.payTransfer(description, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                // A reply that arrives after the view is gone is ignored. Otherwise the view gets
                // exactly one call: with the body, or with null when Retrofit has no body for a
                // non-2xx status or the call failed.
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseTransferPayment(response.body());
                } else {
                    mView.responseTransferPayment(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseTransferPayment(null);
            }
        });
    }
}
