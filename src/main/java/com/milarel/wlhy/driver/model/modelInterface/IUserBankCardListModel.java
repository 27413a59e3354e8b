/*
 * Declares model operations for a user's bank cards: fetching them as a wrapped list and deleting
 * one by its id, each answered through a Retrofit callback.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;

import retrofit2.Callback;

public interface IUserBankCardListModel extends BaseModel {

    void getBankCardList(Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> callback);

    /**
     * The callback is typed to carry a single card entity.
     */
    void deleteCard(String cardId, Callback<ResponseEntity<UserBankCardEntity>> callback);
}
