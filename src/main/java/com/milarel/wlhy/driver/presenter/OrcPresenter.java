/*
 * Uploads one image file through the driver-verification model and reports the resulting
 * GalleryEntity to the attached OrcView. Each reply is tagged with the drawRes the caller passed
 * in. A missing body or a failure gives null, and replies are dropped when no view is attached.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.model.VerifyDriverDetail1Model;
import com.milarel.wlhy.driver.model.modelInterface.IVerifyDriverDetail1Model;
import com.milarel.wlhy.driver.ui.viewInterface.OrcView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrcPresenter extends BasePresenter<OrcView> {

    private IVerifyDriverDetail1Model mIVerifyDriverDetail1Model;

    public OrcPresenter() {
        mIVerifyDriverDetail1Model = new VerifyDriverDetail1Model();
    }

    /**
     * drawRes is final so the anonymous callback can capture it. It is echoed back unchanged in
     * every outcome, letting the view match a reply to the request that produced it.
     */
    public void authUploadImage(final int drawRes, String filePath) {
        //将文件进行上传
        mIVerifyDriverDetail1Model.authUploadImage(filePath, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // Only results is passed on, so the view cannot read the reply's code or
                    // category.
                    mView.responseUploadImage(drawRes, response.body().results);
                } else {
                    mView.responseUploadImage(drawRes, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseUploadImage(drawRes, null);
            }
        });
    }
}
