/*
 * Callbacks for route matched orders: the order list arrives as a ResponseListEntity and driver
 * info as an entity.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;

public interface IRouteMatchOrderView extends IBaseView {
    void setAdapter(ResponseListEntity responseListEntity);
    void responseGetDriverInfo(DriverInfoEntity driverInfo);
}
