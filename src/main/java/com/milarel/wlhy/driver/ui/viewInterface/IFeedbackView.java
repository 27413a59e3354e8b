/*
 * Callbacks for the feedback screen: the add result, and each uploaded image with its int position
 * tag.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface IFeedbackView extends IBaseView {
    void responseAddFeedback(ResponseEntity responseEntity);
    void responseUploadImage(int postionTag,GalleryEntity responseEntity);
}
