/*
 * Receives the ResponseEntity result of confirming an order at an offered price.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface ISetOfferPriceView extends IBaseView {
    void responseOrderConfirm(ResponseEntity responseEntity);
}
