/*
 * Callbacks for signing off a bulletin order. The results of uploading the lading, acceptance and
 * re-uploading the path each arrive as a ResponseEntity. Loaded order detail and uploaded images,
 * tagged by fromType, arrive alongside them.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface IBulletinSignView extends IBaseView {
    void responseUploadLading(ResponseEntity responseEntity);

    void responseUploadImage(int fromType, GalleryEntity responseEntity);

    void responseOrderDetail(BulletinDetailEntity orderDetail);

    void responseAcceptance(ResponseEntity responseEntity);

    void responseReuploadPath(ResponseEntity responseEntity);
}
