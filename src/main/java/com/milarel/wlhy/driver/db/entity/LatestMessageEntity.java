/*
 * Holds the newest notification of each of three kinds plus a count per kind, all public and
 * unchecked.
 */
package com.milarel.wlhy.driver.db.entity;

public class LatestMessageEntity {

    /*最新货单消息*/
    public NotificationEntity orderMes;
    /*最新通知消息*/
    public NotificationEntity noticeMes;
    /*最新投诉消息*/
    public NotificationEntity inputMes;

    public int orderMesNum;//货单数量
    public int noticeMesNum;//通知数量
    public int inputMesNum;//投诉数量
}
