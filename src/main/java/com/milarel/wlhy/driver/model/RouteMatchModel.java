/*
 * Fetches a paged, filtered delivery order list with one request. It uses the same client setup
 * and ApiService call as FindDeliveryOrderFragmentModel.getOrderList.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.entity.FindOrderFilterEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IRouteMatchModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RouteMatchModel implements IRouteMatchModel {

    @Override
    public void getOrderList(int pageNum, int pageSize, FindOrderFilterEntity params, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // Applied before build() so the client includes whatever CommonUtil sets on the builder.
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The paging values and the filter entity go through unchanged; nothing here checks them
        // for null or range.
        apiService.getOrderList(pageNum, pageSize, params).enqueue(callback);
    }

}
