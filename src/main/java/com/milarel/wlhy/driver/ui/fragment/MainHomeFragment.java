/*
 * Drives the driver's home tab: each time it becomes visible it reloads the demand feed, the
 * driver record and the unread-message count through HomeFragmentPresenter, and the presenter
 * answers through the IHomeFragmentView callbacks below. A refresh first fetches the driver's own
 * bulletins in responseUserDemand, then requests the nearby feed, and setAdapter2 merges both into
 * one freshly built adapter that loadMore2 later appends to. The pageIndex2 and isLoadEnable2
 * fields carry paging state between refresh, load-more and their callbacks, while dataChanged and
 * isFirst carry flags across lifecycle calls. Header taps open order, route, notification, scanner
 * and verification screens, and request codes 100 and 400 decide what is refetched on return.
 */
package com.milarel.wlhy.driver.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.entity.DemandBulletinEntity;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.HomeDemandNewsEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.RouteListEntity;
import com.milarel.wlhy.driver.db.entity.UserMessageCountEntitiy;
import com.milarel.wlhy.driver.db.eventbus.RefreshCompanyDetailEntity;
import com.milarel.wlhy.driver.db.eventbus.RefreshMainEntity;
import com.milarel.wlhy.driver.presenter.HomeFragmentPresenter;
import com.milarel.wlhy.driver.ui.activity.VerifyDriverDetail1Activity;
import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.milarel.wlhy.driver.ui.activity.shop.CheckQRCodeActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserNotificationActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserOrderListActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserRouteListActivity;
import com.milarel.wlhy.driver.ui.base.BaseFragment;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.holder.HomeDemandNewsHolder;
import com.milarel.wlhy.driver.ui.viewInterface.IHomeFragmentView;
import com.milarel.wlhy.driver.util.BtnClickUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MainHomeFragment extends BaseFragment<HomeFragmentPresenter> implements IHomeFragmentView, BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.delivery_order_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.delivery_order_list_refreshlayout2)
    public BGARefreshLayout refreshLayout2;
    @BindView(R.id.delivery_order_list_listview2)
    public RecyclerView lvOrderList2;
    @BindView(R.id.home_user_route_count) public TextView tvRouteCount;
    @BindView(R.id.home_delivery_order_count) public TextView tvOrderCount;
    @BindView(R.id.main_message_red_icon)
    public ImageView ivMessageRed;
    @BindView(R.id.delivery_order_verify_rellay)
    public RelativeLayout rellayVerify;
    @BindView(R.id.scan_btn)
    ImageView btnScan;

    private LinearLayoutManager mLayoutManager,mLayoutManager2;
    /**
     * pageIndex and pageSize are never changed in this class, so the first feed request made in
     * responseUserDemand always asks for page 1 of 20.
     */
    private int pageIndex = 1, pageSize = 20;
    private boolean isLoadEnable = true;
    /**
     * Paging state for the feed: pageIndex2 is the last page asked for, and isLoadEnable2 turns
     * false once a page returns fewer than pageSize2 rows or a response is malformed, which stops
     * further load-more.
     */
    private int pageIndex2 = 1, pageSize2 = 20;
    private boolean isLoadEnable2 = true;

    private BaseRecyclerAdapter listAdapter,listAdapter2;
    private List<DeliveryOrderEntity> orderList1 = new ArrayList<>(), orderList2 = new ArrayList<>();
    /**
     * The driver's own bulletins, replaced by responseUserDemand on each refresh; setAdapter2
     * places them ahead of the nearby feed rows.
     */
    private List<DemandBulletinEntity> orderList3 = new ArrayList<>();

    /**
     * Latest record from responseGetDriverInfo, passed on to the verification screen; it stays
     * null until that response arrives.
     */
    private DriverInfoEntity driverInfoEntity;

    /**
     * Set by a RefreshMainEntity event and consumed in onResume, so the feed reloads once when the
     * fragment next resumes.
     */
    private boolean dataChanged = false;//页面是否需要刷新

    @Override
    public HomeFragmentPresenter getPresenter() {
        return new HomeFragmentPresenter();
    }

    /**
     * Cleared by the first automatic opening of a bulletin in setAdapter2 or by the first onPause,
     * whichever comes first; after that the detail screen is never opened automatically.
     */
    private boolean isFirst = true;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.d("tag", "首页：" + isVisible);
        // Every time the tab becomes visible all three loads are reissued; nothing is cached
        // between visits.
        if (isVisible) {
            initOrderList2();
            getDriverInfo();
            mPresenter.getMessageCount();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home;
    }


    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; the onEvent methods below only receive
        // events while registered.
        EventBus.getDefault().register(this);

        ((AnimationDrawable) btnScan.getDrawable()).start();

        mLayoutManager2 = new LinearLayoutManager(mContext);
        mLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList2.setLayoutManager(mLayoutManager2);


        // Only refreshLayout2 gets this delegate and a header view, which is why both delegate
        // callbacks filter on its id.
        refreshLayout2.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder2 = new BGANormalRefreshViewHolder(mContext, true);
        refreshLayout2.setRefreshViewHolder(refreshViewHolder2);
        refreshLayout2.setIsShowLoadingMoreView(true);
    }

    public void getDriverInfo(){
        mPresenter.getDriverInfo();
    }

    //刷新首页需求列表
    private void initOrderList2() {
        // Paging is reset before the request so a pull-to-refresh after several load-more pages
        // starts again from page 1 with load-more enabled.
        isLoadEnable2 = true;
        pageIndex2 = 1;
        // Shows the refresh header; it is closed in setAdapter2, or in responseUserDemand when the
        // first request returns nothing.
        refreshLayout2.beginRefreshing();
        mPresenter.userDemandList();//先获取用户发布的需求条信息，然后getDemandNews
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (refreshLayout.getId() == R.id.delivery_order_list_refreshlayout2) {
            initOrderList2();
            return;
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (refreshLayout.getId() == R.id.delivery_order_list_refreshlayout2) {
            // The page number is bumped before the request and rolled back in loadMore2 on
            // failure, e.g. 2 becomes 3 and returns to 2 if the call fails. Returning true leaves
            // the loading-more view shown until loadMore2 calls endLoadingMore; false means no
            // further page is requested.
            if (isLoadEnable2) {
                pageIndex2++;
                mPresenter.getDemandNews(pageIndex2, pageSize2, false);//加载更多
                return true;
            }
            return false;
        }
        return false;
    }


    @OnClick({ R.id.home_delivery_order_count, R.id.home_user_route_count, R.id.notification_btn, R.id.scan_btn, R.id.delivery_order_verify_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.home_delivery_order_count:
                startActivity(getIntent(UserOrderListActivity.class));
                break;
            case R.id.home_user_route_count:
                // Code 100 makes onActivityResult reload the route list so the route count updates
                // on return; the verification screen below reuses 100 and so triggers the same
                // reload.
                startActivityForResult(getIntent(UserRouteListActivity.class), 100);
                break;
            case R.id.notification_btn:
                // The red dot is hidden at once; code 400 refetches the count on return so it
                // reappears if unread messages remain.
                ivMessageRed.setVisibility(View.GONE);
                startActivityForResult(getIntent(UserNotificationActivity.class), 400);
                break;
            case R.id.scan_btn:
                initPermission();
                break;
            case R.id.delivery_order_verify_btn:
                // The verification screen opens only when BtnClickUtil.isFastClick returns true;
                // the driver extra is null if responseGetDriverInfo has not arrived yet.
                if (BtnClickUtil.isFastClick()) {
                    Intent intent = getIntent(VerifyDriverDetail1Activity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("driver", driverInfoEntity);
                    startActivityForResult(intent, 100);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void setAdapter2(ResponseEntity<HomeDemandNewsEntity> entity) {
        // The header is closed before any check so it never stays spinning after an error.
        refreshLayout2.endRefreshing();

        if (entity == null) {
            ToastUtil.showToast("请求错误");
        } else if (entity.code.equals("10000")) {
            // A malformed body also disables load-more, so the list cannot page past a broken
            // first page.
            if (lvOrderList2 == null || entity == null || entity.results == null || entity.results.items == null || entity.results.items.rows == null) {
                ToastUtil.showToast("数据加载错误!");
                isLoadEnable2 = false;
                return;
            }
            // A raw list because it mixes DemandBulletinEntity items with feed rows; the first
            // item of each group gets a typeTitle that serves as its section heading.
            List orderList = new ArrayList<>();

            if (orderList3 != null && orderList3.size() > 0) {
                orderList3.get(0).typeTitle = "进行中的运单";
                orderList.addAll(orderList3);

                // Because isFirst also clears in onPause, the first ongoing bulletin is opened
                // automatically only if this response arrives before the fragment has ever paused.
                if (isFirst) {
                    isFirst = false;
                    Intent intent = getIntent(BulletinOrderDetailActivity.class);
                    intent.putExtra("orderId", ((DemandBulletinEntity) orderList.get(0)).id);
                    startActivity(intent);
                }

            }
            // These are the same objects just added to orderList, so setting homeStatus after the
            // copy still affects the items shown.
            for(int i=0;orderList3 != null && i<orderList3.size();i++){
                orderList3.get(i).homeStatus = 1;
            }

            if (entity.results.items.rows.size() > 0) {
                entity.results.items.rows.get(0).typeTitle = "附近货源";
                orderList.addAll(entity.results.items.rows);
            }

            // A new adapter replaces the old one on every refresh; loadMore2 appends to whichever
            // adapter this call built last.
            listAdapter2 = new BaseRecyclerAdapter<>(orderList, R.layout.adapter_home_demand_news, HomeDemandNewsHolder.class);
            listAdapter2.setTag(R.id.tag_first, 1);
            lvOrderList2.setAdapter(listAdapter2);

            tvOrderCount.setText(StringUtil.getOrderCountStr(entity.results.processCount));
            tvRouteCount.setText(StringUtil.getOrderCountStr(entity.results.addressCount));

            // Example: with pageSize2 at 20, a first page of 13 rows disables load-more, while
            // exactly 20 rows keeps it on and the next pull asks for page 2.
            if (entity.results.items.rows.size() < pageSize2) {
                isLoadEnable2 = false;
            }

        } else {
            ToastUtil.showToast(entity.message);
        }
    }

    @Override
    public void loadMore2(ResponseEntity<HomeDemandNewsEntity> entity) {
        // The loading-more state is always ended first, matching the true returned from
        // onBGARefreshLayoutBeginLoadingMore.
        refreshLayout2.endLoadingMore();
        if (entity == null) {
            // Rolls the page number back so the next load-more retries the same page.
            pageIndex2--;
            ToastUtil.showToast("请求错误");
        } else if (entity.code.equals("10000")) {
            if (lvOrderList2 == null || entity == null || entity.results == null || entity.results.items == null || entity.results.items.rows == null) {
                ToastUtil.showToast("数据加载错误!");
                isLoadEnable2 = false;
                return;
            }
            // Rows are appended after the bulletins and earlier pages in the adapter built by
            // setAdapter2, with no check for duplicates.
            listAdapter2.addAll(entity.results.items.rows);

            if (entity.results.items.rows.size() < pageSize2) {
                isLoadEnable2 = false;
            }

        } else {
            pageIndex2--;
            ToastUtil.showToast(entity.message);
        }
    }

    @Override
    public void responseGetRouteList(List<RouteListEntity> entity) {
        hideLoadingDialog();
        if (entity == null) {
            return;
        }
        // The route count is the size of the returned list, so an empty list shows a count of
        // zero.
        tvRouteCount.setText(StringUtil.getOrderCountStr(entity.size()));
    }

    @Override
    public void responseGetMessageCount(ResponseEntity<UserMessageCountEntitiy> entity) {
        hideLoadingDialog();
        if (entity == null) {
            ToastUtil.showToast("请求错误");
        } else if (entity.code.equals("10000")) {
            if (entity.results.count > 0) {
                ivMessageRed.setVisibility(View.VISIBLE);
            } else {
                ivMessageRed.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showToast(entity.message);
        }
    }

    @Override
    public void responseGetDriverInfo(DriverInfoEntity entity) {
        hideLoadingDialog();
        if (entity != null) {
            driverInfoEntity = entity;
            // Only status 1 hides the verification banner; any other value shows it.
            if(entity.status == 1){
                rellayVerify.setVisibility(View.GONE);
            }else{
                rellayVerify.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void responseUserDemand(ResponseEntity entity) {
        // With no data the feed request is skipped and only the header is closed, so the list
        // keeps its previous contents.
        if(entity == null || entity.results == null){
            refreshLayout2.endRefreshing();
        }else{
            // The results are cast to a ResponseListEntity of bulletins; a body of another type
            // would throw ClassCastException here.
            orderList3 = ((ResponseListEntity<DemandBulletinEntity>)entity.results).rows;
            // The final true marks this as a refresh, the counterpart of the false passed when
            // loading more.
            mPresenter.getDemandNews(pageIndex, pageSize, true);
        }
    }

    /**
     * Runs for each RefreshCompanyDetailEntity posted while registered; it only shows the red dot
     * and does not fetch the count.
     */
    public void onEvent(RefreshCompanyDetailEntity event) {
        ivMessageRed.setVisibility(View.VISIBLE);
    }

    /**
     * Only records the change; the reload itself waits for onResume.
     */
    public void onEvent(RefreshMainEntity event) {
        dataChanged = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 100 comes back from the route list and verification screens and 400 from notifications;
        // any other code, including none from the scanner, does nothing here.
        if (requestCode == 100) {
            mPresenter.getRouteList();
        } else if (requestCode == 400) {
            mPresenter.getMessageCount();
        }
    }

    @Override
    public void onResume() {
        Log.d("tag","resume");
        // The flag is cleared after the reload starts, so several events received while away cause
        // a single refresh.
        if(dataChanged){//如果需要刷新
            initOrderList2();
            dataChanged = false;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("tag","pause");
        isFirst = false;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in BindView so the bus no longer holds this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //扫扫
    private void initPermission() {
        // When camera permission is missing this only asks for it with request code 1 and returns;
        // the scanner opens on a later tap once permission is granted.
        if ((ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA))
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    1);
        } else {
            Intent intent = getIntent(CheckQRCodeActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    /**
     * Returns true and shows explainDialog when the platform reports that a rationale should be
     * shown; otherwise returns false without showing anything.
     */
    private boolean shouldRequest() {
        // Should we show an explanation?
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.CAMERA)) {
            // Show an explanation to the user *asynchronously* -- don't block
            // this thread waiting for the user's response! After the user
            // sees the explanation, try again to request the permission.
            explainDialog();
            return true;
        }
        return false;
    }

    /**
     * Confirming asks for the camera permission again with the same request code 1; cancel just
     * closes the dialog.
     */
    private void explainDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage("应用需要获取您的相机权限,是否授权？")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(getActivity(),
                                        new String[]{Manifest.permission.CAMERA},
                                        1);
                            }
                        })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }
}
