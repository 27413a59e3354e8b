/*
 * Contract for loading the area tree as an AreaTreeEntity wrapped in a ResponseEntity.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.AreaTreeEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface ISelectAreaTreeModel extends BaseModel {
    void getAreaTree(Callback<ResponseEntity<AreaTreeEntity>> callback);
}
