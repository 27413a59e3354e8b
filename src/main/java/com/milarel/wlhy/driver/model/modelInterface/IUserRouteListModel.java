/*
 * Declares model calls for saved routes: fetching them, marking one as used, and deleting one by
 * route id.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.RouteListEntity;

import java.util.List;

import retrofit2.Callback;

public interface IUserRouteListModel extends BaseModel {
    /**
     * Results come as a bare List rather than a wrapped list entity.
     */
    void getRouteList(Callback<ResponseEntity<List<RouteListEntity>>> callback);

    void routeSetUsed(String routeId, Callback<ResponseEntity> callback);

    void deleteRoute(String routeId, Callback<ResponseEntity> callback);
}
