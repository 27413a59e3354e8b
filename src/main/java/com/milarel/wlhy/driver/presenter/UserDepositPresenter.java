/*
 * Fetches the user's account total and a list of account records through an IUserDepositModel and
 * passes each result to an IUserDepositView. Both calls run asynchronously and report back through
 * Retrofit callbacks. Neither depends on the other, so they may be called in any order. For
 * getAccountList, the view receives the results field of the body, or null when the body is empty
 * or the call fails.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.AccountListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.UserAccountEntity;
import com.milarel.wlhy.driver.model.UserDepositModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserDepositModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserDepositView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDepositPresenter extends BasePresenter<IUserDepositView> {

    /**
     * Created with the presenter and shared by both requests.
     */
    private IUserDepositModel mIUserDepositModel = new UserDepositModel();

    /**
     * Sends only results to the view, or null when the body is empty or the call fails. A reply
     * that arrives after the view has detached is dropped.
     */
    public void getUserTotal() {
        mIUserDepositModel.getUserTotal(new Callback<ResponseEntity<UserAccountEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserAccountEntity>> call, Response<ResponseEntity<UserAccountEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseGetUserTotal(response.body().results);
                } else {
                    mView.responseGetUserTotal(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserAccountEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseGetUserTotal(null);
            }
        });
    }

    /**
     * option is handed to the model unchanged, and its keys and values are not checked here.
     */
    public void getAccountList(Map<String, Integer> option) {
        mIUserDepositModel.getAccountList(option, new Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call, Response<ResponseEntity<ResponseListEntity<AccountListEntity>>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // Only results is forwarded, so the view never sees the other fields of the
                    // response entity.
                    mView.responseGetAccountList(response.body().results);
                } else {
                    mView.responseGetAccountList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call, Throwable t) {
                if (mView == null) return;
                // The Throwable is dropped without logging, unlike in the follow-owner and profile
                // presenters, and the view cannot tell a failure from an empty body.
                mView.responseGetAccountList(null);
            }
        });
    }


}
