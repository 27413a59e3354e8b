/*
 * Contract whose single call receives the reply body as raw bytes.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import retrofit2.Callback;

public interface IShopQRCodeModel extends BaseModel {
    void payReceipt(Callback<byte[]> callback);
}
