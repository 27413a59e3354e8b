/*
 * Loads an owner's issuer details page by page and follows an owner, through an IOwnerDetailModel.
 * Replies go to the attached IOwnerDetailView. A reply carrying category "error" with code "40001"
 * on the details request logs the user out and returns to the home screen instead. Missing bodies
 * and failures reach the view as null.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.CompanyListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.model.OwnerDetailModel;
import com.milarel.wlhy.driver.model.modelInterface.IOwnerDetailModel;
import com.milarel.wlhy.driver.ui.viewInterface.IOwnerDetailView;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OwnerDetailPresenter extends BasePresenter<IOwnerDetailView> {

    private IOwnerDetailModel mIOwnerDetailModel;

    public OwnerDetailPresenter() {
        mIOwnerDetailModel = new OwnerDetailModel();
    }

    /**
     * page and pageSize are passed through unchanged. This presenter keeps no paging state, so the
     * caller must track which page it asked for.
     */
    public void getIssuserDetail(String id, int page, int pageSize) {
        mIOwnerDetailModel.getIssuerDetail(id, page, pageSize, new Callback<ResponseEntity<CompanyListEntity>>() {

            @Override
            public void onResponse(Call<ResponseEntity<CompanyListEntity>> call, Response<ResponseEntity<CompanyListEntity>> response) {
                if (response.body() != null) {
                    // Logout needs both category "error" and code "40001"; a "40001" under any
                    // other category goes to the view like a normal reply. This test runs before
                    // the view check, so the logout happens even after the view has detached.
                    if (response.body().category.equals("error") && response.body().code.equals("40001")) {
                        UserSp.sharedInstance().userLogout();
                        CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                    } else if (mView != null) {
                        mView.responseGetIssuerModel(response.body().results);
                    }
                } else if (mView != null) {
                    mView.responseGetIssuerModel(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<CompanyListEntity>> call, Throwable t) {
                // String.valueOf turns a null message into the text "null". Logging comes before
                // the view check, so it happens even with no view attached.
                Log.e("response", String.valueOf(t.getMessage()));
                if (mView == null) return;
                mView.responseGetIssuerModel(null);
            }
        });
    }

    public void followOwner(String id) {
        mIOwnerDetailModel.followOwner(id, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // The whole body is forwarded rather than just results, so the view can read
                    // code and category itself to decide whether the follow worked.
                    mView.responseFollowOwner(response.body());
                } else {
                    mView.responseFollowOwner(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                Log.e("response", String.valueOf(t.getMessage()));
                if (mView == null) return;
                mView.responseFollowOwner(null);
            }
        });
    }
}
