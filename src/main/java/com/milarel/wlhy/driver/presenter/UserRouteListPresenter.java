/*
 * Presenter for the user's route list. It forwards list, delete and mark-as-used requests to a
 * UserRouteListModel built in the constructor, and relays each asynchronous Retrofit reply to the
 * attached IUserRouteListView through mView. The view gets either the payload or null, so it
 * handles success and failure in one place. The exception is the list request: when its body has
 * category "error" and code "40001", it logs the user out and jumps home without calling the view.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.RouteListEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.model.UserRouteListModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserRouteListModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserRouteListView;
import com.milarel.wlhy.driver.util.CommonUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRouteListPresenter extends BasePresenter<IUserRouteListView> {

    private IUserRouteListModel mIUserRouteListModel;

    public UserRouteListPresenter() {
        mIUserRouteListModel = new UserRouteListModel();
    }

    /**
     * The view gets the body's results list when a body exists. It gets null when the body is
     * missing or the request fails.
     */
    public void getRouteList() {
        mIUserRouteListModel.getRouteList(new Callback<ResponseEntity<List<RouteListEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<List<RouteListEntity>>> call, Response<ResponseEntity<List<RouteListEntity>>> response) {
                // Retrofit's body() is null for non-2xx HTTP replies, so those replies fall to the
                // else branch and report null.
                if (response.body()!=null){
                    // session expired: log out and return to the home screen
                    if (response.body().category.equals("error")){
                        // This check runs before the mView guard, so the logout and the jump home
                        // happen even with no view attached. On a match, the view receives no
                        // callback. An "error" category with any other code falls through and
                        // still passes results on.
                        if (response.body().code.equals("40001")) {
                            UserSp.sharedInstance().userLogout();
                            CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                            return;
                        }
                    }
                    if (mView == null) return;
                    mView.responseGetRouteList(response.body().results);
                }else if (mView != null){
                    mView.responseGetRouteList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<List<RouteListEntity>>> call, Throwable t) {
                if (mView != null) {
                    mView.responseGetRouteList(null);
                }
                // String.valueOf turns a null exception message into the text "null" before
                // logging.
                Log.e("response",String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * The view receives the whole ResponseEntity rather than its results, so it reads the server's
     * outcome fields itself. Null means there was no body or the request failed.
     */
    public void deleteRoute(String id) {
        mIUserRouteListModel.deleteRoute(id, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body()!=null)
                    mView.responseDeleteRoute(response.body());
                else
                    mView.responseDeleteRoute(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView != null) {
                    mView.responseDeleteRoute(null);
                }
                Log.e("response",String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * This is the same relay as deleteRoute for marking a route as used, and it reports through
     * responseRouteSetUsed.
     */
    public void routeSetUsed(String id) {
        mIUserRouteListModel.routeSetUsed(id, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (response.body()!=null)
                    mView.responseRouteSetUsed(response.body());
                else
                    mView.responseRouteSetUsed(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responseRouteSetUsed(null);
                Log.e("response",t.getMessage());
            }
        });
    }
}
