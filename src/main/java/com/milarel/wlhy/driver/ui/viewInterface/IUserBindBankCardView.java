/*
 * Receives the result of adding a bank card and the result of verifying one.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.VerifyBankCardEntity;

public interface IUserBindBankCardView  extends IBaseView
{
	void        responseAddBankCard(ResponseEntity response);

	/**
	 * The argument is a single VerifyBankCardEntity, not a list.
	 */
	void responseVerifyBankCard(VerifyBankCardEntity responseListEntity);
}
