/*
 * Contract for starting a payment from a JSON string: WeChat Pay replies with a
 * WechatPaymentEntity, and Alipay replies with a String.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.WechatPaymentEntity;

import retrofit2.Callback;

public interface ISelectPaymentMethodModel extends BaseModel {
    void requestWechatPayment(String jsonString, Callback<ResponseEntity<WechatPaymentEntity>> myWechatPayCallback);

    void requestAliPayment(String json, Callback<ResponseEntity<String>> str);
}
