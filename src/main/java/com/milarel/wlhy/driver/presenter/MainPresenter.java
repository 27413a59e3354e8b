/*
 * Fetches driver details, driver verification status and an area string through an IMainModel, and
 * passes each result to the attached IMainView. For all three requests, a missing body or a
 * failure is reported as a null argument. Driver details are also saved through UserSp, except
 * when the server answers with code "40001". In that case the view gets null and nothing is saved.
 * The other two results are handed over without any code check or storage.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.model.MainModel;
import com.milarel.wlhy.driver.model.modelInterface.IMainModel;
import com.milarel.wlhy.driver.ui.viewInterface.IMainView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenter extends BasePresenter<IMainView> {

    /**
     * Created in the constructor; all three requests in this presenter go through it.
     */
    private IMainModel mIMainModel;

    public MainPresenter() {
        mIMainModel = new MainModel();
    }

    /**
     * 获取司机信息
     */
    public void getDriverInfo() {
        mIMainModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if (response.body() != null) {
                    // A body with code "40001" is treated like a missing body: the view receives
                    // null and the driver entity already held by UserSp is not overwritten.
                    if (response.body().code.equals("40001")) {
                        mView.responseGetDriverInfo(null);
                    } else {
                        mView.responseGetDriverInfo(response.body().results);
                        // Runs after the view callback for every body whose code is not "40001",
                        // including one whose results is null.
                        UserSp.sharedInstance().saveDriverEntity(response.body().results);
                    }
                } else {
                    mView.responseGetDriverInfo(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DriverInfoEntity>> call, Throwable t) {
                mView.responseGetDriverInfo(null);
                Log.e("response", t.getMessage());
            }
        });
    }

    /**
     * 获取司机认证状态等信息
     */
    public void getDriverVerifyStatus() {
        mIMainModel.getDriverVerifyStatus(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if (response.body() != null) {
                    // Verification status comes in the same DriverInfoEntity envelope as the
                    // driver details, but it is only forwarded, never saved.
                    mView.responseGetDriverVerifyStatus(response.body().results);
                } else {
                    mView.responseGetDriverVerifyStatus(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DriverInfoEntity>> call, Throwable t) {
                mView.responseGetDriverVerifyStatus(null);
                Log.e("response", t.getMessage());
            }
        });
    }

    public void getAreaStr() {
        mIMainModel.getAreaStr(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    // The body is already a string, so it is passed on unparsed. A reply without a
                    // body, such as an HTTP error, gives null.
                    mView.responseAreaStr(response.body());
                } else {
                    mView.responseAreaStr(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mView.responseAreaStr(null);
            }
        });
    }
}
