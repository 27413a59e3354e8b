/*
 * Sends route data to the model to add a route and reports back to the attached view through
 * responseAddRoute. The server's ResponseEntity is passed when the reply has a body, and null is
 * passed for an empty body or a network failure, so the view handles both outcomes in one
 * callback.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.model.AddRouteModel;
import com.milarel.wlhy.driver.model.modelInterface.IAddRouteModel;
import com.milarel.wlhy.driver.ui.viewInterface.IAddRouteView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRoutePresenter extends BasePresenter<IAddRouteView> {

    private IAddRouteModel mIAddRouteModel = new AddRouteModel();

    public void addRoute(String routeData) {
        mIAddRouteModel.addRoute(routeData, new Callback<ResponseEntity>() {

            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                // The view may have been detached while the request was in flight, so a null mView
                // ends the callback without touching it.
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseAddRoute(response.body());
                } else {
                    mView.responseAddRoute(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView != null) {
                    mView.responseAddRoute(null);
                }
                // Logged after the view is notified and even when no view is attached;
                // String.valueOf writes "null" when the throwable has no message.
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

}
