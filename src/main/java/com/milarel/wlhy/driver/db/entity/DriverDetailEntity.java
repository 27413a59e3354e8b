/*
 * Serializable driver summary with contact, car shape, integer carrying weight, route list,
 * evaluation and order count.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;
import java.util.List;

public class DriverDetailEntity implements Serializable {

    public String memberId;
    public String nickName;
    public String phone;
    public String carShape; //车型（中文字符串）
    public int weight; //承载量
    public List<RouteListEntity> route;//路线
    public int evaluation;
    public int orderCount;

}
