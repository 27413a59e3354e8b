/*
 * Connects an IDemandDetailView to three models: demand detail, user profile and bulletin confirm.
 * Each public method starts one asynchronous Retrofit request and sends the outcome to one
 * matching view method. That outcome is null when the body is missing or the request fails. Every
 * callback does nothing while mView is null, so late replies are dropped. Three methods treat code
 * "40001" as a lost session: they log the user out through UserSp and jump to the home screen
 * instead of calling the view. The methods share no state besides mView and can be called in any
 * order.
 */
package com.milarel.wlhy.driver.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.DemandDetailEntity;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.model.BulletinConfirmModel;
import com.milarel.wlhy.driver.model.DemandDetailModel;
import com.milarel.wlhy.driver.model.UserProfileModel;
import com.milarel.wlhy.driver.model.modelInterface.IBulletinConfirmModel;
import com.milarel.wlhy.driver.model.modelInterface.IDemandDetailModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserProfileModel;
import com.milarel.wlhy.driver.ui.viewInterface.IDemandDetailView;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DemandDetailPresenter extends BasePresenter<IDemandDetailView>
{
    /**
     * All three models are created once in the constructor and reused for every request this
     * presenter makes.
     */
    private IDemandDetailModel mIDemandDetailModel;
    private IUserProfileModel  mIUserProfileModel;
    private IBulletinConfirmModel mIBulletinConfirmModel;

    public DemandDetailPresenter()
    {
        mIDemandDetailModel = new DemandDetailModel();
        mIUserProfileModel = new UserProfileModel();
        mIBulletinConfirmModel = new BulletinConfirmModel();
    }

    /**
     * Receives an already typed ResponseEntity<BulletinDetailEntity>. It forwards only its results
     * field, or null when there is no body or the call fails.
     */
    public void getBulletinOrderDetail(String id)
    {
        mIDemandDetailModel.getBulletinOrderDetail(id, new Callback<ResponseEntity<BulletinDetailEntity>>()
        {
            @Override
            public void onResponse(Call<ResponseEntity<BulletinDetailEntity>> call, Response<ResponseEntity<BulletinDetailEntity>> response)
            {
                // Replies can arrive after the view has been dropped. Calling mView then would
                // throw a NullPointerException, so the reply is ignored.
                if (mView == null)
                {
                    return;
                }
                if (response.body() != null)
                {
                    // The logout needs both category "error" and code "40001". For example,
                    // category "info" with code "40001" falls through and reaches the view. In the
                    // logout case the view receives no callback at all.
                    if (response.body().category.equals("error")&&response.body().code.equals("40001"))
                    {
                        UserSp.sharedInstance().userLogout();
                        CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                        return;
                    }
                    // The results field is forwarded as it is, so the view can still receive null
                    // from a body that parsed but carried no results.
                    mView.responseOrderDetail(response.body().results);
                }
                else
                {
                    mView.responseOrderDetail(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<BulletinDetailEntity>> call, Throwable t)
            {
                if (mView == null)
                {
                    return;
                }
                mView.responseOrderDetail(null);
            }
        });
    }

    /**
     * The body comes back as a raw String and is parsed here, in two passes, instead of by the
     * converter.
     */
    public void getOrderDetail(String id)
    {
        mIDemandDetailModel.getOrderDetail(id, new Callback<String>()
        {
            @Override
            public void onResponse(Call<String> call, Response<String> response)
            {
                if (mView == null)
                {
                    return;
                }
                if (response.body() != null)
                {
                    // The first parse is untyped and only serves to read code. This picks which
                    // branch runs before the generic results field is bound to a type.
                    ResponseEntity responseEntity = JSON.parseObject(response.body(), ResponseEntity.class);
                    if (responseEntity.code.equals("10000"))
                    {
                        // Only on code "10000" is the same text parsed again with a TypeReference,
                        // so that results becomes a DemandDetailEntity. Any other code except
                        // "40001" reaches the view as the untyped first parse.
                        responseEntity = JSON.parseObject(response.body(), new TypeReference<ResponseEntity<DemandDetailEntity>>()
                        {
                        });
                        mView.responseGetOrderDetail(responseEntity);
                    }
                    else if (responseEntity.code.equals("40001"))
                    {
                        UserSp.sharedInstance().userLogout();
                        CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                        return;
                    }else {
                        mView.responseGetOrderDetail(responseEntity);
                    }
                }
                else
                {
                    mView.responseGetOrderDetail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t)
            {
                if (mView == null)
                {
                    return;
                }
                mView.responseGetOrderDetail(null);
            }
        });
    }

    /**
     * Same two-step handling as getOrderDetail but with no second typed parse. Codes "10000" and
     * other non-"40001" codes both reach responseCheckBulletin as the untyped entity, so the view
     * must inspect code itself.
     */
    public void checkDemand(String id)
    {
        mIDemandDetailModel.checkDemand(id, new Callback<String>()
        {
            @Override
            public void onResponse(Call<String> call, Response<String> response)
            {
                if (mView == null)
                {
                    return;
                }
                if (response.body() != null)
                {
                    ResponseEntity responseEntity = JSON.parseObject(response.body(),ResponseEntity.class);
                    if (responseEntity.code.equals("10000"))
                    {
                        mView.responseCheckBulletin(responseEntity);
                    }
                    else if (responseEntity.code.equals("40001"))
                    {
                        UserSp.sharedInstance().userLogout();
                        CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                        return;
                    }else {
                        mView.responseCheckBulletin(responseEntity);
                    }
                }
                else
                {
                    mView.responseCheckBulletin(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t)
            {
                if (mView == null)
                {
                    return;
                }
                mView.responseCheckBulletin(null);
            }
        });
    }

    /**
     * On a body, the view is told first and the driver is then cached in UserSp. The cached value
     * is results even when that field is null. Failure or a missing body caches nothing.
     */
    public void getDriverInfo()
    {
        mIUserProfileModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>()
        {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response)
            {
                if (mView == null)
                {
                    return;
                }
                if (response.body() != null)
                {
                    mView.responseGetDriverInfo(response.body().results);
                    UserSp.sharedInstance().saveDriverEntity(response.body().results);
                }
                else
                {
                    mView.responseGetDriverInfo(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DriverInfoEntity>> call, Throwable t)
            {
                if (mView == null)
                {
                    return;
                }
                mView.responseGetDriverInfo(null);
            }
        });
    }

    /**
     * The raw response text goes to the view unparsed. Here no "40001" check is made, so session
     * expiry must be detected by the view.
     */
    public void orderConfirm(String orderId)
    {
        mIBulletinConfirmModel.orderConfirm(orderId, new Callback<String>()
        {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response)
            {
                if (mView == null)
                {
                    return;
                }
                if (response.body() != null)
                {
                    mView.responseOrderConfirm(response.body());
                }
                else
                {
                    mView.responseOrderConfirm(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable e)
            {
                if (mView == null)
                {
                    return;
                }
                mView.responseOrderConfirm(null);
            }
        });
    }

}
