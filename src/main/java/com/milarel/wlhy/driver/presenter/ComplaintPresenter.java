/*
 * Submits a complaint as a map of string fields and uploads supporting images through one model,
 * reporting back to the view. The complaint reply goes to responseAddComplaint as the whole
 * ResponseEntity, while each image upload returns its GalleryEntity results with the tag the
 * caller gave. An empty body or a network failure is reported as null.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.model.ComplaintModel;
import com.milarel.wlhy.driver.model.modelInterface.IComplaintModel;
import com.milarel.wlhy.driver.ui.viewInterface.IComplaintView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintPresenter extends BasePresenter<IComplaintView> {

    private IComplaintModel mIFeedbackModel = new ComplaintModel();

    public void complaint(Map<String, String> params) {
        mIFeedbackModel.complaint(params, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseAddComplaint(response.body());
                } else {
                    mView.responseAddComplaint(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                // Logging comes before the view check, so failures are recorded even when no view
                // is attached.
                Log.e("response", String.valueOf(t.getMessage()));
                if (mView == null) return;
                mView.responseAddComplaint(null);
            }
        });
    }

    /**
     * The tag lets the view place each returned image; it comes back unchanged with the result or
     * with null.
     */
    public void uploadImage(final int tag, String imagePath) {
        mIFeedbackModel.uploadImage(imagePath, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseUploadImage(tag, response.body().results);
                } else {
                    mView.responseUploadImage(tag, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable t) {
                if (mView != null) {
                    mView.responseUploadImage(tag, null);
                }
                // String.valueOf writes "null" when the failure has no message.
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

}
