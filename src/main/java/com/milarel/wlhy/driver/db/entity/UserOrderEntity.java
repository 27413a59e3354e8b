/*
 * Serializable order overview: three status counts plus one page of DeliveryOrderEntity rows in a
 * ResponseListEntity.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class UserOrderEntity implements Serializable {
    public int carryOutCount;//执行中货单数量
    public int processingCount;//待处理货单数量
    public int cancelCount;//已取消货单数量
    public ResponseListEntity<DeliveryOrderEntity> data;

}
