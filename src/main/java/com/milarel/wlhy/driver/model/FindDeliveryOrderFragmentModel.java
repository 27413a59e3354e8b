/*
 * Sends two paged, filtered list requests: one for delivery orders and one for demand bulletins.
 * Each result goes to the caller's Retrofit callback unchanged. Each method builds its own
 * Retrofit client with the same base URL and converter order, lets CommonUtil.addHeader adjust the
 * builder, then enqueues the call. No state is shared, so the two methods can be called in any
 * order.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.entity.DemandBulletinEntity;
import com.milarel.wlhy.driver.db.entity.FindOrderFilterEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.inter.BulletinApiService;
import com.milarel.wlhy.driver.model.modelInterface.IFindDeliveryOrderFragmentModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class FindDeliveryOrderFragmentModel implements IFindDeliveryOrderFragmentModel {

    @Override
    public void getOrderList(int pageNum, int pageSize, FindOrderFilterEntity params, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback) {
        // Retrofit tries converter factories in the order they were added. The scalars one handles
        // only String and primitive-like types, so the ResponseEntity wrapper here falls through
        // to Gson.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // Must run before build(), because the built Retrofit keeps the builder's settings as they
        // were at that moment.
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // enqueue returns at once; the callback later receives either the parsed response or the
        // failure.
        apiService.getOrderList(pageNum, pageSize, params).enqueue(callback);
    }

    @Override
    public void getBulletinList(int pageNum, int pageSize, FindOrderFilterEntity params, Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        // Takes the same paging and filter arguments as getOrderList, but sends them through the
        // bulletin service interface.
        BulletinApiService bulletinApiService = retrofit.create(BulletinApiService.class);
        bulletinApiService.findList(pageNum, pageSize, params).enqueue(callback);
    }

}
