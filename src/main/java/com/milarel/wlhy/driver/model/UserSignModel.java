/*
 * Confirms an order and uploads an image, each as one asynchronous request. Both methods build a
 * fresh Retrofit instance, pass the builder to CommonUtil.addHeader before build(), create an
 * ApiService proxy and enqueue with the caller's callback.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IUserSignModel;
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

public class UserSignModel implements IUserSignModel {
    @Override
    public void sign(String orderId, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        // sign sends the order id to the service's orderAcceptance request.
        retrofit.create(ApiService.class).orderAcceptance(orderId).enqueue(callback);
    }

    /**
     * 上传图片
     *
     * @param callback
     */
    @Override
    public void uploadImage(String filePath, Callback<ResponseEntity<GalleryEntity>> callback) {
        // Only Gson is added here; the multipart arguments are already RequestBody and Part
        // objects, which Retrofit sends without a converter.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        // 获取文件
        File file = FileUtil.getFile(filePath);

        // 添加文件参数
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent under form field name "file" with the file's own name, so a path ending
        // in a.jpg uploads with filename a.jpg.
        MultipartBody.Part imageBody = MultipartBody.Part.createFormData("file", file.getName(), image);
        // A fixed description text goes in a separate part, labelled with the same multipart media
        // type.
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "图片描述");


        retrofit.create(ApiService.class).uploadImage(description, imageBody).enqueue(callback);
    }
}
