/*
 * Selectable complaint option; setChecked sets checked when the argument equals value, and a null
 * argument throws.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class ComplaintListEntity implements Serializable {

    public String value;
    public String text;

    public boolean checked;

    public void setChecked(String value) {
        checked = value.equals(this.value);
    }

}
