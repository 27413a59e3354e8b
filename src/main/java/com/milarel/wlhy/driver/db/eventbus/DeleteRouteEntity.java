/*
 * Serializable event holding only the id of the route concerned.
 */
package com.milarel.wlhy.driver.db.eventbus;

import java.io.Serializable;

/**
 * EventBus 删除路线
 */
public class DeleteRouteEntity implements Serializable {
    public String routeId;
}
