package com.milarel.wlhy.driver.db.eventbus;

/**
 * Description: 用于调起接口时授权异常通知
 */
public class LoginEvent {

}
