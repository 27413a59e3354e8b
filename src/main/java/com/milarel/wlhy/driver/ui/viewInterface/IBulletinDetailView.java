/*
 * Callbacks for a bulletin detail screen: one receives the outcome of cancelling an order, the
 * other the loaded order detail entity.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface IBulletinDetailView extends IBaseView {
    void responseCancelOrder(ResponseEntity responseEntity);

    void responseOrderDetail(BulletinDetailEntity orderDetail);
}
