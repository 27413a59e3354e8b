/*
 * Serializable delivery order with goods, volume, weight, price, load and payment methods, route
 * areas and addresses, contacts, time fields, car requirements and counts; it has no behavior.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class DeliveryOrderEntity implements Serializable {

    public String id;
    public String orderNo;
    public int status;
    public int isCommonly;
    public String memberId;
    public String goodsType;

    public String goodsName;
    public double volume;
    public double weight;
    public double price;
    public String typeTitle;
    /**
     * totalPrice is a long while price is a double, so a fractional total cannot be held here.
     */
    public long totalPrice;
    public String loadMethod;
    public String paymentMethod;

    public String loadTime;
    public String remark;
    public String startAddress;
    public AreaTreeEntity startArea;

    public String endAddress;
    public AreaTreeEntity endArea;
    public String receiveName;
    public String receivePhone;
    public String createDt;
    public String contactName;
    public String contactPhone;
    public int isDelete;
    public long orderCount;
    public long carryCount;
    /**
     * distance is a DensityEntity, not the DistanceEntity used by the bulletin classes, and adds
     * an end location.
     */
    public DensityEntity distance;
    public int isRefresh;
    public String endTime;
    public String startTime;
    public String pastTime;
    public String carLength;
    public String carShape;
    public String avatar;
    public String avatarFile;
    public String demandcontactphone;

}
