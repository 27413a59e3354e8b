/*
 * Submits carrier member data. authUploadImage sends an image as a multipart form through
 * ApiService.authUploadImage, and requestCommit posts the member string through carrierMemberAdd.
 * Each method builds its own Retrofit client for the fixed base URL with CommonUtil's header setup
 * and queues one asynchronous call whose result reaches the caller's callback.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserMessageCountEntitiy;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.ICarrierMemberModel;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.FileUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class CarrierMemberModel implements ICarrierMemberModel {
    @Override
    public void authUploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback) {
        // Only Gson is needed because the upload arguments are prebuilt OkHttp bodies that
        // Retrofit sends without a converter.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        File file = FileUtil.getFile(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent under the form field file with its local name as filename, next to a
        // fixed description text part; the endpoint is authUploadImage rather than the plain
        // uploadImage used by the other models.
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RequestBody imgDes = RequestBody.create(MediaType.parse("multipart/form-data"), "图片描述");
        ApiService accountService = retrofit.create(ApiService.class);
        accountService.authUploadImage(imgDes, imgPart).enqueue(callback);
    }


    /**
     * member is a preformatted string forwarded as is; Gson parses the reply into a ResponseEntity
     * holding a UserMessageCountEntitiy.
     */
    @Override
    public void requestCommit(String member, Callback<ResponseEntity<UserMessageCountEntitiy>> callback) {
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();
        ApiService accountService = retrofit.create(ApiService.class);
        accountService.carrierMemberAdd(member).enqueue(callback);
    }
}
