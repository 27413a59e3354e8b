/*
 * Screen callback that receives an order confirmation result as a plain code string.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

public interface IBulletinConfirmView extends IBaseView {
    void responseOrderConfirm(String code);

}
