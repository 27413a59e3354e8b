/*
 * Declares model calls for linking the user to a company: searching companies by name, binding one
 * by id, and fetching bound companies, all answered through Retrofit callbacks.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.CompanyEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;

import retrofit2.Callback;

public interface IUserBindCompanyModel extends BaseModel {
    void searchCompany(String companyName, Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>> callback);

    void BindCompany(String companyId, Callback<ResponseEntity> callback);

    void getBindCompanyList(Callback<ResponseEntity<CompanyEntity>> callback);
}
