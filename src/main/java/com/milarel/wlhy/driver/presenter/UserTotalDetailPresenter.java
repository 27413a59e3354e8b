/*
 * Presenter that loads one account-detail record by id through a UserTotalModel and passes its
 * results to the attached IUserTotalDetailView. A null body or a network failure reaches the view
 * as null. When the body has category "error" and code "40001", it clears the stored login through
 * UserSp and jumps to the home screen instead of calling the view.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.AccountDetailEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.model.UserTotalModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserTotalModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserTotalDetailView;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserTotalDetailPresenter extends BasePresenter<IUserTotalDetailView> {
    private IUserTotalModel mIUserTotalModel;

    public UserTotalDetailPresenter() {
        mIUserTotalModel = new UserTotalModel();
    }

    public void accountDetail(String id) {
        mIUserTotalModel.getAccountDetail(id, new Callback<ResponseEntity<AccountDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<AccountDetailEntity>> call, Response<ResponseEntity<AccountDetailEntity>> response) {
                // Here the view check comes first, so, unlike in UserRouteListPresenter, the
                // logout below runs only while a view is attached.
                if (mView == null) {
                    return;
                }
                if (response.body() != null) {
                    // session expired: log out and return to the home screen
                    if (response.body().category.equals("error")) {
                        if (response.body().code.equals("40001")) {
                            UserSp.sharedInstance().userLogout();
                            CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                            return;
                        }
                    }
                    mView.responseAccountDetail(response.body().results);
                } else {
                    mView.responseAccountDetail(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<AccountDetailEntity>> call, Throwable t) {
                if (mView == null) {
                    return;
                }
                mView.responseAccountDetail(null);
            }
        });
    }
}
