/*
 * Serializable payment request parameters for WeChat Pay; timestamp is an int, the rest are
 * Strings.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class WechatPaymentEntity implements Serializable {

    public String appid;
    public String partnerid;
    public String prepayId;
    public String noncestr;
    public String packageValue;
    public int timestamp;
    public String sign;
}
