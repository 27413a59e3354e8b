/*
 * Lists the user's bank cards and deletes a card by id, each through an asynchronous model call
 * reported to the view. The list request forwards the unwrapped ResponseListEntity of
 * UserBankCardEntity, or null. The delete request reduces its reply to a boolean, so the view
 * learns only whether it succeeded and gets no updated list from this call.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;
import com.milarel.wlhy.driver.model.UserBankCardListModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserBankCardListModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserBankCardListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserBankCardListPresenter extends BasePresenter<IUserBankCardListView> {
    private IUserBankCardListModel mIUserBankCardListModel = new UserBankCardListModel();

    /**
     * 获取银行卡列表
     */
    public void getBankCardList() {
        mIUserBankCardListModel.getBankCardList(new Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> call, Response<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseGetCardList(response.body().results);
                } else {
                    mView.responseGetCardList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> call, Throwable t) {
                if (mView == null) return;
                mView.responseGetCardList(null);
            }
        });
    }

    /**
     * 删除银行卡
     *
     * @param id
     */
    public void deleteCard(String id) {
        mIUserBankCardListModel.deleteCard(id, new Callback<ResponseEntity<UserBankCardEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserBankCardEntity>> call, Response<ResponseEntity<UserBankCardEntity>> response) {
                if (mView == null) return;
                // Success needs both a body and a code field equal to the string 10000. Because
                // equals is called on the literal, a null code gives false instead of throwing.
                // For example, a body with code 10001, a non-2xx reply with no body, and a network
                // failure all give false.
                if (response.body() != null && "10000".equals(response.body().code)) {
                    mView.responseDeleteCard(true);
                } else {
                    mView.responseDeleteCard(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserBankCardEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseDeleteCard(false);
            }
        });
    }
}
