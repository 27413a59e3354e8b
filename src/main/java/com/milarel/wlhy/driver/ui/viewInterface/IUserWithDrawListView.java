/*
 * Uses the same single callback shape as IUserTotalListView: a ResponseListEntity of
 * AccountListEntity.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.AccountListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;

public interface IUserWithDrawListView extends IBaseView
{
	void responseAccountList(ResponseListEntity<AccountListEntity> list);
}
