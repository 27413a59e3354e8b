/*
 * Serializable holder of seven String fields, including date, createDt and sign, kept as text with
 * no parsing or checks.
 */
package com.milarel.wlhy.driver.model;

import java.io.Serializable;

public class OilQRGetPushEntity implements Serializable {
    public String id;
    public String type;
    public String content;
    public String date;
    public String orderId;
    public String createDt;
    public String sign;
}
