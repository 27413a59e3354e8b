/*
 * Files a complaint and uploads an image for it. complaint sends the caller's key-value map
 * through NewApiService.complaintAdd, while uploadImage sends a multipart form through ApiService.
 * Each method builds a fresh Retrofit client with the same base URL and CommonUtil header setup,
 * then queues one asynchronous call.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.inter.NewApiService;
import com.milarel.wlhy.driver.model.modelInterface.IComplaintModel;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.FileUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ComplaintModel implements IComplaintModel {
    @Override
    public void complaint(Map<String, String> complaintMap, Callback<ResponseEntity> callback) {
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();

        // Unlike the upload below, this request goes through NewApiService; the map is handed over
        // exactly as the caller filled it.
        NewApiService accountService = retrofit.create(NewApiService.class);
        accountService.complaintAdd(complaintMap).enqueue(callback);
    }

    @Override
    public void uploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback) {
        // Only Gson is registered because the parts are built directly as OkHttp bodies, which
        // Retrofit sends without a converter.
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();
        File file = FileUtil.getFile(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes under the form field file with its local name as filename; a fixed
        // description text part is sent with it.
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RequestBody imgDes = RequestBody.create(MediaType.parse("multipart/form-data"), "图片描述");
        ApiService accountService = retrofit.create(ApiService.class);
        accountService.uploadImage(imgDes, imgPart).enqueue(callback);
    }
}
