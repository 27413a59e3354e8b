/*
 * Same shape as HomeDemandNewsEntity, but its list holds DeliveryOrderEntity results.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class HomeOrderListEntity implements Serializable {

    public int addressCount;
    public int processCount;
    public ResponseListEntity<DeliveryOrderEntity> results;

}
