/*
 * Receives a bank card list and the outcome of deleting a card.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;

public interface IUserBankCardListView extends IBaseView
{
	void        responseGetCardList(ResponseListEntity<UserBankCardEntity> list);

	/**
	 * The outcome is a boxed Boolean, so it can be null, and unboxing a null value throws.
	 */
	void        responseDeleteCard(Boolean isSuccess);
}
