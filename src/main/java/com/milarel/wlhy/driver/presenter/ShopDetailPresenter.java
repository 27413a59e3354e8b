/*
 * Fetches the product list for one id and gives the view the unwrapped results, a
 * ResponseListEntity of ShopProductEntity. The request runs asynchronously through the model. The
 * callback checks mView when the reply arrives and sends null when the body is absent or the
 * transport failed.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.ShopProductEntity;
import com.milarel.wlhy.driver.model.ShopDetailModel;
import com.milarel.wlhy.driver.model.modelInterface.IShopDetailModel;
import com.milarel.wlhy.driver.ui.viewInterface.IShopDetailView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopDetailPresenter extends BasePresenter<IShopDetailView> {
    private IShopDetailModel mIShopDetailModel = new ShopDetailModel();

    /**
     * 获取商品列表
     *
     * @param id
     */
    public void getProductList(String id) {
        mIShopDetailModel.getProductList(id, new Callback<ResponseEntity<ResponseListEntity<ShopProductEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<ShopProductEntity>>> call, Response<ResponseEntity<ResponseListEntity<ShopProductEntity>>> response) {
                if (mView == null) return;
                // Results are unwrapped only from a present body, so a non-2xx reply with no body
                // sends null to the view instead of throwing a NullPointerException here.
                if (response.body() != null) {
                    mView.responseGetProductList(response.body().results);
                } else {
                    mView.responseGetProductList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<ShopProductEntity>>> call, Throwable t) {
                if (mView == null) return;
                mView.responseGetProductList(null);
            }
        });
    }
}
