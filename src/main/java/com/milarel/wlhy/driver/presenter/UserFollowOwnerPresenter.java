/*
 * Loads the paged list of followed owners and sends a follow request for one owner through an
 * IUserFollowOwnerModel, reporting the results to an IUserFollowOwnerView. The list call uses
 * isRefresh to choose between replacing the list with setAdapter and appending to it with
 * loadMore. The follow call hands the whole response entity to responseFollowOwner. Empty bodies
 * and failures reach the view as null, and failure messages are written to the log under the tag
 * "response".
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.db.entity.CompanyEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.model.UserFollowOwnerModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserFollowOwnerModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserFollowOwnerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 关注货主presenter
 */
public class UserFollowOwnerPresenter extends BasePresenter<IUserFollowOwnerView> {
    /**
     * One model per presenter, shared by both requests.
     */
    private IUserFollowOwnerModel mIUserFollowOwnerModel = new UserFollowOwnerModel();

    /**
     * isRefresh is captured by the callback, so the branch taken always matches the request that
     * was made, even if another request starts meanwhile.
     */
    public void getFollowOwnerList(int offset, int limit, final boolean isRefresh) {
        mIUserFollowOwnerModel.getFollowOwnerList(offset, limit, new Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call, Response<ResponseEntity<ResponseListEntity<CompanyEntity>>> response) {
                if (mView == null) return;
                if (isRefresh) {
                    if (response.body() != null) {
                        mView.setAdapter(response.body().results);
                    } else {
                        mView.setAdapter(null);
                    }
                } else {
                    if (response.body() != null) {
                        mView.loadMore(response.body().results);
                    } else {
                        mView.loadMore(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call, Throwable t) {
                // The log call comes before the mView check, so failures are logged even when no
                // view will be told. String.valueOf turns a null message into "null" instead of
                // throwing.
                Log.e("response", String.valueOf(t.getMessage()));
                if (mView == null) return;
                if (isRefresh) {
                    mView.setAdapter(null);
                } else {
                    mView.loadMore(null);
                }
            }
        });
    }

    public void followOwner(String id) {
        // The raw ResponseEntity type carries no results type, so the view receives the entity
        // itself.
        mIUserFollowOwnerModel.followOwner(id, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null) {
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
