/*
 * Event carrying one code string, set by its only constructor.
 */
package com.milarel.wlhy.driver.db.eventbus;

/**
 * Description: 获取微信登陆通知
 */
public class WxLoginEvent {
    public WxLoginEvent(String code) {
        this.code = code;
    }

    public String code;
}
