/*
 * Serializable car length option with a stored value, display name and index.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class CarLengthEntity implements Serializable {

    public String fieldValue;
    public String fieldName;
    public int index;

}
