/*
 * Search screen callbacks that take a ResponseListEntity both for setAdapter and for each loadMore
 * call.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.ResponseListEntity;

public interface ISearchShopView extends IBaseView {
    void setAdapter(ResponseListEntity responseEntity);

    void loadMore(ResponseListEntity responseEntity);
}
