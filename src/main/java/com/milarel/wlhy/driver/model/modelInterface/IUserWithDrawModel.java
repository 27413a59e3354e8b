/*
 * Declares withdrawal calls: fetching the fee, requesting a withdrawal of an amount given as a
 * string, and listing the user's bank cards.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;

import retrofit2.Callback;

public interface IUserWithDrawModel extends BaseModel {

    /**
     * The fee arrives in an untyped response.
     */
    void  withDrawFee(Callback<ResponseEntity> callback);

    void withDraw(String amount, Callback<ResponseEntity> callback);

    void getBankCardList(Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> callback);
}
