/*
 * Receives a list of account records and a UserAccountEntity for the user's totals. Both arrive as
 * unwrapped entities rather than as a ResponseEntity.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.AccountListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.UserAccountEntity;

public interface IUserDepositView extends IBaseView
{
	void responseGetAccountList(ResponseListEntity<AccountListEntity> list);

	void responseGetUserTotal(UserAccountEntity entity);
}
