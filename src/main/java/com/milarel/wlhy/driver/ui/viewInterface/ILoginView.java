/*
 * Login screen callbacks: responseGetVCode reports two flags, state and showVCode, while
 * responseSendVCode reports one.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface ILoginView extends IBaseView {
    void responseGetVCode(boolean state, boolean showVCode);

    void responseLogin(ResponseEntity responseEntity);

    void responseSendVCode(boolean state);
}
