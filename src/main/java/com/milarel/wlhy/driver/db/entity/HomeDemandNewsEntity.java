/*
 * Home page payload with two counters and a ResponseListEntity of DemandBulletinEntity items.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class HomeDemandNewsEntity implements Serializable {

    public int addressCount;
    public int processCount;
    public ResponseListEntity<DemandBulletinEntity> items;

}
