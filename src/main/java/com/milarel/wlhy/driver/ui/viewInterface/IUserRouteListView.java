/*
 * Receives the route list as a plain java.util.List rather than a ResponseListEntity. It also
 * receives raw responses for marking a route as used and for deleting one.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.RouteListEntity;

import java.util.List;

public interface IUserRouteListView extends IBaseView
{
	void responseGetRouteList(List<RouteListEntity> responseListEntity);

	void responseRouteSetUsed(ResponseEntity entity);

	void responseDeleteRoute(ResponseEntity entity);
}
