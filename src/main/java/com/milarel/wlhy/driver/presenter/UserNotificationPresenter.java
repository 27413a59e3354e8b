/*
 * Fetches paged notifications of a given type through an IUserNotificationModel and hands them to
 * an IUserNotificationView. The request runs asynchronously, and in its callback isRefresh decides
 * whether the page replaces the list through setAdapter or is appended through loadMore. An empty
 * body or a failed call sends null to the same method, and nothing happens when mView is null.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.NotificationEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.model.UserNotificationModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserNotificationModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserNotificationView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 通知页面presenter
 */
public class UserNotificationPresenter extends BasePresenter<IUserNotificationView> {

    /**
     * The model interface is imported from the ui.viewInterface package, unlike the other
     * presenters' models. The concrete UserNotificationModel is assigned to it.
     */
    private IUserNotificationModel mIUserNotificationModel = new UserNotificationModel();

    /**
     * type is passed through unchanged ahead of offset and limit, and the presenter does not check
     * it. A failed call is not logged.
     */
    public void getNotificationList(String type, int offset, int limit, final boolean isRefresh) {
        mIUserNotificationModel.getNotificationList(type, offset, limit, new Callback<ResponseEntity<ResponseListEntity<NotificationEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<NotificationEntity>>> call, Response<ResponseEntity<ResponseListEntity<NotificationEntity>>> response) {
                if (mView == null) return;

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
            public void onFailure(Call<ResponseEntity<ResponseListEntity<NotificationEntity>>> call, Throwable t) {
                if (mView == null) return;

                if (isRefresh) {
                    mView.setAdapter(null);
                } else {
                    mView.loadMore(null);
                }
            }
        });
    }

}
