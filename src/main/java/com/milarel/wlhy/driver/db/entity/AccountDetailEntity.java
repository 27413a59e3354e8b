/*
 * Serializable record of one account detail entry: order references, icon, type and status codes,
 * results, payment number, amounts held as strings, remarks, card references, timestamps and a
 * deletion flag.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class AccountDetailEntity implements Serializable {

    public String id;
    public String orderId;

    public String orderNo;
    public String icon;
    public int type;
    public int status;

    public String results;
    public String payNo;
    public String count;
    public String totalCount;

    public String remark;
    public String remark2;
    public String blankId;
    public String cardNo;

    public String createTime;
    public String updateDt;
    public int isDelete;


}
