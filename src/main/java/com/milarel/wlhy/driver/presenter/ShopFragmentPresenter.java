/*
 * Loads the shop's scroll-view image data and hands it to the view. The model is built in the
 * constructor rather than in a field initializer, which has the same effect: one instance per
 * presenter. The whole ResponseEntity<String> goes to the view, not just its results, so the view
 * does the unwrapping.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.model.ShopFragmentModel;
import com.milarel.wlhy.driver.model.modelInterface.IShopFragmentModel;
import com.milarel.wlhy.driver.ui.viewInterface.IShopFragmentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopFragmentPresenter extends BasePresenter<IShopFragmentView> {
    private IShopFragmentModel mIShopFragmentModel;

    public ShopFragmentPresenter() {
        mIShopFragmentModel = new ShopFragmentModel();
    }

    /**
     * 获取轮播图片
     */
    public void getShopScrollviewImage() {
        mIShopFragmentModel.getShopScrollviewImage(new Callback<ResponseEntity<String>>() {
            @Override
            public void onResponse(Call<ResponseEntity<String>> call, Response<ResponseEntity<String>> response) {
                if (mView == null) return;
                // A null body, a non-2xx reply and a transport failure all reach the view as the
                // same null.
                if (response.body() != null) {
                    mView.responseGetImageList(response.body());
                } else {
                    mView.responseGetImageList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<String>> call, Throwable t) {
                if (mView == null) return;
                mView.responseGetImageList(null);
            }
        });
    }
}
