/*
 * Receives a bank card list, a withdrawal result and a withdrawal fee result. The last two arrive
 * as raw ResponseEntity, so implementers must cast any payload.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;

public interface IUserWithDrawView extends IBaseView
{
	void responseGetCardList(ResponseListEntity<UserBankCardEntity> responseListEntity);

	void responseWithDraw(ResponseEntity responseEntity);

	void responseWithDrawFee(ResponseEntity responseEntity);

}
