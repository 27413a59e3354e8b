/*
 * Owner detail screen callbacks: the issuer arrives as a CompanyListEntity, and following the
 * owner returns a ResponseEntity.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.CompanyListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface IOwnerDetailView extends IBaseView {

    void responseGetIssuerModel(CompanyListEntity companyDetail);

    void responseFollowOwner(ResponseEntity responseEntity);
}
