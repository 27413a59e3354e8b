/*
 * Contract for the data the home screen loads: saved routes, paged order lists and demand news,
 * the user's own orders and demands, driver info and a message count. Each method reports only
 * through its own Callback and takes no shared state, so the methods can be called independently.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.entity.DemandBulletinEntity;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.HomeDemandNewsEntity;
import com.milarel.wlhy.driver.db.entity.HomeOrderListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.RouteListEntity;
import com.milarel.wlhy.driver.db.entity.UserMessageCountEntitiy;

import java.util.List;

import retrofit2.Callback;

public interface IHomeFragmentModel extends BaseModel {
    void getRouteList(Callback<ResponseEntity<List<RouteListEntity>>> callback);

    void getOrderList(int pageNo, int pageSize,Callback<ResponseEntity<HomeOrderListEntity>> callback);

    /**
     * This method takes a phone string and no page arguments, unlike getOrderList and
     * getDemandNews.
     */
    void getUserOrderList(String phone,Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback);

    void getDemandNews(int pageNo, int pageSize,Callback<ResponseEntity<HomeDemandNewsEntity>> callback);

    void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback);

    void getMessageCount(Callback<ResponseEntity<UserMessageCountEntitiy>> callback);

   /**
    * It has no parameters other than the callback and returns the user's demands as
    * DemandBulletinEntity items.
    */
   void userDemandList(Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> callback);
}
