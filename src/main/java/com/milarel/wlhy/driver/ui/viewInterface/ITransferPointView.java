/*
 * Declares two callbacks that receive the transfer point result and the transfer proportion
 * result, each as a raw ResponseEntity.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface ITransferPointView extends IBaseView{

	void  responseTransferPoint(ResponseEntity response);

	void responseTransferProportion(ResponseEntity response);
}
