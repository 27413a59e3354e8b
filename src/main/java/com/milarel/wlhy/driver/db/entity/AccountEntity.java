/*
 * Serializable holder linking a shipper and a member to a named sub-account and its balance,
 * stored as a double; it has no behavior.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class AccountEntity implements Serializable {

    public String id;
    public String shipperId;
    public String shipperName;
    public String memberId;
    public String subAccountName;
    public double balance;

}
