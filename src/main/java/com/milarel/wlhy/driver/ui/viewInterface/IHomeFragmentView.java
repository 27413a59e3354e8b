/*
 * Callbacks for the home fragment covering user demand, message count, route list, driver info,
 * and the setAdapter2 and loadMore2 pair typed to HomeDemandNewsEntity.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.HomeDemandNewsEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.RouteListEntity;
import com.milarel.wlhy.driver.db.entity.UserMessageCountEntitiy;

import java.util.List;

public interface IHomeFragmentView extends IBaseView {
    void responseUserDemand(ResponseEntity responseEntity);

    void responseGetMessageCount(ResponseEntity<UserMessageCountEntitiy> messageCount);

    /**
     * Unlike the typed ResponseEntity callbacks around it, the route list arrives already as a
     * plain list.
     */
    void responseGetRouteList(List<RouteListEntity> responseEntity);

    void responseGetDriverInfo(DriverInfoEntity driverInfoEntity);

    void setAdapter2(ResponseEntity<HomeDemandNewsEntity> responseEntity);

    void loadMore2( ResponseEntity<HomeDemandNewsEntity> responseEntity);
}
