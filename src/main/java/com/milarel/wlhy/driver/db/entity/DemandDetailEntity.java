/*
 * Serializable demand detail: the DemandBulletinEntity, its CompanyEntity, the list of drivers as
 * BulletinOrderEntity, and settlement, billing, loss and fee text.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;
import java.util.List;

public class DemandDetailEntity implements Serializable {
    public DemandBulletinEntity order;
    public CompanyEntity company;
    public List<BulletinOrderEntity> drivers;
    public String settlementStandard;
    public String amountOdd;
    public String billingCycleString;
    public String loseWeight;
    public String fixFeeRemark;
}
