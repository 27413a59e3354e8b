/*
 * Submits a feedback form and uploads its images for an IFeedbackView, both through one
 * FeedbackModel. Each call is asynchronous and reports to the view, sending null in place of data
 * on a missing body or failure. Failures are written to the log under the tag "response", even
 * when the view is already gone.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.model.FeedbackModel;
import com.milarel.wlhy.driver.model.modelInterface.IFeedbackModel;
import com.milarel.wlhy.driver.ui.viewInterface.IFeedbackView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackPresenter extends BasePresenter<IFeedbackView>
{
    private IFeedbackModel mIFeedbackModel;

    public FeedbackPresenter()
    {
        mIFeedbackModel = new FeedbackModel();
    }

    /**
     * The map is passed to the model untouched. The view gets the whole ResponseEntity, so success
     * must be judged from its fields.
     */
    public void feedback(Map<String, String> map)
    {
        mIFeedbackModel.feedback(map, new Callback<ResponseEntity>()
        {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response)
            {
                if (mView == null)
                {
                    return;
                }
                if (response.body() != null)
                {
                    mView.responseAddFeedback(response.body());
                }
                else
                {
                    mView.responseAddFeedback(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t)
            {
                // Logging runs before the mView check, so a failure is recorded even after the
                // view is dropped. String.valueOf turns a null message into the text "null".
                Log.e("response", String.valueOf(t.getMessage()));
                if (mView == null)
                {
                    return;
                }
                mView.responseAddFeedback(null);
            }
        });
    }

    /**
     * pos is not sent anywhere; it is carried through the callback and handed back, so the view
     * can match each reply to the slot that started the upload. Several uploads can be in flight
     * at once.
     */
    public void uploadImage(final int pos, String path)
    {
        mIFeedbackModel.uploadImage(path, new Callback<ResponseEntity<GalleryEntity>>()
        {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response)
            {
                if (mView == null)
                {
                    return;
                }
                if (response.body() != null)
                {
                    // Only the GalleryEntity in results is forwarded, together with the original
                    // position.
                    mView.responseUploadImage(pos, response.body().results);
                }
                else
                {
                    mView.responseUploadImage(pos, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable t)
            {
                // The order is reversed from feedback(): the view is told first, if present, and
                // then the failure is logged.
                if (mView != null)
                {
                    mView.responseUploadImage(pos, null);
                }
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
