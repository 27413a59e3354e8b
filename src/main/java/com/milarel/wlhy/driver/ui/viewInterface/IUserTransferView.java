/*
 * A single callback delivers the find result as a list whose elements are CompanyEntity.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.CompanyEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;

public interface IUserTransferView extends IBaseView
{
	//找车
	void responseFindDriver(ResponseListEntity<CompanyEntity> list);
}
