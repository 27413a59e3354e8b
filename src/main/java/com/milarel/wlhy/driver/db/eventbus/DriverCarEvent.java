/*
 * Event pairing a DriverCarEntity with an int type code; both are set by the constructor.
 */
package com.milarel.wlhy.driver.db.eventbus;

import com.milarel.wlhy.driver.db.entity.DriverCarEntity;

public class DriverCarEvent {
    public int type;
    public DriverCarEntity car;

    //0:新增，1：更新
    public DriverCarEvent(int type, DriverCarEntity car) {
        this.type = type;
        this.car = car;
    }
}
