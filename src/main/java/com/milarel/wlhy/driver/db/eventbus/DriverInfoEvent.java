package com.milarel.wlhy.driver.db.eventbus;

/**
 * Description:增加或删除司机信息
 */
public class DriverInfoEvent {
}
