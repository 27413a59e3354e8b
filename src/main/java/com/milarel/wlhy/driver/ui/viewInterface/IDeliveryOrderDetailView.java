/*
 * Callbacks for a delivery order detail screen. Besides driver info, receive and detail results,
 * responseOrderConfirm carries an int type alongside its response.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface IDeliveryOrderDetailView extends IBaseView {
    void responseGetDriverInfo(DriverInfoEntity driverInfoEntity);
    void responseOrderReceive(ResponseEntity responseEntity);
    void responseOrderConfirm(ResponseEntity responseEntity,int type);
    void responseGetOrderDetail(ResponseEntity responseEntity);
}
