/*
 * Shares the commit and upload callbacks with IVerifyDriverDetail1View. It adds a callback that
 * delivers a DriverInfoEntity.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface IVerifyDriverDetail2View extends IBaseView
{
	void responseRequestCommit(ResponseEntity responseEntity);

	void responseGetDriverInfo(DriverInfoEntity entity);

	void responseUploadImage(int pos, GalleryEntity galleryEntity);

}
