/*
 * Pairs one company's details, in the field named datail, with a ResponseListEntity of its
 * DemandBulletinEntity orders.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class CompanyListEntity implements Serializable {

    public CompanyEntity datail;
    public ResponseListEntity<DemandBulletinEntity> orders;

}
