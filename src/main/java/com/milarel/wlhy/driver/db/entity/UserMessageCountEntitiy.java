/*
 * Serializable group of int counters for a user, each 0 until assigned.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class UserMessageCountEntitiy implements Serializable {

    public int count;
    public int conduct;
    public int dBankCardNum; //代表银行卡数量
    public int complete; //代表完成货单数量
    public int pending;//待处理货单
}
