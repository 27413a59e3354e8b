/*
 * Submits user feedback and uploads an image for it through ApiService. feedback forwards the
 * caller's key-value map to ApiService.feedback, and uploadImage sends one file as a multipart
 * form. Each method builds a fresh Retrofit client for the fixed base URL with CommonUtil's header
 * setup and queues one asynchronous call.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IFeedbackModel;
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

public class FeedbackModel implements IFeedbackModel {
    @Override
    public void feedback(Map<String, String> feedbackMap, Callback<ResponseEntity> callback) {
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();

        // The map is handed over unchanged, and the Gson-parsed ResponseEntity reply goes to
        // callback.
        ApiService accountService = retrofit.create(ApiService.class);
        accountService.feedback(feedbackMap).enqueue(callback);
    }

    @Override
    public void uploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback) {
        // Only Gson is registered because the parts are built as OkHttp bodies, which Retrofit
        // sends without conversion.
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();
        File file = FileUtil.getFile(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes under the form field file with its local name as filename, and a fixed
        // description text part travels with it.
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RequestBody imgDes = RequestBody.create(MediaType.parse("multipart/form-data"), "图片描述");
        ApiService accountService = retrofit.create(ApiService.class);
        accountService.uploadImage(imgDes, imgPart).enqueue(callback);
    }
}
