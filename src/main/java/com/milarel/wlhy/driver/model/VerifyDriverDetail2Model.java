/*
 * Handles the second driver verification step through Retrofit: it uploads images to two
 * endpoints, loads the current driver's info and submits the verification form as a JSON string.
 * Each method builds a fresh Retrofit client, adds headers through CommonUtil, creates an
 * ApiService and enqueues a single call. Replies reach the caller only through the Callback it
 * passes in. The class has no fields, so calls neither share state nor depend on one another.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserMessageCountEntitiy;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IVerifyDriverDetail2Model;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.FileUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class VerifyDriverDetail2Model implements IVerifyDriverDetail2Model {
    @Override
    public void uploadImage(String imgUrl, Callback<ResponseEntity<GalleryEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(GsonConverterFactory.create());
        // addHeader must act on the builder before build(), or the headers would be missing from
        // this client.
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        // A null file would fail below when getName() is read.
        File file = FileUtil.getFile(imgUrl);
        String descriptionString = "图片描述";
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part carries the form field name "file" and the file's own name in its
        // Content-Disposition header.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // This text part goes with the image in the same multipart request.
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), descriptionString);
        ApiService service = retrofit.create(ApiService.class);
        Call<ResponseEntity<GalleryEntity>> upload = service.uploadImage(description,body);
        // The call runs in the background, and its success or failure is reported only through the
        // callback.
        upload.enqueue(callback);
    }

    @Override
    public void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback) {
        // Scalars comes before Gson, so String values convert as plain text and other types such
        // as ResponseEntity go to Gson.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        //添加头
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService service = retrofit.create(ApiService.class);
        // This request takes no arguments, so the driver is picked out only by whatever addHeader
        // put on the client.
        Call<ResponseEntity<DriverInfoEntity>> driver = service.getDriverInfo();
        driver.enqueue(callback);
    }

    @Override
    public void authUploadImage(String imgUrl, Callback<ResponseEntity<GalleryEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        File file = FileUtil.getFile(imgUrl);
        String descriptionString = "图片描述";
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), descriptionString);
        ApiService service = retrofit.create(ApiService.class);
        // This builds the same multipart request as uploadImage, sent to
        // ApiService.authUploadImage instead.
        Call<ResponseEntity<GalleryEntity>> upload = service.authUploadImage(description,body);
        upload.enqueue(callback);
    }

    @Override
    public void requestCommitVerify(String jsonString, Callback<ResponseEntity<UserMessageCountEntitiy>> callback) {
        // The factory order matters here because jsonString is a String: with Scalars first it
        // converts as raw text rather than through Gson.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        //添加头
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService service = retrofit.create(ApiService.class);
        // The reply is parsed as a ResponseEntity carrying a UserMessageCountEntitiy.
        Call<ResponseEntity<UserMessageCountEntitiy>> commitVerify = service.requestAuth(jsonString);
        commitVerify.enqueue(callback);
    }
}
