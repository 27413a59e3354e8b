/*
 * Contract for fetching paged lists of delivery orders and demand bulletins, both narrowed by the
 * same FindOrderFilterEntity.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.entity.DemandBulletinEntity;
import com.milarel.wlhy.driver.db.entity.FindOrderFilterEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;

import retrofit2.Callback;

public interface IFindDeliveryOrderFragmentModel  extends BaseModel {
    /**
     * pageNo and pageSize choose the page, and the items come wrapped in a ResponseListEntity
     * inside a ResponseEntity.
     */
    void getOrderList(int pageNo, int pageSize, FindOrderFilterEntity orderFilterEntity, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback);

    void getBulletinList(int pageNo, int pageSize, FindOrderFilterEntity orderFilterEntity, Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> callback);
}
