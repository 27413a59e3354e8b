/*
 * Serializable event with one int type field, 0 unless set.
 */
package com.milarel.wlhy.driver.db.eventbus;

import java.io.Serializable;

public class RequestPermissionEntity implements Serializable {
    public int type;
}
