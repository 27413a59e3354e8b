/*
 * Declares model calls for order lists: delivery orders filtered by a state string, bulletin
 * orders filtered by a key string, and a count for one bulletin by id.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.BulletinOrderEntity;
import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;

import retrofit2.Callback;

public interface IUserOrderListModel extends BaseModel {
    void getOrderList(String state, int start, int limit, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback);

    /**
     * Parameter order differs from getOrderList: the paging values come before the key string.
     */
    void getBulletinList(int start, int limit, String key, Callback<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>> callback);

    void getCarryCount(String bulletinId, Callback<ResponseEntity<DeliveryOrderEntity>> callback);
}
