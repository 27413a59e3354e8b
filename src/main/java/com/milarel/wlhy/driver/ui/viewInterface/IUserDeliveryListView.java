package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;

public interface IUserDeliveryListView extends IBaseView
{
	void responseGetCarryCount(ResponseEntity<DeliveryOrderEntity> response);

	/**
	 * This takes a raw ResponseListEntity, so element types are unchecked at compile time.
	 */
	void setAdapter(ResponseListEntity listEntity);

	/**
	 * Counterparts of setAdapter and loadMore that take a ResponseEntity instead of a
	 * ResponseListEntity.
	 */
	void setAdapter2(ResponseEntity responseEntity);

	void loadMore(ResponseListEntity listEntity);

	void loadMore2(ResponseEntity responseEntity);
}
