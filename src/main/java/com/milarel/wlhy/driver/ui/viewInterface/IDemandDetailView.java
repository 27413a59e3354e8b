/*
 * Callbacks for a demand detail screen: the order detail entity, a bulletin check result, driver
 * info and a raw order detail ResponseEntity. Confirmation arrives as a code string rather than an
 * entity.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface IDemandDetailView extends IBaseView {
    void responseOrderDetail(BulletinDetailEntity orderDetailEntity);

    void responseCheckBulletin(ResponseEntity responseEntity);

    void responseOrderConfirm(String code);

    void responseGetDriverInfo(DriverInfoEntity driverInfo);

    void responseGetOrderDetail(ResponseEntity responseEntity);
}
