/*
 * Runs two independent requests against one model: a point transfer that takes a caller-built
 * string, and a lookup of the transfer proportion that takes no arguments. Each reports to its own
 * view callback with the whole ResponseEntity or with null. The presenter does not order the two
 * calls or wait for one before starting the other.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.model.TransferPointModel;
import com.milarel.wlhy.driver.model.modelInterface.ITransferPointModel;
import com.milarel.wlhy.driver.ui.viewInterface.ITransferPointView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferPointPresenter extends BasePresenter<ITransferPointView> {
    private ITransferPointModel mITransferPointModel = new TransferPointModel();

    /**
     * 转账
     *
     * @param entityParams
     */
    public void transfer(String entityParams) {
        // The public method is named transfer but calls the model's transferPoint, passing
        // entityParams through untouched.
        mITransferPointModel.transferPoint(entityParams, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseTransferPoint(response.body());
                } else {
                    mView.responseTransferPoint(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseTransferPoint(null);
            }
        });
    }

    /**
     * 获取转账比例
     */
    public void transferProportion() {
        // The callback uses the raw ResponseEntity type, so the view receives the body without a
        // typed results field.
        mITransferPointModel.transferProportion(new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseTransferProportion(response.body());
                } else {
                    mView.responseTransferProportion(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseTransferProportion(null);
            }
        });
    }
}
