/*
 * Serializable route update event; start and end areas are int codes here, not area objects.
 */
package com.milarel.wlhy.driver.db.eventbus;

import java.io.Serializable;

/**
 * EventBus 更新路线
 */
public class UpdateRouteEntity implements Serializable {
    public String routeId;
    public int startArea;
    public int endArea;
    public int isUsed;

}
