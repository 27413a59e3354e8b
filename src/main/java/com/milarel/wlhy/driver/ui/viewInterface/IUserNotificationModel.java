/*
 * Declares a model contract rather than a view. getNotificationList returns nothing and reports
 * its result through a Retrofit Callback.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.NotificationEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.model.modelInterface.BaseModel;

import retrofit2.Callback;

public interface IUserNotificationModel extends BaseModel
{
	/**
	 * The result comes back wrapped twice, as a ResponseListEntity of NotificationEntity inside a
	 * ResponseEntity. It is delivered through the callback's onResponse or onFailure.
	 */
	void getNotificationList(String idlist, int page, int pagesize, Callback<ResponseEntity<ResponseListEntity<NotificationEntity>>>
			callback);
}
