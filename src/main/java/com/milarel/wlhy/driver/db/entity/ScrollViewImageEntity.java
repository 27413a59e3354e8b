/*
 * Serializable slide record with image paths, title, remark and body both raw and as a string,
 * plus the int type code listed beside it.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class ScrollViewImageEntity implements Serializable {
    public String imgUrl;
    public String imgUrlPath;
    public int index;
    public String typeString;
    public String targetId;
    public int type;//1:货单；2：url；3：客户列表；4：车辆位置；5：系统排班
    public String createDt;
    public String title;
    public String bodyString;//body转成string
    public String remark;
    public String body;

}
