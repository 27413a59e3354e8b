/*
 * Fetches one page of notifications for a group from the driver API. A new Retrofit with the
 * scalar converter, then Gson, plus CommonUtil headers, creates the ApiService proxy. The
 * Gson-decoded ResponseListEntity of NotificationEntity reaches the caller through the
 * asynchronous callback.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.NotificationEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.ui.viewInterface.IUserNotificationModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserNotificationModel implements IUserNotificationModel {

    @Override
    public void getNotificationList(String groupId, int page,int pageSize, Callback<ResponseEntity<ResponseListEntity<NotificationEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        // groupId, pageSize and page are forwarded without any checks here, so a null group or a
        // zero size is not caught before the call.
        Call<ResponseEntity<ResponseListEntity<NotificationEntity>>> call = apiService.getNotificationList(groupId,pageSize,page);
        call.enqueue(callback);
    }
}
