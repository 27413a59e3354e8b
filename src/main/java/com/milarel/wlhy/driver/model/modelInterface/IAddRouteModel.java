/*
 * Contract for adding a route from a location string; the reply is an untyped ResponseEntity.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IAddRouteModel extends BaseModel {

    void addRoute(String location, Callback<ResponseEntity> callback);
}
