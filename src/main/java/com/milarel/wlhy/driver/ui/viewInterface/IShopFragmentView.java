/*
 * Receives the image list response, typed as a ResponseEntity of String.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface IShopFragmentView extends IBaseView {
    void responseGetImageList(ResponseEntity<String> responseEntity);
}
