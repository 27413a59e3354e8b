/*
 * Serializable field holder for one account list entry, with from and to ids, status and pay type
 * codes, amounts, card references, remarks and timestamps.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class AccountListEntity implements Serializable {

    public String id;
    public String toId;
    public String formId;
    public String icon;
    public String remark;
    public String remark2;
    public String remark1;
    public String results;
    public int type;
    public int status;
    public int payType;
    public String createDt;

    public String updateDt;
    /**
     * totalCount is numeric while count stays a string, so count needs parsing before any
     * arithmetic with it.
     */
    public double totalCount;
    public String count;
    public String cardNo;
    public String blankId;
    public String statusString;
    public String userSources;
    public String payNo;

    public int isDelete;


}
