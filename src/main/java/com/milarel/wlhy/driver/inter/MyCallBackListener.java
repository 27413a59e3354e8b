/*
 * Receives a request's outcome from MyCallback or MyListCallback, identified by the caller's tag.
 */
package com.milarel.wlhy.driver.inter;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface MyCallBackListener {
    void responseSuccess(int tag, ResponseEntity entity);
    void responseFail(int tag, String code, String message);
}
