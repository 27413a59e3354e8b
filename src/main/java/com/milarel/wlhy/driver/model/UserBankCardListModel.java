/*
 * Lists the user's bank cards and deletes a card through the driver API. Both methods build their
 * own Retrofit with the scalar converter, then Gson, plus CommonUtil headers, then queue one call
 * whose Gson-decoded result goes to the callback. The list comes wrapped in ResponseListEntity,
 * while deletion returns a single UserBankCardEntity.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IUserBankCardListModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserBankCardListModel implements IUserBankCardListModel {
    @Override
    public void getBankCardList(Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> call = apiService.getBankCardList();
        // The list and delete calls are not ordered against each other, so a caller refreshing the
        // list after a deletion must wait for the deleteCard callback first.
        call.enqueue(callback);
    }

    @Override
    public void deleteCard(String cardType, Callback<ResponseEntity<UserBankCardEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        // The card to delete is named only by the cardType string, which is passed on unchanged.
        Call<ResponseEntity<UserBankCardEntity>> call = apiService.deleteCard(cardType);
        call.enqueue(callback);
    }
}
