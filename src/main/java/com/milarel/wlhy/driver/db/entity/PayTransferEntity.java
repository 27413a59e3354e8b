/*
 * Serializable transfer request whose fields, including the count, are all Strings and stay null
 * until set.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class PayTransferEntity implements Serializable {

    public String type;
    public String token;
    public String name;
    public String count;
    public String memberId;
    public String phone;
    public String sources;
}
