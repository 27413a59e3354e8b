/*
 * Drives the receive step of a bulletin order: uploading an image, confirming the order and
 * loading its detail each make one model call and answer through a matching view method. Uploads
 * carry the caller's tag through the callback so the view can tell which picture slot a reply
 * belongs to. A detail reply with category "error" and code "40001" clears the stored user and
 * returns to home instead of updating the view.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.model.BulletinReceiveModel;
import com.milarel.wlhy.driver.model.modelInterface.IBulletinReceiveModel;
import com.milarel.wlhy.driver.ui.viewInterface.IBulletinReceiveView;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BulletinReceivePresenter extends BasePresenter<IBulletinReceiveView> {

    private IBulletinReceiveModel mIUserReceiveModel = new BulletinReceiveModel();

    /**
     * tag is final so the anonymous callback can capture it; it comes back unchanged with either
     * the uploaded GalleryEntity or null.
     */
    public void uploadImage(final int tag, String imagePath) {
        mIUserReceiveModel.uploadImage(imagePath, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseUploadImage(tag, response.body().results);
                } else {
                    mView.responseUploadImage(tag, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable t) {
                if (mView != null) {
                    mView.responseUploadImage(tag, null);
                }
                // String.valueOf prints "null" when the throwable has no message; this line runs
                // whether or not a view is attached.
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * The String body is passed through without parsing; null stands for both an empty body and a
     * failed request.
     */
    public void orderConfirm(String orderId) {
        mIUserReceiveModel.orderConfirm(orderId, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    mView.responseOrderConfirm(response.body());
                } else {
                    mView.responseOrderConfirm(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mView.responseOrderConfirm(null);
            }
        });
    }

    public void getBulletinOrderDetail(String orderId) {
        mIUserReceiveModel.getBulletinOrderDetail(orderId, new Callback<ResponseEntity<BulletinDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<BulletinDetailEntity>> call, Response<ResponseEntity<BulletinDetailEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // Both conditions must hold; any other body, including other error codes,
                    // sends its results (possibly null) to the view.
                    if (response.body().category.equals("error") && response.body().code.equals("40001")) {
//                        用户信息过期，跳转登陆界面
                        UserSp.sharedInstance().userLogout();
                        CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                        return;
                    }
                    mView.responseOrderDetail(response.body().results);
                } else {
                    mView.responseOrderDetail(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<BulletinDetailEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseOrderDetail(null);
            }
        });
    }

}
