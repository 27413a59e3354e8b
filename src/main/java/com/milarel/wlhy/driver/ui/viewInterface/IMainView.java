/*
 * Main screen callbacks: the same DriverInfoEntity type carries both driver info and verify
 * status, and the area arrives as a string.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;

public interface IMainView extends IBaseView {
    void responseGetDriverInfo(DriverInfoEntity driverInfoEntity);

    void responseAreaStr(String result);

    void responseGetDriverVerifyStatus(DriverInfoEntity driverInfoEntity);
}
