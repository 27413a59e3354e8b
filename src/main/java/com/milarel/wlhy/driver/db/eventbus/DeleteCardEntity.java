/*
 * Event wrapping the affected UserBankCardEntity, set through its single constructor.
 */
package com.milarel.wlhy.driver.db.eventbus;

import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;

public class DeleteCardEntity {
   public UserBankCardEntity cardEntity;

    public DeleteCardEntity(UserBankCardEntity cardEntity){
        this.cardEntity = cardEntity;
    }
}
