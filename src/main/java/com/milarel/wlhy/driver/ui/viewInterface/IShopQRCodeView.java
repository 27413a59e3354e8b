/*
 * Receives a payment receipt result as raw bytes in a parameter named customerName.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

public interface IShopQRCodeView extends IBaseView {
    void responsePayReceipt(byte[] customerName);

}
