/*
 * Callbacks for the carrier member request screen: the commit result, and each uploaded image with
 * its fromType tag.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface ICarrierMemberView extends IBaseView {
    void responseRequestCommit(ResponseEntity responseEntity);

    void responseUploadImage(int fromType, GalleryEntity responseEntity);
}
