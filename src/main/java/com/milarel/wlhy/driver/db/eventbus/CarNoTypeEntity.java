/*
 * Serializable event payload carrying one car number type string.
 */
package com.milarel.wlhy.driver.db.eventbus;

import java.io.Serializable;

public class CarNoTypeEntity implements Serializable {
    public String carNoType;
}
