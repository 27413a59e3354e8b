/*
 * Receives the sign result and uploaded images.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface IUserSignView extends IBaseView
{
	void responseSign(ResponseEntity entity);

	/**
	 * Each GalleryEntity arrives with an int position, so callers can match it to its slot.
	 */
	void responseUploadImage(int position, GalleryEntity entity);
}
