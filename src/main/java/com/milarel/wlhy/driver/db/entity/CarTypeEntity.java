/*
 * Selectable car type option; setChecked sets checked only when fieldValue equals the given value,
 * and needs fieldValue non-null.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class CarTypeEntity implements Serializable {

    public String fieldValue;
    public String fieldName;

    public boolean checked;

    public void setChecked(String value) {
        checked = fieldValue.equals(value);
    }

}
