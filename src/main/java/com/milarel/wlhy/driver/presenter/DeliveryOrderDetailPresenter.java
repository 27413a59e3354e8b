/*
 * Backs the delivery order detail screen: it fetches the order, confirms or receives it, loads the
 * driver profile and reports the location. The detail request returns a raw String that fastjson
 * parses twice, first untyped to read the code, then into ResponseEntity<DeliveryOrderListEntity>
 * only when the code is "10000". The driver profile call also saves the returned DriverInfoEntity
 * to UserSp. Apart from uploadLocation, whose reply is ignored, results reach the view only while
 * mView is non-null, and an empty body or a failure arrives as null.
 */
package com.milarel.wlhy.driver.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.DeliveryOrderListEntity;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.model.DeliveryOrderDetailModel;
import com.milarel.wlhy.driver.model.UserProfileModel;
import com.milarel.wlhy.driver.model.modelInterface.IDeliveryOrderDetailModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserProfileModel;
import com.milarel.wlhy.driver.ui.viewInterface.IDeliveryOrderDetailView;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryOrderDetailPresenter extends BasePresenter<IDeliveryOrderDetailView> {

    /**
     * Order actions go through this model, and the driver profile goes through the second model
     * below.
     */
    private IDeliveryOrderDetailModel mIDeliveryOrderDetailModel = new DeliveryOrderDetailModel();
    private IUserProfileModel mIUserProfileModel = new UserProfileModel();

    public void getOrderDetail(String orderId) {
        mIDeliveryOrderDetailModel.getOrderDetail(orderId, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // This first parse is untyped, so results is not yet converted to an order
                    // entity; it serves only to read code.
                    ResponseEntity entity = JSON.parseObject(response.body(), ResponseEntity.class);
                    // Example: code "40001" logs out and returns; any other code except "10000"
                    // hands the untyped entity to the view; "10000" triggers the typed parse
                    // below.
                    if (!entity.code.equals("10000")) {
                        if (entity.code.equals("40001")) {
//                        用户信息过期，跳转登陆界面
                            UserSp.sharedInstance().userLogout();
                            CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                            return;
                        }
                        mView.responseGetOrderDetail(entity);
                    } else {
                        // The anonymous TypeReference subclass keeps the generic argument at
                        // runtime, so fastjson can build the DeliveryOrderListEntity inside
                        // results.
                        ResponseEntity<DeliveryOrderListEntity> typedEntity = JSON.parseObject(response.body(), new TypeReference<ResponseEntity<DeliveryOrderListEntity>>() {
                        });
                        mView.responseGetOrderDetail(typedEntity);
                    }
                } else {
                    mView.responseGetOrderDetail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mView == null) return;
                mView.responseGetOrderDetail(null);
            }
        });
    }

    /**
     * status is not sent to the model; the callback captures it and passes it back with the reply,
     * so the view can tell which confirm call the reply belongs to.
     */
    public void orderConfirm(String orderId, final int status) {
        mIDeliveryOrderDetailModel.orderConfirm(orderId, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseOrderConfirm(response.body(), status);
                } else {
                    mView.responseOrderConfirm(null, status);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseOrderConfirm(null, status);
            }
        });
    }

    /**
     * Receive replies pass the full ResponseEntity, or null for an empty body or a failure.
     */
    public void orderReceive(String orderId) {
        mIDeliveryOrderDetailModel.orderReceive(orderId, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseOrderReceive(response.body());
                } else {
                    mView.responseOrderReceive(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseOrderReceive(null);
            }
        });
    }

    public void getDriverInfo() {
        mIUserProfileModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // The view is notified before the results are saved to UserSp; a body with
                    // null results passes null to both.
                    mView.responseGetDriverInfo(response.body().results);
                    UserSp.sharedInstance().saveDriverEntity(response.body().results);
                } else {
                    mView.responseGetDriverInfo(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DriverInfoEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseGetDriverInfo(null);
            }
        });
    }

    /**
     * Fire-and-forget: no arguments are passed and both callbacks are empty, so neither success
     * nor failure reaches the view.
     */
    public void uploadLocation() {
        mIDeliveryOrderDetailModel.uploadLocation(new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {

            }
        });
    }
}
