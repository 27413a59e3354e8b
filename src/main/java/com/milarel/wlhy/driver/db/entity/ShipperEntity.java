/*
 * Serializable customer record; id, company, contact and license number are all public Strings.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

/**
 * 客户实体
 * */
public class ShipperEntity implements Serializable {
    public String id;
    public String companyName;
    public String contactPhone;
    public String contactName;
    public String licenseNo;
}
