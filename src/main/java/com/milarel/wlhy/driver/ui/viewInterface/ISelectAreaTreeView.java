/*
 * Delivers the whole area tree in a single AreaTreeEntity.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.AreaTreeEntity;

/***************************
 * 得到省市县三级列表
 ***************************/
public interface ISelectAreaTreeView extends IBaseView {
    void responseAreaTree(AreaTreeEntity responseEntity);
}
