/*
 * Loads a bulletin order's detail and cancels an order through one model, forwarding each outcome
 * to the attached view. Detail replies are unwrapped to their results field, while cancel replies
 * keep the whole ResponseEntity. A detail reply with category "error" and code "40001" clears the
 * stored user and navigates home through CommonUtil without calling the view. Otherwise, while a
 * view is attached, every reply or failure reaches it, and null means there is no usable data.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.model.BulletinDetailModel;
import com.milarel.wlhy.driver.model.modelInterface.IBulletinDetailModel;
import com.milarel.wlhy.driver.ui.viewInterface.IBulletinDetailView;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BulletinDetailPresenter extends BasePresenter<IBulletinDetailView> {

    /**
     * Both requests in this presenter go through this single model instance, which is created with
     * the presenter.
     */
    private IBulletinDetailModel mIDeliveryOrderDetailModel = new BulletinDetailModel();

    public void getOrderDetail(String orderId) {
        mIDeliveryOrderDetailModel.getOrderDetail(orderId, new Callback<ResponseEntity<BulletinDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<BulletinDetailEntity>> call, Response<ResponseEntity<BulletinDetailEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // Both fields must match; an "error" category with any other code falls
                    // through, and the view receives results, which may be null.
                    if (response.body().category.equals("error") && response.body().code.equals("40001")) {
//                        用户信息过期，跳转登陆界面
                        UserSp.sharedInstance().userLogout();
                        CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                        return;
                    }
                    // Only the payload is passed, so the view does not see the code or category of
                    // a non-logout error reply.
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

    /**
     * Cancel replies keep their wrapper so the view can read code and category itself; null covers
     * both an empty body and a failed call.
     */
    public void ownerCancelOrder(String orderId) {
        mIDeliveryOrderDetailModel.cancelOrder(orderId, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseCancelOrder(response.body());
                } else {
                    mView.responseCancelOrder(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseCancelOrder(null);
            }
        });
    }
}
