/*
 * Callbacks for the main order screen: a bulletin check result as a ResponseEntity and driver info
 * as an entity.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface IMainOrderView extends IBaseView {
    void responseCheckBulletin(ResponseEntity responseEntity);
    void responseGetDriverInfo(DriverInfoEntity driverInfo);
}
