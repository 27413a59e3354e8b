/*
 * Contract for loading driver info and for checking a demand sent as a JSON string, whose reply is
 * a String.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IMainOrderModel extends BaseModel {
    void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback);

    void checkDemand(String json, Callback<String> callback);
}
