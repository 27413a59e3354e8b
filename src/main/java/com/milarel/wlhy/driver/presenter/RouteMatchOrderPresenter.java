/*
 * Combines two models: a route-match model that returns a paged, filtered list of delivery orders,
 * and a MainModel that returns driver details. Both feed the attached IRouteMatchOrderView.
 * Order-list replies are dropped entirely when no view is attached. Driver details, in contrast,
 * are still saved through UserSp even without a view. In both requests a missing body or a failure
 * is reported as null.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.FindOrderFilterEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.model.MainModel;
import com.milarel.wlhy.driver.model.RouteMatchModel;
import com.milarel.wlhy.driver.model.modelInterface.IMainModel;
import com.milarel.wlhy.driver.model.modelInterface.IRouteMatchModel;
import com.milarel.wlhy.driver.ui.viewInterface.IRouteMatchOrderView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteMatchOrderPresenter extends BasePresenter<IRouteMatchOrderView> {

    private IRouteMatchModel mIRouteMatchModel;
    /**
     * The same model type MainPresenter uses for driver details, reused here so this screen can
     * refresh the driver without a separate model.
     */
    private IMainModel mIMainModel;

    public RouteMatchOrderPresenter() {
        mIRouteMatchModel = new RouteMatchModel();
        mIMainModel = new MainModel();
    }

    /**
     * The page, page size and filter are passed to the model unchanged. Every reply goes to
     * setAdapter, with no split between a first load and later pages.
     */
    public void getOrderList(int page, int pageSize, FindOrderFilterEntity filterEntity) {
        mIRouteMatchModel.getOrderList(page, pageSize, filterEntity, new Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> call, Response<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> response)
            {
                if (mView == null) return;
                if (response.body() != null) {
                    // The ResponseListEntity wrapper is forwarded whole, not unpacked into its
                    // items.
                    mView.setAdapter(response.body().results);
                } else {
                    mView.setAdapter(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> call, Throwable t) {
                if (mView == null) return;
                mView.setAdapter(null);
            }
        });
    }

    public void getDriverInfo() {
        mIMainModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                // Only the view call is guarded, so a reply that arrives after detach still
                // updates the stored driver entity.
                if (response.body() != null) {
                    if (mView != null) {
                        mView.responseGetDriverInfo(response.body().results);
                    }
                    UserSp.sharedInstance().saveDriverEntity(response.body().results);
                } else if (mView != null) {
                    mView.responseGetDriverInfo(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DriverInfoEntity>> call, Throwable t) {
                if (mView != null) {
                    mView.responseGetDriverInfo(null);
                }
                // String.valueOf makes a null message log as "null".
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
