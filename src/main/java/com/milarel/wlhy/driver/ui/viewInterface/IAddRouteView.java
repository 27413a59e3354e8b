/*
 * Lets the add route screen receive the result entity of an add route request.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;

/***************************
 * 添加常走路线
 ***************************/

public interface IAddRouteView extends IBaseView{
    void responseAddRoute(ResponseEntity responseEntity);
}
