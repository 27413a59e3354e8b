/*
 * Declares model calls for account history: a paged, map-filtered list of account entries and the
 * detail of one entry fetched by its id.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.AccountDetailEntity;
import com.milarel.wlhy.driver.db.entity.AccountListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;

import java.util.Map;

import retrofit2.Callback;

public interface IUserTotalModel extends BaseModel {

    /**
     * Here limit comes before start, the reverse of the other paged calls, so callers must pass
     * them in this order.
     */
    void accountList(int limit, int start, Map<String, Integer> map, Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>> callback);

    void getAccountDetail(String accountId, Callback<ResponseEntity<AccountDetailEntity>> callback);
}
