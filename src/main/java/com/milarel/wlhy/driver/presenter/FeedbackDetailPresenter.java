/*
 * Loads a bulletin's detail and cancels an order for an IBulletinDetailView, both through one
 * BulletinDetailModel. Each method starts an asynchronous Retrofit call and forwards the result to
 * one view method. It forwards null when the body is missing or the request fails, and does
 * nothing once mView is null. Only the detail load handles an expired session, by logging out
 * through UserSp and returning to the home screen.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.model.BulletinDetailModel;
import com.milarel.wlhy.driver.model.modelInterface.IBulletinDetailModel;
import com.milarel.wlhy.driver.ui.viewInterface.IBulletinDetailView;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackDetailPresenter extends BasePresenter<IBulletinDetailView>
{
    /**
     * The only model; both requests go through it.
     */
    private IBulletinDetailModel mIDeliveryOrderDetailModel;

    public FeedbackDetailPresenter()
    {
        mIDeliveryOrderDetailModel = new BulletinDetailModel();
    }

    /**
     * Forwards the results field of a typed ResponseEntity<BulletinDetailEntity>, or null on a
     * missing body or failure.
     */
    public void getOrderDetail(String id)
    {
        mIDeliveryOrderDetailModel.getOrderDetail(id, new Callback<ResponseEntity<BulletinDetailEntity>>()
        {
            @Override
            public void onResponse(Call<ResponseEntity<BulletinDetailEntity>> call, Response<ResponseEntity<BulletinDetailEntity>> response)
            {
                if (mView == null)
                {
                    return;
                }
                if (response.body() != null)
                {
                    // The logout needs both category "error" and code "40001"; in that case the
                    // view gets no callback.
                    if (response.body().category.equals("error")&&response.body().code.equals("40001"))
                    {
                        UserSp.sharedInstance().userLogout();
                        CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                        return;
                    }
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
     * Forwards the whole ResponseEntity, not just results, so the view reads code and category to
     * judge success. This path has no "40001" logout check.
     */
    public void ownerCancelOrder(String id)
    {
        mIDeliveryOrderDetailModel.cancelOrder(id, new Callback<ResponseEntity>()
        {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response)
            {
                if (mView == null)
                {
                    return;
                }
                // A body with an error code still counts as non-null here and is passed on
                // unchanged.
                if (response.body() != null)
                {
                    mView.responseCancelOrder(response.body());
                }
                else
                {
                    mView.responseCancelOrder(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t)
            {
                if (mView == null)
                {
                    return;
                }
                mView.responseCancelOrder(null);
            }
        });
    }
}
