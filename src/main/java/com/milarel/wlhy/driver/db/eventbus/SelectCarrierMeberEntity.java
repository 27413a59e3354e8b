/*
 * Event wrapping the chosen CarrierMemberEntity, passed in through the single constructor; there
 * is no no-arg form.
 */
package com.milarel.wlhy.driver.db.eventbus;

import com.milarel.wlhy.driver.db.entity.CarrierMemberEntity;

public class SelectCarrierMeberEntity {
    public CarrierMemberEntity carrierMemberEntity;

    public SelectCarrierMeberEntity(CarrierMemberEntity carrierMemberEntity){
        this.carrierMemberEntity = carrierMemberEntity;
    }
}
