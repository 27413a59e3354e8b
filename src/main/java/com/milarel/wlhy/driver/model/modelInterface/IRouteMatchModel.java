/*
 * Contract for a paged, filtered list of delivery orders.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.entity.FindOrderFilterEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;

import retrofit2.Callback;

public interface IRouteMatchModel extends BaseModel {
    /**
     * The filter is the same FindOrderFilterEntity used by the order-finding list, but paging is
     * given as page and rows; the reply nests the orders in a ResponseListEntity.
     */
    void getOrderList(int page, int rows, FindOrderFilterEntity orderFilterEntity, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callBack);
}
