/*
 * Handles the bulletin signing step: sending the lading path body, resending a path as a fastjson
 * JSONObject, marking acceptance by id, uploading an image as a multipart form, and fetching order
 * detail. Every method repeats the same setup. It builds a new Retrofit client for the fixed base
 * URL, applies CommonUtil's header setup before build(), and queues one asynchronous call whose
 * result goes to the caller's callback.
 */
package com.milarel.wlhy.driver.model;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.inter.BulletinApiService;
import com.milarel.wlhy.driver.model.modelInterface.IBulletinSignModel;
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

public class BulletinSignModel implements IBulletinSignModel {
    /**
     * The body string is passed unchanged to uploadLadingPath; because scalars is registered
     * first, a String argument that Retrofit converts goes out as raw text rather than as a
     * JSON-quoted string.
     */
    @Override
    public void uploadLadingPath(String body, Callback<ResponseEntity> callback) {
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();
        BulletinApiService accountService = retrofit.create(BulletinApiService.class);
        accountService.uploadLadingPath(body).enqueue(callback);
    }

    /**
     * reuploadPath takes a JSONObject, which the scalars converter does not handle, so if Retrofit
     * converts it as a body, that work falls to the Gson converter registered after it.
     */
    @Override
    public void reuploadPath(JSONObject body, Callback<ResponseEntity> callback) {
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();
        BulletinApiService accountService = retrofit.create(BulletinApiService.class);
        accountService.reuploadPath(body).enqueue(callback);
    }

    /**
     * acceptance sends only the id and hands the converted ResponseEntity to callback.
     */
    @Override
    public void acceptance(String id, Callback<ResponseEntity> callback) {
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();
        BulletinApiService accountService = retrofit.create(BulletinApiService.class);
        accountService.acceptance(id).enqueue(callback);
    }

    @Override
    public void uploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback) {
        // Gson is the only converter here because the parts below are already RequestBody and
        // MultipartBody.Part objects, which Retrofit sends as they are.
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();
        File file = FileUtil.getFile(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The upload is a multipart form: the file goes under the field name file with its local
        // name as filename, and a fixed description text is added as a second part.
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RequestBody imgDes = RequestBody.create(MediaType.parse("multipart/form-data"), "图片描述");
        ApiService accountService = retrofit.create(ApiService.class);
        accountService.uploadImage(imgDes, imgPart).enqueue(callback);
    }

    /**
     * This is the same detail request as BulletinDetailModel.getOrderDetail; Gson parses the
     * response into a ResponseEntity holding a BulletinDetailEntity.
     */
    @Override
    public void getBulletinOrderDetail(String id, Callback<ResponseEntity<BulletinDetailEntity>> callback) {
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();
        BulletinApiService accountService = retrofit.create(BulletinApiService.class);
        accountService.orderDetail(id).enqueue(callback);
    }
}
