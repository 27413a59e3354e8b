/*
 * Uploads images for driver verification and submits the verification form through Retrofit. Each
 * of the three methods builds its own Retrofit client, passes the builder to CommonUtil.addHeader,
 * creates an ApiService and enqueues one call whose result goes to the caller's Callback. The two
 * image methods build the same two-part multipart request and differ only in the ApiService
 * endpoint they call. The class keeps no fields, so calls share no state and need no particular
 * order.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserMessageCountEntitiy;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IVerifyDriverDetail1Model;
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

public class VerifyDriverDetail1Model implements IVerifyDriverDetail1Model {

    @Override
    public void uploadImage(String imgUrl, Callback<ResponseEntity<GalleryEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(GsonConverterFactory.create());
        // Headers are applied to the builder before build(), because a built Retrofit instance is
        // fixed and later changes to the builder would not reach it.
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        // The file must be non-null, since its getName() is read when the part is built; that name
        // becomes the part's filename.
        File file = FileUtil.getFile(imgUrl);
        String descriptionString = "图片描述";
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server sees the image under the form field "file", with the local file name as the
        // uploaded filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // The fixed description text travels as a separate part beside the image part.
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), descriptionString);
        ApiService service = retrofit.create(ApiService.class);
        Call<ResponseEntity<GalleryEntity>> upload = service.uploadImage(description,body);
        // enqueue returns at once; the callback later receives either the parsed
        // ResponseEntity<GalleryEntity> or the failure.
        upload.enqueue(callback);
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
        // The request is the same as in uploadImage; only the endpoint differs,
        // ApiService.authUploadImage.
        Call<ResponseEntity<GalleryEntity>> upload = service.authUploadImage(description,body);
        upload.enqueue(callback);
    }

    @Override
    public void requestCommitVerify(String jsonString, Callback<ResponseEntity<UserMessageCountEntitiy>> callback) {
        // Retrofit uses the first registered factory that accepts a type, so Scalars handles
        // String and primitive values as plain text, and the ResponseEntity reply falls through to
        // Gson.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        //添加头
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService service = retrofit.create(ApiService.class);
        Call<ResponseEntity<UserMessageCountEntitiy>> commitVerify = service.requestAuth(jsonString);
        commitVerify.enqueue(callback);
    }
}
