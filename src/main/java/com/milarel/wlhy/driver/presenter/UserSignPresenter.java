/*
 * Presenter for signing. It sends a JSON payload and uploads images through a UserSignModel, then
 * hands each Retrofit reply to the attached IUserSignView. Every callback skips the view when
 * mView is null. A missing body or a failed request reaches the view as null, so the view treats
 * null as failure.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.model.UserSignModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserSignModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserSignView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSignPresenter extends BasePresenter<IUserSignView> {
    private IUserSignModel mIUserSignModel;

    public UserSignPresenter() {
        mIUserSignModel = new UserSignModel();
    }

    /**
     * The json string is forwarded unchanged. The view gets the whole ResponseEntity so it can
     * read the server's outcome fields.
     */
    public void sign(String json) {
        mIUserSignModel.sign(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null)
                    mView.responseSign(response.body());
                else
                    mView.responseSign(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseSign(null);
            }
        });
    }

    /**
     * type is never sent to the model; it is captured by the callback and echoed back with the
     * result, so the view can tell which upload a reply belongs to. For example, uploadImage(2,
     * path) ends in responseUploadImage(2, gallery) or responseUploadImage(2, null).
     */
    public void uploadImage(final int type, String path) {
        mIUserSignModel.uploadImage(path, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if (mView == null) return;
                if (response.body() != null)
                    mView.responseUploadImage(type, response.body().results);
                else
                    mView.responseUploadImage(type, null);
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable t) {
                // Unlike the other callbacks in this class, this one logs the failure even when no
                // view is attached.
                if (mView != null) {
                    mView.responseUploadImage(type, null);
                }
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
