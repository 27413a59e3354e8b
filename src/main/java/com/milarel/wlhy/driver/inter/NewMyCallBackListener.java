/*
 * Declares the same callbacks as MyCallBackListener: a request tag with either an entity or a code
 * and message.
 */
package com.milarel.wlhy.driver.inter;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface NewMyCallBackListener {
    void responseSuccess(int tag, ResponseEntity entity);

    void responseFail(int tag, String code, String message);
}
