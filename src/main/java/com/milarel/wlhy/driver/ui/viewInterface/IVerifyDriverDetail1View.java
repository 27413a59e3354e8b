/*
 * Receives the commit result and each uploaded image, with every image paired with an int
 * position.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface IVerifyDriverDetail1View extends IBaseView
{
	void responseRequestCommit(ResponseEntity responseEntity);

	void responseUploadImage(int pos, GalleryEntity galleryEntity);
}
