/*
 * Serializable company profile with licence and credit codes, contact details, identity and avatar
 * file references, order counts, evaluation, pay cycle, and bind, use, follow and status flags; it
 * has no behavior.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class CompanyEntity implements Serializable {

    public String id;
    public String memberId;
    public String licenseNo;
    public String creditCode;
    public String transNo;

    public String transLicense;
    public String licenseFile;
    public String name;
    public String address;
    public String contactName;
    public String contactPhone;

    public String idCard;
    public String posidCardFile;
    public String antiidCardFile;
    public String avatarFile;
    public String businessScope;
    public String creditLog;
    public String remark;

    public long carryCount;
    public long orderCount;
    public String createDt;
    public int evaluation;
    public String payCycle;

    public int isBind;
    /**
     * BindStatus starts with a capital letter, unlike isBind beside it, so any mapping by field
     * name must use that exact spelling.
     */
    public int BindStatus;
    public int isUse;
    public int status; // 公司认证状态

    public String creditEvaLog;
    public String creditEvaDate;
    public int carryOrder;
    public int historyOrder;
    public int isFollow;

}
