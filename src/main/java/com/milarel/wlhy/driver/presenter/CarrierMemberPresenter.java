/*
 * Submits carrier verification data and uploads verification images for the carrier member view.
 * The commit reply is forwarded whole as a ResponseEntity<UserMessageCountEntitiy>. An image reply
 * is reduced to its GalleryEntity results and tagged with the caller's type, so the view knows
 * which image it answers. An empty body or a failed call reaches the view as null.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserMessageCountEntitiy;
import com.milarel.wlhy.driver.model.CarrierMemberModel;
import com.milarel.wlhy.driver.model.modelInterface.ICarrierMemberModel;
import com.milarel.wlhy.driver.ui.viewInterface.ICarrierMemberView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarrierMemberPresenter extends BasePresenter<ICarrierMemberView> {

    private ICarrierMemberModel carrierMemberModel = new CarrierMemberModel();

    /**
     * The data string goes to the model's requestCommit unchanged; the view receives the wrapper
     * so it can read code and category.
     */
    public void requestVerifyCommit(String data) {
        carrierMemberModel.requestCommit(data, new Callback<ResponseEntity<UserMessageCountEntitiy>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserMessageCountEntitiy>> call, Response<ResponseEntity<UserMessageCountEntitiy>> response) {
                if (response.body() != null) {
                    mView.responseRequestCommit(response.body());
                } else {
                    mView.responseRequestCommit(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserMessageCountEntitiy>> call, Throwable t) {
                mView.responseRequestCommit(null);
            }
        });
    }

    /**
     * type is final so the callback can capture it; it is returned with the result even when the
     * result is null.
     */
    public void authUploadImage(final int type, String file) {
        carrierMemberModel.authUploadImage(file, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseUploadImage(type, response.body().results);
                } else {
                    mView.responseUploadImage(type, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseUploadImage(type, null);
            }
        });
    }

}
