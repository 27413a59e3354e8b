/*
 * Bridges the second driver-verification screen and its model: each public method starts an
 * asynchronous Retrofit call through the model and passes the outcome to the view held in mView.
 * Every callback turns a missing body or a failed call into a null argument, so the view must
 * treat null as failure. getDriverInfo also stores the returned driver record in UserSp after
 * handing it to the view. uploadImage and authUploadImage both report through responseUploadImage,
 * and the tag the caller passes is what lets the view match a result to the image it asked for.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserMessageCountEntitiy;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.model.VerifyDriverDetail2Model;
import com.milarel.wlhy.driver.model.modelInterface.IVerifyDriverDetail2Model;
import com.milarel.wlhy.driver.ui.viewInterface.IVerifyDriverDetail2View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyDriverDetail2Presenter extends BasePresenter<IVerifyDriverDetail2View> {

    /**
     * Created once in the constructor and used for all four requests; despite the name it holds a
     * VerifyDriverDetail2Model.
     */
    private IVerifyDriverDetail2Model mIVerifyDriverDetail1Model;

    public VerifyDriverDetail2Presenter() {
        mIVerifyDriverDetail1Model = new VerifyDriverDetail2Model();
    }

    /**
     * The json string is sent as given. The view receives the whole response wrapper, so it can
     * read the server's code and message itself, or null when nothing usable came back.
     */
    public void requestVerifyCommit(String json) {
        mIVerifyDriverDetail1Model.requestCommitVerify(json, new Callback<ResponseEntity<UserMessageCountEntitiy>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserMessageCountEntitiy>> call, Response<ResponseEntity<UserMessageCountEntitiy>> response) {
                // Retrofit's body() is null for a non-successful HTTP status or an empty body, so
                // an error status reaches the view as the same null as a network failure.
                if(response.body() != null) {
                    mView.responseRequestCommit(response.body());
                }else {
                    mView.responseRequestCommit(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserMessageCountEntitiy>> call, Throwable t) {
                mView.responseRequestCommit(null);
            }
        });
    }

    public void getDriverInfo() {
        mIVerifyDriverDetail1Model.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if(response.body() != null) {
                    // Only the results payload goes to the view, and the same payload is then
                    // saved to UserSp, so the cached driver record follows each successful fetch.
                    mView.responseGetDriverInfo(response.body().results);
                    UserSp.sharedInstance().saveDriverEntity(response.body().results);
                } else{
                    mView.responseGetDriverInfo(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DriverInfoEntity>> call, Throwable t) {
                mView.responseGetDriverInfo(null);
                // The view is told first, then the failure message is logged under the tag
                // "response".
                Log.e("response", t.getMessage());
            }
        });
    }

    /**
     * tag is final so the anonymous callback can capture it; it comes back unchanged with the
     * result, e.g. tag 2 returns as responseUploadImage(2, results) or responseUploadImage(2,
     * null).
     */
    public void uploadImage(final int tag, String filePath) {
        mIVerifyDriverDetail1Model.uploadImage(filePath, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if(response.body() != null) {
                    mView.responseUploadImage(tag, response.body().results);
                } else {
                    mView.responseUploadImage(tag, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable t) {
                mView.responseUploadImage(tag, null);
            }
        });

    }

    /**
     * Same flow as uploadImage but through the model's authUploadImage; both land in
     * responseUploadImage, so the tag is the only thing that tells the view which upload finished.
     */
    public void authUploadImage(final int tag, String filePath) {
        mIVerifyDriverDetail1Model.authUploadImage(filePath, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if(response.body() != null) {
                    mView.responseUploadImage(tag, response.body().results);
                } else {
                    mView.responseUploadImage(tag, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable t) {
                mView.responseUploadImage(tag, null);
            }
        });

    }
}
