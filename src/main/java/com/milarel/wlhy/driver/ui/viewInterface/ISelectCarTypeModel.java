/*
 * A model contract despite its package, since it extends BaseModel. It fetches the car type and
 * car length lists, and each result arrives through the Retrofit Callback the caller passes in.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.CarLengthEntity;
import com.milarel.wlhy.driver.db.entity.CarTypeEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.model.modelInterface.BaseModel;

import java.util.List;

import retrofit2.Callback;

public interface ISelectCarTypeModel extends BaseModel {
    void getCarTypeList(Callback<ResponseEntity<List<CarTypeEntity>>> callback);

    void getCarLengthList(Callback<ResponseEntity<List<CarLengthEntity>>> callback);
}
