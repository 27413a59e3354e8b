/*
 * Callbacks for filing a complaint: the add result, and each uploaded image together with an int
 * position tag.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface IComplaintView extends IBaseView {
    void responseAddComplaint(ResponseEntity responseEntity);

    void responseUploadImage(int postionTag,GalleryEntity responseEntity);
}
