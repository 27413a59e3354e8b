/*
 * Receives the ResponseEntity outcome of a transfer payment request.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface ITransferPaymentView extends IBaseView {
    void responseTransferPayment(ResponseEntity responseEntity);
}
