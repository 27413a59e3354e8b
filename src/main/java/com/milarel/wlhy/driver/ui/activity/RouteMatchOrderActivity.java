/*
 * Lists delivery orders that match a route passed in under the "route" extra, and leads the driver
 * from a tapped order to its detail once the driver is verified. The first page is requested in
 * BindView and arrives in setAdapter. List rows talk back through EventBus, posting either an
 * order, which triggers a driver-info request, or a phone number to call. responseGetDriverInfo
 * then opens OrderDetailActivity for a driver with status 1, and otherwise shows a dialog that
 * sends the driver to verification or profile screens.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.FindOrderFilterEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.eventbus.CallPhoneNumberEntity;
import com.milarel.wlhy.driver.db.eventbus.UpdateRouteEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.RouteMatchOrderPresenter;
import com.milarel.wlhy.driver.ui.activity.user.UserProfileActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.dialog.ConfirmVerifyDialog;
import com.milarel.wlhy.driver.ui.holder.FindDeliveryOrderListHolder;
import com.milarel.wlhy.driver.ui.viewInterface.IRouteMatchOrderView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class RouteMatchOrderActivity extends BaseActivity implements IRouteMatchOrderView {
    @BindView(R.id.user_route_listview)
    RecyclerView lvOrderList;

    private BaseRecyclerAdapter listAdapter;
    /**
     * pageIndex never changes in this class, and both values go only to the single request in
     * BindView.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private UpdateRouteEntity routeDetail;
    private FindOrderFilterEntity filterEntity;
    private LinearLayoutManager mLayoutManager;

    public String orderId;
    public DriverInfoEntity driverInfoEntity;

    @Override
    public int getContentLayout() {
        return R.layout.activity_route_match_order;
    }

    @Override
    public BasePresenter getPresenter() {
        return new RouteMatchOrderPresenter();
    }

    @Override
    public void getIntentValue() {
        routeDetail = (UpdateRouteEntity) getIntent().getSerializableExtra("route");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registered before any request so that row events can reach the onEventMainThread
        // handlers, and onDestroy unregisters it.
        EventBus.getDefault().register(this);

        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(mLayoutManager);

        // Without a route extra no request is made and the list stays empty.
        if (routeDetail != null) {
            filterEntity = new FindOrderFilterEntity();
            filterEntity.startArea = "" + routeDetail.startArea;
            filterEntity.endArea = "" + routeDetail.endArea;
            ((RouteMatchOrderPresenter) mPresenter).getOrderList(pageIndex, pageSize, filterEntity);
        }
    }

    @Override
    public void setAdapter(ResponseListEntity responseList) {
        // Each call builds a new adapter from the given rows and replaces any list already shown.
        // A missing list view or missing rows shows an error toast instead.
        if (lvOrderList != null && responseList != null && responseList.rows != null) {
            listAdapter = new BaseRecyclerAdapter<>(responseList.rows, R.layout.adapter_find_delivery_order_list, FindDeliveryOrderListHolder.class);
            lvOrderList.setAdapter(listAdapter);
        } else {
            ToastUtil.showToast("数据加载错误!");
        }
    }

    @OnClick({R.id.back_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * EventBus calls this on the main thread when a DeliveryOrderEntity is posted. The id is
     * stored for the later driver-info reply, which reads it when opening the detail screen.
     */
    public void onEventMainThread(DeliveryOrderEntity deliveryOrderEntity) {
        orderId = deliveryOrderEntity.id;
        showLoadingDialog();
        ((RouteMatchOrderPresenter) mPresenter).getDriverInfo();
    }

    public void onEventMainThread(CallPhoneNumberEntity entity) {
        // The row's call button posts the number.
        CommonUtil.callNumber(entity.phoneNumber, mActivity);
    }

    @Override
    public void responseGetDriverInfo(DriverInfoEntity driverInfoEntity) {
        hideLoadingDialog();
        // A null reply keeps any earlier driver info but still opens the verification dialog.
        if (driverInfoEntity != null) {
            this.driverInfoEntity = driverInfoEntity;
        }

        // Only status 1 lets the order open, so a status of 0 or a null reply goes to
        // showVerifyDialog.
        if (driverInfoEntity == null || driverInfoEntity.status != 1) {
            showVerifyDialog();
        } else {
            Intent intent = getIntent(OrderDetailActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from reaching this finished activity.
        EventBus.getDefault().unregister(this);
    }

    public void showVerifyDialog() {
        ConfirmVerifyDialog confirmDialog = new ConfirmVerifyDialog(mActivity);
        confirmDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                Intent intent = null;
                // With no driver info or no validate value, the first verification step opens
                // without extras.
                if (driverInfoEntity == null || driverInfoEntity.validate == null) {
                    intent = getIntent(VerifyDriverDetail1Activity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    return;
                }

                // Drivers that pass verifyUserStatus go to the profile, and all others go to the
                // first verification step.
                boolean verify = CommonUtil.verifyUserStatus(driverInfoEntity);
                if (!verify) {
                    intent = getIntent(VerifyDriverDetail1Activity.class);
                } else {
                    intent = getIntent(UserProfileActivity.class);
                }
                if (intent != null) {
                    // Extras are added only for a non-empty driver id, and type 2 and the driver
                    // object travel with it.
                    if (!StringUtil.isNullOrEmpty(driverInfoEntity.id)) {
                        intent.putExtra("id", driverInfoEntity.id);
                        intent.putExtra("type", 2);
                        intent.putExtra("driver", driverInfoEntity);
                    }
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        confirmDialog.show();
    }
}
