/*
 * Serializable shop query filter with type, order and q, all Strings.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class ShopFilterEntity implements Serializable {
    public String type;
    public String order;
    public String q;

}
