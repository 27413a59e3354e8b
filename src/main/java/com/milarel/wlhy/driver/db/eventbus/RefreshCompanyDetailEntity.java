/*
 * Serializable event whose only data is an int type, 0 by default.
 */
package com.milarel.wlhy.driver.db.eventbus;

import java.io.Serializable;

/**
 * EventBus 刷新企业详情
 */
public class RefreshCompanyDetailEntity implements Serializable {
    public int type;
}
