/*
 * Backs the bulletin receive step with three independent requests: an image upload sent as a
 * multipart form, an order confirmation by id, and a fetch of the order detail. Each method builds
 * a fresh Retrofit client for the same base URL with CommonUtil's header setup and queues a single
 * asynchronous call; nothing is cached between calls, so they can be made in any order.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.inter.BulletinApiService;
import com.milarel.wlhy.driver.model.modelInterface.IBulletinReceiveModel;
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

public class BulletinReceiveModel implements IBulletinReceiveModel {
    @Override
    public void uploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback) {
        // Only Gson is registered because the upload arguments are already OkHttp RequestBody and
        // MultipartBody.Part objects, which Retrofit sends without a converter.
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();
        // path must lead to a file FileUtil.getFile can return, since that file's bytes become the
        // upload body.
        File file = FileUtil.getFile(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Wraps the file body as the form field named file, carrying the local file name as its
        // filename.
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // A fixed description text is sent as a second part alongside every image.
        RequestBody imgDes = RequestBody.create(MediaType.parse("multipart/form-data"), "图片描述");
        ApiService accountService = retrofit.create(ApiService.class);
        accountService.uploadImage(imgDes, imgPart).enqueue(callback);
    }


    /**
     * This is the same request as BulletinConfirmModel.orderConfirm: the confirmation response
     * reaches callback as raw text through the scalars converter.
     */
    @Override
    public void orderConfirm(String id, Callback<String> callback) {
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();
        BulletinApiService accountService = retrofit.create(BulletinApiService.class);
        accountService.confirm(id).enqueue(callback);
    }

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
