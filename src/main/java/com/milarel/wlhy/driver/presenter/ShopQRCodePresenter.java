/*
 * Requests a payment receipt from the model as raw bytes and forwards them to the view unchanged.
 * The body is typed byte[], so there is no ResponseEntity wrapper to unwrap. Null reports an empty
 * body or a failed call.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.model.ShopQRCodeModel;
import com.milarel.wlhy.driver.model.modelInterface.IShopQRCodeModel;
import com.milarel.wlhy.driver.ui.viewInterface.IShopQRCodeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopQRCodePresenter extends BasePresenter<IShopQRCodeView> {
    private IShopQRCodeModel mIShopQRCodeModel = new ShopQRCodeModel();

    public void payReceipt() {
        mIShopQRCodeModel.payReceipt(new Callback<byte[]>() {
            @Override
            public void onResponse(Call<byte[]> call, Response<byte[]> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responsePayReceipt(response.body());
                } else {
                    mView.responsePayReceipt(null);
                }
            }

            @Override
            public void onFailure(Call<byte[]> call, Throwable t) {
                // The failure is logged before the view check, so it is recorded even when no view
                // is attached. String.valueOf turns a null message into the text null, so the log
                // call always receives a string.
                Log.e("response", String.valueOf(t.getMessage()));
                if (mView == null) return;
                mView.responsePayReceipt(null);
            }
        });
    }
}
