/*
 * Declares one call that lists account entries for withdrawals, filtered by an integer-valued map
 * and answered as a wrapped list.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.AccountListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;

import java.util.Map;

import retrofit2.Callback;

public interface IUserWithDrawListModel extends BaseModel {

    void accountList(Map<String, Integer> map, Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>> callback);
}
