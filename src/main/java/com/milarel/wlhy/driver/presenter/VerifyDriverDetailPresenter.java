/*
 * Presenter for the first driver-verification screen, pairing an IVerifyDriverDetail1View with a
 * VerifyDriverDetail1Model. It commits verification data and uploads images asynchronously, and
 * maps a missing body or a failed call to a null result for the view. The two upload paths look at
 * mView before calling it, so an upload result that arrives when no view is held is dropped.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserMessageCountEntitiy;
import com.milarel.wlhy.driver.model.VerifyDriverDetail1Model;
import com.milarel.wlhy.driver.model.modelInterface.IVerifyDriverDetail1Model;
import com.milarel.wlhy.driver.ui.viewInterface.IVerifyDriverDetail1View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyDriverDetailPresenter extends BasePresenter<IVerifyDriverDetail1View> {

    private IVerifyDriverDetail1Model mIVerifyDriverDetail1Model;

    public VerifyDriverDetailPresenter() {
        mIVerifyDriverDetail1Model = new VerifyDriverDetail1Model();
    }

    /**
     * The view gets the whole response wrapper so it can check the server's code and message; null
     * means either a non-successful HTTP status, an empty body or a failed call.
     */
    public void requestVerifyCommit(String json) {
        mIVerifyDriverDetail1Model.requestCommitVerify(json, new Callback<ResponseEntity<UserMessageCountEntitiy>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserMessageCountEntitiy>> call, Response<ResponseEntity<UserMessageCountEntitiy>> response) {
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

    public void uploadImage(final int tag, String filePath) {
        mIVerifyDriverDetail1Model.uploadImage(filePath, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                // If mView is null when the reply arrives, the method returns at once and the view
                // never hears about this upload, success or failure.
                if (mView == null) return;
                if(response.body() != null) {
                    mView.responseUploadImage(tag, response.body().results);
                } else {
                    mView.responseUploadImage(tag, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable t) {
                // Same null check on the failure path, so a failed upload with no view held is
                // silently dropped.
                if (mView == null) return;
                mView.responseUploadImage(tag, null);
            }
        });

    }

    /**
     * Mirrors uploadImage through the model's authUploadImage; both deliver to responseUploadImage
     * with the caller's tag, so the tag must identify the image slot.
     */
    public void authUploadImage(final int tag, String filePath) {
        mIVerifyDriverDetail1Model.authUploadImage(filePath, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if (mView == null) return;
                if(response.body() != null) {
                    mView.responseUploadImage(tag, response.body().results);
                } else {
                    mView.responseUploadImage(tag, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseUploadImage(tag, null);
            }
        });

    }
}
