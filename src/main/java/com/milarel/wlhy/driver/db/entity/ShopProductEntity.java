/*
 * Serializable product record; price and points are ints, so they hold whole numbers only, and
 * files lists its ShopFileEntity items.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;
import java.util.List;

public class ShopProductEntity implements Serializable {
    public String id;
    public String productName;
    public int type;
    public String rule;
    public int price;
    public int points;
    public String remark;
    public String createDt;
    public int status;
    public List<ShopFileEntity> files;
}
