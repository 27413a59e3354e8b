/*
 * Receives results for binding a company, fetching the bound company's details and searching
 * companies. Details arrive as one CompanyEntity and search results as a typed list.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.CompanyEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;

public interface IUserBindCompanyView extends IBaseView
{

    void        responseBindCompany(ResponseEntity response);

    void        responseGetBindCompanyDetail(CompanyEntity response);

    void        responseSearchCompany(ResponseListEntity<CompanyEntity> response);
}
