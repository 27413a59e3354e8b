/*
 * Serializable set of order search filters, all strings: goods type, price, start and end areas,
 * car length and shape, sort rule and keyword.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class FindOrderFilterEntity implements Serializable {

    public String goodsType;
    public String price;

    public String startArea;
    public String endArea;
    public String carLength;
    public String carShape;
    public String sortRule;

    public String keyword;

}
