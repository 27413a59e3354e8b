/*
 * Offers two independent lookups, vehicle types and vehicle lengths, each read through an
 * ISelectCarTypeModel and delivered to its own method on the attached ISelectCarTypeView. The
 * calls share no state, so they may be made in any order or together. Each drops its reply when no
 * view is attached, and reports a missing body or a failure as null.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.CarLengthEntity;
import com.milarel.wlhy.driver.db.entity.CarTypeEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.model.SelectCarTypeModel;
import com.milarel.wlhy.driver.ui.viewInterface.ISelectCarTypeModel;
import com.milarel.wlhy.driver.ui.viewInterface.ISelectCarTypeView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCarTypePresenter extends BasePresenter<ISelectCarTypeView> {

    /**
     * A single model instance serves both lookups and is created in the constructor.
     */
    private ISelectCarTypeModel mISelectCarTypeModel;

    public SelectCarTypePresenter() {
        mISelectCarTypeModel = new SelectCarTypeModel();
    }

    /**
     * 获取车型
     */
    public void getCarTypeList() {
        // The list inside results goes to the view unchanged, so an empty list and a null (missing
        // body or failure) reach the view as two different cases.
        mISelectCarTypeModel.getCarTypeList(new Callback<ResponseEntity<List<CarTypeEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<List<CarTypeEntity>>> call, Response<ResponseEntity<List<CarTypeEntity>>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseCarTypeList(response.body().results);
                } else {
                    mView.responseCarTypeList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<List<CarTypeEntity>>> call, Throwable t) {
                if (mView == null) return;
                mView.responseCarTypeList(null);
            }
        });
    }

    public void getCarLengthList() {
        // Mirrors getCarTypeList, with the same null and detach handling, and reports to
        // responseCarLengthList.
        mISelectCarTypeModel.getCarLengthList(new Callback<ResponseEntity<List<CarLengthEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<List<CarLengthEntity>>> call, Response<ResponseEntity<List<CarLengthEntity>>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseCarLengthList(response.body().results);
                } else {
                    mView.responseCarLengthList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<List<CarLengthEntity>>> call, Throwable t) {
                if (mView == null) return;
                mView.responseCarLengthList(null);
            }
        });
    }
}
