/*
 * Payment method callbacks: WeChat results come as an entity, Alipay results as a plain string.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.WechatPaymentEntity;

public interface ISelectPaymentMethodView extends IBaseView{

    void responseWechat(WechatPaymentEntity responseEntity);

    void responseAlipay(String responseEntity);
}
