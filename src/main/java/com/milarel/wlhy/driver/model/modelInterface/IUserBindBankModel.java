/*
 * Declares two bank-card calls: verifying a card number, which answers with a verification entity,
 * and adding a card, whose callback carries an untyped response.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.VerifyBankCardEntity;

import retrofit2.Callback;

public interface IUserBindBankModel extends BaseModel {

    void verifyBankCard(String bankCard, Callback<ResponseEntity<VerifyBankCardEntity>> callback);

    void addBankCard(String bankCard, Callback<ResponseEntity> callback);
}
