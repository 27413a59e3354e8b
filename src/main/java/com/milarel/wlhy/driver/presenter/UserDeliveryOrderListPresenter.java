/*
 * Loads paged delivery orders, a carry count and paged bulletin orders through an
 * IUserOrderListModel and forwards each reply to an IUserDeliveryListView. Each public method
 * starts an asynchronous call and returns at once, and the result reaches the view later in a
 * Retrofit callback. For the two list calls, the isRefresh flag picks the target: true replaces
 * the list through setAdapter or setAdapter2, and false appends a page through loadMore or
 * loadMore2. An empty body or a failed call still reaches the same view method with null, so the
 * view can end its loading state. When mView is null, the callback does nothing.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.BulletinOrderEntity;
import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.model.UserOrderListModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserOrderListModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserDeliveryListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDeliveryOrderListPresenter extends BasePresenter<IUserDeliveryListView> {

    /**
     * One model instance is created with the presenter and serves all three requests.
     */
    private IUserOrderListModel mIUserOrderListModel = new UserOrderListModel();

    /**
     * params goes to the model first, ahead of offset and limit, because that is the model's
     * argument order, not this method's.
     */
    public void getOrderList(int offset, int limit, final boolean isRefresh, final String params) {
        mIUserOrderListModel.getOrderList(params, offset, limit, new Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> call, Response<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> response) {
                if (mView == null) return;

                // isRefresh is final so the anonymous callback can read it. Because it is captured
                // per call, a refresh and a load-more in flight at the same time each go to their
                // own view method.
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
            public void onFailure(Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> call, Throwable t) {
                if (mView == null) return;
                if (isRefresh) {
                    mView.setAdapter(null);
                } else {
                    mView.loadMore(null);
                }
            }
        });
    }

    public void getCarryCount(String filter) {
        // The date filter is wrapped in a one-key JSON object by string concatenation. For filter
        // "abc", the model receives {"date":"abc"}.
        mIUserOrderListModel.getCarryCount("{\"date\":\"" + filter + "\"}", new Callback<ResponseEntity<DeliveryOrderEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DeliveryOrderEntity>> call, Response<ResponseEntity<DeliveryOrderEntity>> response) {
                if (mView == null) return;

                if (response.body() != null) {
                    // Unlike the list calls, this passes the whole response entity rather than
                    // just its results.
                    mView.responseGetCarryCount(response.body());
                } else {
                    mView.responseGetCarryCount(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DeliveryOrderEntity>> call, Throwable t) {
                if (mView == null) return;

                mView.responseGetCarryCount(null);
            }
        });
    }

    /**
     * The argument order differs from getOrderList, with offset and limit coming before filter.
     */
    public void getBulletinList(int offset, int limit, final boolean isRefresh, String filter) {
        mIUserOrderListModel.getBulletinList(offset, limit, filter, new Callback<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>> call, Response<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>> response) {
                if (mView == null) return;

                if (isRefresh) {
                    if (response.body() != null) {
                        // The full response entity, not only results, goes to setAdapter2 and
                        // loadMore2, so the view reads results itself.
                        mView.setAdapter2(response.body());
                    } else {
                        mView.setAdapter2(null);
                    }
                } else {
                    if (response.body() != null) {
                        mView.loadMore2(response.body());
                    } else {
                        mView.loadMore2(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>> call, Throwable t) {
                if (mView == null) return;

                if (isRefresh) {
                    mView.setAdapter2(null);
                } else {
                    mView.loadMore2(null);
                }
            }
        });
    }

}
