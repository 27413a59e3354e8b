/*
 * Fetches the area tree with one parameterless request on a freshly built Retrofit client, after
 * CommonUtil.addHeader adjusts the builder.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.AreaTreeEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.ISelectAreaTreeModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SelectAreaTreeModel implements ISelectAreaTreeModel {

    @Override
    public void getAreaTree(Callback<ResponseEntity<AreaTreeEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Gson decodes the reply into ResponseEntity<AreaTreeEntity> for the callback. This class
        // caches nothing, so each call sends a new request.
        apiService.getAreaTree().enqueue(callback);
    }

}
