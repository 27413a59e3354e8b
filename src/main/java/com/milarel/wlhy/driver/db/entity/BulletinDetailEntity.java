/*
 * Serializable detail view pairing one BulletinOrderEntity with a CompanyEntity and a
 * DriverDetailEntity, adding payment and settlement text, start and end coordinates, and flags.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class BulletinDetailEntity implements Serializable {

    public int payType;
    public String amountOdd;
    public String fixFeeRemark;
    public String settlementStandard;
    public String loseWeight;
    public int reOrder;// 是否是司机的再来一单
    /**
     * twoPics and reOrder also exist on the nested order, so the two copies are separate values.
     */
    public int twoPics;

    public double startLatitude;
    public double startLongitude;

    public double endLatitude;
    public double endLongitude;

    public BulletinOrderEntity order;
    public CompanyEntity company;
    public DriverDetailEntity driver;
}
