/*
 * Contract for the main screen: fetch driver info and verification status, both as
 * DriverInfoEntity, and load an area string.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IMainModel extends BaseModel {
    void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback);

    void getAreaStr(Callback<String> callback);

    void getDriverVerifyStatus(Callback<ResponseEntity<DriverInfoEntity>> callback);
}
