/*
 * Receives an AccountDetailEntity through its only callback.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.AccountDetailEntity;

public interface IUserTotalDetailView extends IBaseView
{
	void responseAccountDetail(AccountDetailEntity accountDetailEntity);
}
