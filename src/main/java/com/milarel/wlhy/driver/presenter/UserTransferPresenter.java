/*
 * Presenter that looks up a user by phone number through UserTransferModel. It passes the matching
 * page of CompanyEntity results to the attached IUserTransferView via responseFindDriver. A null
 * body or a failed request reaches the view as null, and replies that arrive while mView is null
 * do nothing.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.CompanyEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.model.UserTransferModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserTransferModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserTransferView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserTransferPresenter extends BasePresenter<IUserTransferView> {

    private IUserTransferModel mIUserTransferModel;

    public UserTransferPresenter() {
        mIUserTransferModel = new UserTransferModel();
    }

    /**
     * The phone string is forwarded exactly as given; no formatting or validation happens in this
     * presenter.
     */
    public void findUserByPhone(String phone) {
        mIUserTransferModel.findUserByPhone(phone, new Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call, Response<ResponseEntity<ResponseListEntity<CompanyEntity>>> response) {
                if (mView == null) return;
                if (response.body() != null)
                    mView.responseFindDriver(response.body().results);
                else
                    mView.responseFindDriver(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call, Throwable t) {
                if (mView == null) return;
                mView.responseFindDriver(null);
            }
        });
    }
}
