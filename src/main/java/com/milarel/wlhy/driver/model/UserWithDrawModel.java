/*
 * Loads the user's bank cards, submits a withdrawal and fetches the withdrawal fee, each as one
 * asynchronous request. Every method builds a fresh Retrofit instance with scalars then Gson
 * converters and lets CommonUtil.addHeader configure the builder before build(). It then creates
 * an ApiService proxy and enqueues with the caller's callback. Nothing is kept between calls, so
 * fetching the fee and submitting the withdrawal may complete in either order.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IUserWithDrawModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserWithDrawModel implements IUserWithDrawModel {
    @Override
    public void getBankCardList(Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        retrofit.create(ApiService.class).getBankCardList().enqueue(callback);
    }

    @Override
    public void withDraw(String amount, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        // The amount goes to the service as the caller's String, unparsed here, so its format is
        // whatever the caller built.
        retrofit.create(ApiService.class).withDraw(amount).enqueue(callback);
    }

    @Override
    public void withDrawFee(Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        // withDrawFee calls getWithdrawFee. The raw ResponseEntity leaves Gson without a payload
        // type, so any payload arrives as plain maps, lists, strings or numbers.
        retrofit.create(ApiService.class).getWithdrawFee().enqueue(callback);
    }
}
