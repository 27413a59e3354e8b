/*
 * Serializable result record. Its amounts and quantity are boxed Doubles, so each may be null, and
 * unboxing a null throws NullPointerException.
 */
package com.milarel.wlhy.driver.model;

import java.io.Serializable;

public class OilPayResultEntity implements Serializable {
    public String orderNo;
    public Double operateMoney;
    public String goodsType;
    public String goodsName;
    public Double quantity;
    public Double realMoney;
    public Double unitPrice;
    public Double publicPrice;
}
