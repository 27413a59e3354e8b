/*
 * Serializable record of one comment on an order, holding author, order references, text, a
 * numeric level, avatar and creation time.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class CommentItemEntity implements Serializable {

    public String id;
    public String userId;
    public String userName;
    public String orderNo;
    public String orderId;

    public String phone;
    public String createDt;
    public String memberName;
    public String content;
    public int level;

    public String avatar;

}
