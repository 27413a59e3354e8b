/*
 * Declares model calls for the user's account records and running totals, each answered through a
 * Retrofit callback.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.AccountListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.UserAccountEntity;

import java.util.Map;

import retrofit2.Callback;

public interface IUserDepositModel extends BaseModel {

    /**
     * The map carries integer-valued query fields whose keys callers choose, and results come back
     * as a wrapped list of account entries.
     */
    void getAccountList(Map<String, Integer> map, Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>> callback);

    void getUserTotal(Callback<ResponseEntity<UserAccountEntity>> callback);
}
