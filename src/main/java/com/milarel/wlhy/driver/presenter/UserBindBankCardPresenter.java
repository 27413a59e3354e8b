/*
 * Supports binding a bank card through two separate requests. The verify call gives the view the
 * unwrapped VerifyBankCardEntity results, and the add call gives the view the whole
 * ResponseEntity. Both take a caller-built request string. The presenter does not link the two, so
 * any rule that verification must come before adding is kept by whoever decides when to call
 * addBankCard.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.VerifyBankCardEntity;
import com.milarel.wlhy.driver.model.UserBindBankModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserBindBankModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserBindBankCardView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserBindBankCardPresenter extends BasePresenter<IUserBindBankCardView> {
    private IUserBindBankModel mIUserBindBankModel = new UserBindBankModel();

    /**
     * 核对银行卡
     *
     * @param requestBody
     */
    public void verifyBankCard(String requestBody) {
        mIUserBindBankModel.verifyBankCard(requestBody, new Callback<ResponseEntity<VerifyBankCardEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<VerifyBankCardEntity>> call, Response<ResponseEntity<VerifyBankCardEntity>> response) {
                if (mView == null) return;
                // Only the results field is passed on, so the view never sees the reply's code for
                // a verification.
                if (response.body() != null) {
                    mView.responseVerifyBankCard(response.body().results);
                } else {
                    mView.responseVerifyBankCard(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<VerifyBankCardEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseVerifyBankCard(null);
            }
        });
    }

    public void addBankCard(String requestBody) {
        mIUserBindBankModel.addBankCard(requestBody, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // Here the full body is passed, so the view can check its code field to decide
                    // whether the card was added.
                    mView.responseAddBankCard(response.body());
                } else {
                    mView.responseAddBankCard(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseAddBankCard(null);
            }
        });
    }
}
