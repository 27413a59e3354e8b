/*
 * Pairs one DeliveryOrderEntity with a CompanyEntity for a single list entry.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class DeliveryOrderListEntity implements Serializable {

    public CompanyEntity company;

    public DeliveryOrderEntity order;

}
