/*
 * Event wrapping the UserBankCardEntity being edited, set through its single constructor.
 */
package com.milarel.wlhy.driver.db.eventbus;

import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;

public class EditCardEntity {
   public UserBankCardEntity cardEntity;

    public EditCardEntity(UserBankCardEntity cardEntity){
        this.cardEntity = cardEntity;
    }
}
