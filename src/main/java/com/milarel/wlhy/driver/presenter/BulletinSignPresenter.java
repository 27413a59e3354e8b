/*
 * Handles the sign-off of a bulletin order: uploading a lading path, accepting the order,
 * resubmitting edited paths as a JSON object, uploading images and loading the order detail. Each
 * method makes one model call and answers through its own view method, passing the body, its
 * results, or null when the body is empty or the call fails. Image uploads echo the caller's tag.
 * Detail replies with category "error" and code "40001" log the user out and return home instead
 * of updating the view.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.model.BulletinSignModel;
import com.milarel.wlhy.driver.model.modelInterface.IBulletinSignModel;
import com.milarel.wlhy.driver.ui.viewInterface.IBulletinSignView;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BulletinSignPresenter extends BasePresenter<IBulletinSignView> {

    private IBulletinSignModel mIUserSignModel = new BulletinSignModel();

    /**
     * The full ResponseEntity is forwarded so the view can inspect its code and category.
     */
    public void uploadLadingPath(String ladingPath) {
        mIUserSignModel.uploadLadingPath(ladingPath, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (response.body() != null) {
                    mView.responseUploadLading(response.body());
                } else {
                    mView.responseUploadLading(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responseUploadLading(null);
            }
        });
    }

    /**
     * The public name sign maps to the model's acceptance call, and the reply arrives at
     * responseAcceptance.
     */
    public void sign(String orderId) {
        mIUserSignModel.acceptance(orderId, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseAcceptance(response.body());
                } else {
                    mView.responseAcceptance(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseAcceptance(null);
            }
        });
    }

    /**
     * The JSONObject goes to the model's reuploadPath exactly as the caller built it; nothing is
     * added here.
     */
    public void edit(JSONObject object) {
        mIUserSignModel.reuploadPath(object, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseReuploadPath(response.body());
                } else {
                    mView.responseReuploadPath(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseReuploadPath(null);
            }
        });
    }

    /**
     * tag is captured by the callback and passed back unchanged, so replies to several uploads can
     * be matched to their slots.
     */
    public void uploadImage(final int tag, String imagePath) {
        mIUserSignModel.uploadImage(imagePath, new Callback<ResponseEntity<GalleryEntity>>() {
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
                // String.valueOf guards against a null message, and the failure is logged even
                // after the view detaches.
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

    public void getBulletinOrderDetail(String orderId) {
        mIUserSignModel.getBulletinOrderDetail(orderId, new Callback<ResponseEntity<BulletinDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<BulletinDetailEntity>> call, Response<ResponseEntity<BulletinDetailEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // Only this exact pair triggers logout; the stored user is cleared before
                    // navigating, and the return keeps the view from being updated.
                    if (response.body().category.equals("error") && response.body().code.equals("40001")) {
//                        用户信息过期，跳转登陆界面
                        UserSp.sharedInstance().userLogout();
                        CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                        return;
                    }
                    // Only results reaches the view, so a body whose results field is empty yields
                    // null.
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
