/*
 * Presenter for the withdrawal history. It passes a filter map to
 * UserWithDrawListModel.accountList and relays the paged AccountListEntity results to the attached
 * IUserWithDrawListView. The view gets null when the body is missing or the request fails, and
 * replies that arrive while mView is null are dropped.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.AccountListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.model.UserWithDrawListModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserWithDrawListModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserWithDrawListView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserWithDrawListPresenter extends BasePresenter<IUserWithDrawListView> {

    private IUserWithDrawListModel mIUserWithDrawListModel;

    public UserWithDrawListPresenter() {
        mIUserWithDrawListModel = new UserWithDrawListModel();
    }

    /**
     * Takes only the filter map; unlike UserTotalListPresenter.accountList, this method has no
     * separate limit or offset arguments.
     */
    public void accountList(Map<String, Integer> params) {
        mIUserWithDrawListModel.accountList(params, new Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call, Response<ResponseEntity<ResponseListEntity<AccountListEntity>>> response) {
                if (mView == null) return;
                // Only results is read from the body, so the view sees whatever results holds,
                // even if the body reports an error.
                if (response.body() != null)
                    mView.responseAccountList(response.body().results);
                else
                    mView.responseAccountList(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call, Throwable t) {
                if (mView == null) return;
                mView.responseAccountList(null);
            }
        });
    }
}
