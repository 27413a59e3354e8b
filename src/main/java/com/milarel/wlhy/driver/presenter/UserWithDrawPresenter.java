/*
 * Presenter for withdrawing funds. Through one UserWithDrawModel it loads the user's bank cards,
 * submits a withdrawal amount and queries the withdrawal fee, reporting each reply to its own
 * callback on the attached IUserWithDrawView. Nothing here orders the three requests relative to
 * each other. For each request, a null body or a failure reaches the view as null, and a reply
 * that arrives while mView is null is dropped.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;
import com.milarel.wlhy.driver.model.UserWithDrawModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserWithDrawModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserWithDrawView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserWithDrawPresenter extends BasePresenter<IUserWithDrawView> {

    private IUserWithDrawModel mIUserWithDrawModel;

    public UserWithDrawPresenter() {
        mIUserWithDrawModel = new UserWithDrawModel();
    }

    /**
     * Only the paged results of the card list reach the view, not the whole response, so the view
     * does not see any error fields in the body.
     */
    public void getBankCardList() {
        mIUserWithDrawModel.getBankCardList(new Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> call, Response<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> response) {
                if (mView == null) return;
                if (response.body() != null)
                    mView.responseGetCardList(response.body().results);
                else
                    mView.responseGetCardList(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> call, Throwable t) {
                if (mView == null) return;
                mView.responseGetCardList(null);
            }
        });
    }

    /**
     * amount is forwarded as a string without parsing. The view gets the whole ResponseEntity so
     * it can read the outcome.
     */
    public void withDraw(String amount) {
        mIUserWithDrawModel.withDraw(amount, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null)
                    mView.responseWithDraw(response.body());
                else
                    mView.responseWithDraw(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseWithDraw(null);
            }
        });
    }

    /**
     * Sends no amount or other argument. The view receives the whole ResponseEntity, or null.
     */
    public void withDrawFee() {
        mIUserWithDrawModel.withDrawFee(new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                // body() is null for non-2xx HTTP replies, so the view cannot tell those apart
                // from a network failure; both arrive as null.
                if (response.body() != null)
                    mView.responseWithDrawFee(response.body());
                else
                    mView.responseWithDrawFee(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseWithDrawFee(null);
            }
        });
    }
}
