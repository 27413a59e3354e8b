/*
 * Contract for confirming an order by id, with the reply typed as a String.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import retrofit2.Callback;

public interface IBulletinConfirmModel extends BaseModel{
    void orderConfirm(String orderId, Callback<String> callback);
}
