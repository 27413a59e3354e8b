/*
 * Serializable shop record combining contact details, coordinates as doubles, a nested distance
 * object, attached file entries and an int status.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;
import java.util.List;

public class ShopDetailEntity implements Serializable {
    public String id;
    public String memberId;
    public String shopName;
    public String phone;
    public String address;
    public double latitude;
    public double longitude;
    public DistanceEntity distance;
    public String remark;
    public List<ShopFileEntity> files;
    public String createDt;
    public int status;
}
