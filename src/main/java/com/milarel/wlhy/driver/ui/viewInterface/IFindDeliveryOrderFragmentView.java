/*
 * Fragment callbacks setAdapter2 and loadMore2, each handed a raw ResponseEntity.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface IFindDeliveryOrderFragmentView extends IBaseView {
    void setAdapter2(ResponseEntity responseEntity);

    void loadMore2(ResponseEntity responseEntity);
}
