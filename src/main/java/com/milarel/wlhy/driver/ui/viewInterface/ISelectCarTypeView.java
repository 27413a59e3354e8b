/*
 * Receives the car type and car length lists as plain lists, whereas the matching model callbacks
 * carry them inside ResponseEntity.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.CarLengthEntity;
import com.milarel.wlhy.driver.db.entity.CarTypeEntity;

import java.util.List;

public interface ISelectCarTypeView extends IBaseView {
    void responseCarTypeList(List<CarTypeEntity> responseEntity);
    void responseCarLengthList(List<CarLengthEntity> responseEntity);
}
