/*
 * Receives notification lists that are already unwrapped to a ResponseListEntity, through
 * setAdapter and loadMore.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.NotificationEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;

public interface IUserNotificationView  extends IBaseView
{
	void setAdapter(ResponseListEntity<NotificationEntity> list);

	void loadMore(ResponseListEntity<NotificationEntity> list);
}
