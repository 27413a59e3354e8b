/*
 * Requests a paged, filtered list of shops through an ISearchShopModel. Depending on the caller's
 * isRefresh flag, the result goes either to setAdapter or to loadMore on the attached view. A
 * missing body or a failure sends null down the same route, and replies are dropped when no view
 * is attached.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.ShopDetailEntity;
import com.milarel.wlhy.driver.db.entity.ShopFilterEntity;
import com.milarel.wlhy.driver.model.SearchShopModel;
import com.milarel.wlhy.driver.model.modelInterface.ISearchShopModel;
import com.milarel.wlhy.driver.ui.viewInterface.ISearchShopView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchShopPresenter extends BasePresenter<ISearchShopView> {

    private ISearchShopModel mISearchShopModel;

    public SearchShopPresenter() {
        mISearchShopModel = new SearchShopModel();
    }

    /**
     * isRefresh is final so the callback can read it when the reply arrives. For example,
     * getShopList(1, 20, f, true) ends in setAdapter, while getShopList(2, 20, f, false) ends in
     * loadMore.
     */
    public void getShopList(final int page, int pageSize, ShopFilterEntity entity, final boolean isRefresh) {
        mISearchShopModel.getShopList(page, pageSize, entity, new Callback<ResponseEntity<ResponseListEntity<ShopDetailEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<ShopDetailEntity>>> call, Response<ResponseEntity<ResponseListEntity<ShopDetailEntity>>> response) {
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
            public void onFailure(Call<ResponseEntity<ResponseListEntity<ShopDetailEntity>>> call, Throwable t) {
                // A failure follows the same isRefresh routing as a response, so the view always
                // hears back through the method matching the request.
                if (mView == null) return;
                if (isRefresh) {
                    mView.setAdapter(null);
                } else {
                    mView.loadMore(null);
                }
            }
        });
    }
}
