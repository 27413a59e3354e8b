/*
 * Serializable event wrapping one CompanyEntity, supplied through the only constructor, so there
 * is no no-arg form.
 */
package com.milarel.wlhy.driver.db.eventbus;

import com.milarel.wlhy.driver.db.entity.CompanyEntity;

import java.io.Serializable;

/**
 * EventBus 车主取消关注id
 */
public class DeleteFollowOwnerEntity implements Serializable {
    public CompanyEntity mData;
    public DeleteFollowOwnerEntity(CompanyEntity mData) {
        this.mData = mData;
    }
}
