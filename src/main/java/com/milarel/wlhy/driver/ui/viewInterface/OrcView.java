/*
 * Receives only uploaded images, each paired with an int position.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;

public interface OrcView extends IBaseView
{

	void responseUploadImage(int pos, GalleryEntity galleryEntity);
}
