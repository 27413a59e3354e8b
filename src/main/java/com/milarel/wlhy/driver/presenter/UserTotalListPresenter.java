/*
 * Presenter for a paged account list. It forwards a limit, an offset and a filter map to
 * UserTotalModel.accountList. The paged results go to the attached IUserTotalListView, or null
 * when the body is missing or the request fails. Replies that arrive while mView is null are
 * dropped.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.AccountListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.model.UserTotalModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserTotalModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserTotalListView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserTotalListPresenter extends BasePresenter<IUserTotalListView> {

    private IUserTotalModel mIUserTotalModel;

    public UserTotalListPresenter() {
        mIUserTotalModel = new UserTotalModel();
    }

    /**
     * The model takes limit and offset before params, the reverse of this method's order. For
     * example, accountList(filters, 20, 40) calls the model with limit 20, offset 40, then
     * filters.
     */
    public void accountList(Map<String, Integer> params, int limit, int offset) {
        mIUserTotalModel.accountList(limit, offset, params, new Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call, Response<ResponseEntity<ResponseListEntity<AccountListEntity>>> response) {
                if (mView == null) return;
                // Only results is read from the body, so an error reported inside a non-null body
                // still reaches the view as whatever results holds.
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
