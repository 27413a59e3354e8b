/*
 * Callbacks for the bulletin receive screen: the loaded order detail, a confirmation code string,
 * and each uploaded image passed back with its int fromType value.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;

public interface IBulletinReceiveView extends IBaseView {
    void responseOrderDetail(BulletinDetailEntity orderDetail);

    void responseOrderConfirm(String code);

    void responseUploadImage(int fromType, GalleryEntity responseEntity);
}
