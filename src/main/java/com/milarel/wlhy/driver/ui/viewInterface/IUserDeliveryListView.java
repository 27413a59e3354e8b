/*
 * Feeds a delivery list screen two kinds of list data. DeliveryOrderEntity lists come through
 * setAdapter and loadMore, and BulletinOrderEntity lists come through setAdapter2 and loadMore2. A
 * separate callback delivers the carry count.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.BulletinOrderEntity;
import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;

public interface IUserDeliveryListView extends IBaseView
{
	void responseGetCarryCount(ResponseEntity<DeliveryOrderEntity> response);

	void setAdapter(ResponseListEntity<DeliveryOrderEntity> listEntity);

	/**
	 * The bulletin variants take the list still wrapped in its ResponseEntity, so implementers
	 * must unwrap it themselves.
	 */
	void setAdapter2(ResponseEntity<ResponseListEntity<BulletinOrderEntity>> responseEntity);

	void loadMore(ResponseListEntity<DeliveryOrderEntity> listEntity);

	void loadMore2(ResponseEntity<ResponseListEntity<BulletinOrderEntity>> responseEntity);
}
