/*
 * Serializable area node with numeric codes and names; its level field points to another
 * RouteDetailEntity, so nodes can chain.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class RouteDetailEntity implements Serializable{
    public String id;
    public int areaCode;
    public String areaName;
    public RouteDetailEntity level;
    public int pcode;
    public int orderNo;
    public int isDelete;
    public String createDt;
    public String updateDt;
}
