/*
 * Receives the result of following an owner, plus list data through setAdapter and loadMore.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;

public interface IUserFollowOwnerView extends IBaseView{

    void responseFollowOwner(ResponseEntity response);

    /**
     * The ResponseListEntity here is raw, so element types are unchecked and implementers must
     * cast.
     */
    void setAdapter(ResponseListEntity responseListEntity);

    void loadMore(ResponseListEntity responseListEntity);

}
