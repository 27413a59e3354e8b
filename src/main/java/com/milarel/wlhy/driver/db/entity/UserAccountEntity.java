/*
 * Serializable account summary: balances, debt, points, margin and the paid and pending sums are
 * doubles; dates and card data are Strings, and isDelete is an int defaulting to 0.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class UserAccountEntity implements Serializable {
    public String id;
    public String accountName;
    public String memberCode;
    public String memberId;
    public double balance;//可提现余额
    public double balanceYf;//预付款余额
    public double balanceQf;//欠款
    public double points;
    public double margin;//保证金
    public String updateDt;
    public String createDt;
    public int isDelete;
    public String subAccount;
    public String cardNo;
    public double paied;//已付
    public double paying;//待付

}
