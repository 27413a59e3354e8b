/*
 * Serializable message record: identifiers, title, content and extras are text, dates are kept as
 * strings, and the delete and status flags are ints defaulting to 0.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class NotificationEntity implements Serializable {
    public String id;
    public String memberId;
    public String registId;
    public String roleId;
    public String roleCode;
    public String title;
    public String content;
    public String extras;
    public String createDt;
    public String updateDt;
    public String sendType;
    public String infoType;
    public int isDelete;
    public int status;

    
}
