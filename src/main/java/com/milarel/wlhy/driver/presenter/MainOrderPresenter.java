/*
 * Fetches driver details and checks a demand by id through an IMainOrderModel, then reports each
 * result to the attached view. Every callback returns at once when no view is attached, so a reply
 * that arrives after detach is dropped. A missing body or a transport failure reaches the view as
 * null. Driver details that arrive are also stored through UserSp. A demand check answered with
 * code "40001" logs the user out and navigates home instead of notifying the view.
 */
package com.milarel.wlhy.driver.presenter;

import com.alibaba.fastjson.JSON;
import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.model.MainOrderModel;
import com.milarel.wlhy.driver.model.modelInterface.IMainOrderModel;
import com.milarel.wlhy.driver.ui.viewInterface.IMainOrderView;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainOrderPresenter extends BasePresenter<IMainOrderView> {

    /**
     * Created once in the constructor; both requests below go through it, and it supplies the
     * Retrofit callbacks handled here.
     */
    private IMainOrderModel mIHomeFragmentModel;

    public MainOrderPresenter() {
        mIHomeFragmentModel = new MainOrderModel();
    }

    public void getDriverInfo() {
        mIHomeFragmentModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // results is forwarded as-is, even when it is null inside a non-null body. The
                    // same object is then saved, so the view and UserSp see identical data.
                    mView.responseGetDriverInfo(response.body().results);
                    UserSp.sharedInstance().saveDriverEntity(response.body().results);
                } else {
                    mView.responseGetDriverInfo(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DriverInfoEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseGetDriverInfo(null);
            }
        });
    }

    public void checkDemand(String demandId) {
        mIHomeFragmentModel.checkDemand(demandId, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // The body arrives as a raw string and is parsed here with fastjson into an
                    // untyped ResponseEntity. Only its code field selects the branch below.
                    ResponseEntity responseEntity = JSON.parseObject(response.body(), ResponseEntity.class);
                    if (responseEntity.code.equals("10000")) {
                        // Code "10000" and every code other than "40001" reach the same view call,
                        // so only "40001" follows a different path.
                        mView.responseCheckBulletin(responseEntity);
                    } else if (responseEntity.code.equals("40001")) {
                        // token expired: log out and return to the home screen
                        UserSp.sharedInstance().userLogout();
                        // On this branch the view gets no callback. Navigation goes through the
                        // application instance rather than through the view.
                        CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                    } else {
                        mView.responseCheckBulletin(responseEntity);
                    }
                } else {
                    // Retrofit leaves body() null for non-2xx replies, so an HTTP error reaches
                    // the view the same way as a failed call.
                    mView.responseCheckBulletin(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mView == null) return;
                mView.responseCheckBulletin(null);
            }
        });
    }
}
