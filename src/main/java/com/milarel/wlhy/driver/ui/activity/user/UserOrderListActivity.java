/*
 * Shows two independently paged lists on one screen: delivery orders, filtered by a JSON status
 * string and loaded through the presenter's getOrderList, and bulletin orders, filtered by a
 * second status string and loaded through getBulletinList. Each list keeps its own page index,
 * page size and load-more flag. A tab change, pull-to-refresh or return from a detail screen
 * resets that list to page 1 and replaces its adapter, while load-more moves to the next page and
 * appends. The presenter answers through setAdapter/loadMore, setAdapter2/loadMore2 and
 * responseGetCarryCount, the last filling a monthly count and total for a month picked in a
 * year-month dialog. EventBus events, received only between onResume and onPause, open detail
 * screens or dial a number.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.BulletinOrderEntity;
import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.eventbus.CallPhoneNumberEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserDeliveryOrderListPresenter;
import com.milarel.wlhy.driver.ui.activity.OrderDetailActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.holder.FindDeliveryOrderListHolder;
import com.milarel.wlhy.driver.ui.holder.UserBulletinListHolder;
import com.milarel.wlhy.driver.ui.viewInterface.IUserDeliveryListView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.DateUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

/**
 * 类名 UserOrderListActivity
 * 描述 我的发运单
 */


public class UserOrderListActivity extends BaseActivity implements IUserDeliveryListView, BGARefreshLayout.BGARefreshLayoutDelegate, OnDateSetListener {
    /**
     * Refresh layout of the delivery list; the delegate callbacks tell it apart from
     * refreshLayout2 only by view id.
     */
    @BindView(R.id.delivery_order_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.user_order_listview)
    RecyclerView lvOrderList;
    private LinearLayoutManager mLayoutManager;
    /**
     * Replaced with a new adapter on every first-page result; loadMore appends to it and reports
     * an error while it is still null.
     */
    private BaseRecyclerAdapter listAdapter;

    //region 页面参数
    private int pageIndex = 1;
    /**
     * Also the end-of-data threshold: a page with fewer rows than this, e.g. 13 of 20, marks the
     * list as exhausted.
     */
    private int pageSize = 20;
    //endregion
    //region 数据参数
    private boolean isLoadEnable = true;
    /**
     * JSON filter sent with every delivery-list request, such as {"status":0}; set in BindView
     * before the first load and rebuilt by changeOrderStatus.
     */
    private String status;
    /**
     * Same kind of JSON filter for the bulletin list, rebuilt by changeOrderStatus2.
     */
    private String status2;
    //endregion

    @OnClick({R.id.back_btn, R.id.user_delivery_order_tab1, R.id.user_delivery_order_tab2, R.id.user_delivery_order_tab3,
            R.id.order_list_carry_date, R.id.user_bulletin_order_tab1, R.id.user_bulletin_order_tab2, R.id.user_bulletin_order_tab3,
            R.id.user_bulletin_order_tab4, R.id.user_delivery_order_tab4, R.id.user_bulletin_order_tab5})
    public void click(View v) {
        // Delivery tabs map to indexes 0, 1, 4 and -1 (tab3); bulletin tabs map to 1, 2, 4 (tab3),
        // 5 and -1 (tab4).
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_delivery_order_tab1:
                changeOrderStatus(0);
                break;
            case R.id.user_delivery_order_tab2:
                changeOrderStatus(1);
                break;
            case R.id.user_delivery_order_tab4:
                changeOrderStatus(4);
                break;
            case R.id.user_delivery_order_tab3:
                changeOrderStatus(-1);
                break;
            case R.id.user_bulletin_order_tab1:
                changeOrderStatus2(1);
                break;
            case R.id.user_bulletin_order_tab2:
                changeOrderStatus2(2);
                break;
            case R.id.user_bulletin_order_tab3:
                changeOrderStatus2(4);
                break;
            case R.id.user_bulletin_order_tab5:
                changeOrderStatus2(5);
                break;
            case R.id.order_list_carry_date:
                showSelectTimeDialog();
                break;
            case R.id.user_bulletin_order_tab4:
                changeOrderStatus2(-1);
                break;
        }
    }

    //region 日期选择对话框
    private TimePickerDialog timePickerDialog;

    /**
     * The dialog is built once and reused, so its range of 365 days back up to now is fixed when
     * it is first built and is not moved on later shows.
     */
    public void showSelectTimeDialog() {
        if (timePickerDialog == null) {
            TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
            builder.setCallBack(UserOrderListActivity.this)
                    .setType(Type.YEAR_MONTH)
                    .setCyclic(false)
                    .setTitleStringId("选择装货日期")
                    .setMinMillseconds(DateUtil.getBeforeAfterDate(new Date(), -365).getTime())
                    .setMaxMillseconds(System.currentTimeMillis())
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.blue_19))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                    .setThemeColor(getResources().getColor(R.color.blue_19));
            timePickerDialog = builder.build();
        }
        timePickerDialog.show(getSupportFragmentManager(), "选择装货日期");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
        // The loading dialog opened here is closed in responseGetCarryCount.
        showLoadingDialog();
        // The picked instant is reduced to a yyyy-MM string, so only year and month reach the
        // presenter.
        getCarryCount(DateUtil.toPattern(new Date(millSeconds), "yyyy-MM"));
    }

    //endregion
    //region 修改订单状态
    private void changeOrderStatus(int index) {
        // All four tabs are re-enabled, then only the selected one is disabled, so the disabled
        // tab marks the current filter.
        btnTab1.setEnabled(true);
        btnTab2.setEnabled(true);
        btnTab3.setEnabled(true);
        btnTab4.setEnabled(true);
        // The carry-count panel is hidden first and shown again only for index 1.
        rellayCarryCount.setVisibility(View.GONE);
        // Any index other than 0, 1 or 4, such as -1, falls to the last branch and selects tab3.
        if (index == 0)
            btnTab1.setEnabled(false);
        else if (index == 1) {
            btnTab2.setEnabled(false);
            rellayCarryCount.setVisibility(View.VISIBLE);
        } else if (index == 4)
            btnTab4.setEnabled(false);
        else
            btnTab3.setEnabled(false);
        // Index 4, for example, yields {"status":4}.
        status = "{\"status\":" + index + "}";
        // Paging is reset so the response replaces the list instead of appending to it.
        isLoadEnable = true;
        pageIndex = 1;
        ((UserDeliveryOrderListPresenter) mPresenter).getOrderList(pageIndex, pageSize, true, status);
    }

    /**
     * Five bulletin tabs follow the same pattern; any index other than 1, 2, 4 or 5 selects tab4.
     */
    private void changeOrderStatus2(int index) {
        btnBulletinTab1.setEnabled(true);
        btnBulletinTab2.setEnabled(true);
        btnBulletinTab3.setEnabled(true);
        btnBulletinTab4.setEnabled(true);
        btnBulletinTab5.setEnabled(true);
        if (index == 1)
            btnBulletinTab1.setEnabled(false);
        else if (index == 2)
            btnBulletinTab2.setEnabled(false);
        else if (index == 4)
            btnBulletinTab3.setEnabled(false);
        else if (index == 5)
            btnBulletinTab5.setEnabled(false);
        else
            btnBulletinTab4.setEnabled(false);
        // Must be set before initOrderList2, which sends status2 with the request.
        status2 = "{\"status\":" + index + "}";
        initOrderList2();
    }

    //endregion
    //region 创建presenter
    @Override
    public BasePresenter getPresenter() {
        // Every call site casts mPresenter to UserDeliveryOrderListPresenter, so the type returned
        // here must stay that class.
        return new UserDeliveryOrderListPresenter();
    }
    //endregion

    //region 绑定界面
    @Override
    public void BindView(Bundle bundle) {
        // Both recycler views get their own vertical layout manager.
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(mLayoutManager);
        // This activity is the delegate of both refresh layouts, which is why its callbacks branch
        // on layout id.
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mActivity, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        mLayoutManager2 = new LinearLayoutManager(mActivity);
        mLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList2.setLayoutManager(mLayoutManager2);
        refreshLayout2.setDelegate(this);
        refreshLayout2.setRefreshViewHolder(new BGANormalRefreshViewHolder(mActivity, true));
        refreshLayout2.setIsShowLoadingMoreView(true);
        // The initial state matches delivery tab 0 and bulletin status 1 without going through
        // changeOrderStatus, so the carry-count panel keeps whatever visibility the layout gives
        // it.
        btnTab1.setEnabled(false);
        status = "{\"status\":0}";
        status2 = "{\"status\":1}";
        // Both status strings are assigned above because the two loads send them.
        initOrderList2();
        initOrderList();
        // Requests the current month's totals at start; no loading dialog is shown here, but the
        // response handler still hides one.
        getCarryCount(DateUtil.getNowString("yyyy-MM"));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_delivery_order_list;
    }
    //endregion

    //region 获取订单列表
    private void initOrderList() {
        // Same reset as changeOrderStatus but keeps the current status; used by refresh and by
        // returning from a detail screen.
        isLoadEnable = true;
        pageIndex = 1;
        ((UserDeliveryOrderListPresenter) mPresenter).getOrderList(pageIndex, pageSize, true, status);
    }

    private void getCarryCount(String month) {
        // The label shows the month followed by "  >".
        tvCarryDate.setText(month + "  >");
        ((UserDeliveryOrderListPresenter) mPresenter).getCarryCount(month);
    }

    //endregion
    //region 刷新事件
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Only refreshLayout2's id routes to the bulletin list; any other layout reloads the
        // delivery list.
        if (refreshLayout.getId() == R.id.delivery_order_list_refreshlayout2)
            initOrderList2();
        else
            initOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The return value reports whether a load was started; false is returned once that list's
        // load-more flag is off.
        if (refreshLayout.getId() == R.id.delivery_order_list_refreshlayout2) {
            if (isLoadEnable2) {
                // The page advances before the request, so after the first page the next request
                // asks for page 2.
                pageIndex2++;
                ((UserDeliveryOrderListPresenter) mPresenter).getBulletinList(pageIndex2, pageSize2, false, status2);
                return true;
            }
        } else {
            if (isLoadEnable) {
                pageIndex++;
                ((UserDeliveryOrderListPresenter) mPresenter).getOrderList(pageIndex, pageSize, false, status);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(ResponseListEntity<DeliveryOrderEntity> orderListEntity) {
        // Refreshing is ended before the checks so the indicator also stops on the error path.
        refreshLayout.endRefreshing();
        // A missing view, result or row list turns load-more off until the next reset turns it
        // back on.
        if (lvOrderList == null || orderListEntity == null || orderListEntity.rows == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable = false;
            return;
        }
        // A new adapter discards any earlier pages and starts from these rows.
        listAdapter = new BaseRecyclerAdapter<>(orderListEntity.rows, R.layout.adapter_find_delivery_order_list, FindDeliveryOrderListHolder.class);
        lvOrderList.setAdapter(listAdapter);
        // A full page of exactly 20 rows leaves loading on; the next page, even if empty, then has
        // fewer than 20 rows and turns it off.
        if (orderListEntity.rows.size() < pageSize)
            isLoadEnable = false;
    }

    @Override
    public void loadMore(ResponseListEntity<DeliveryOrderEntity> orderListEntity) {
        // Ends the load-more indicator before any check, as setAdapter does for refreshing.
        refreshLayout.endLoadingMore();
        // A load-more response can arrive before any first page succeeded, leaving listAdapter
        // null.
        if (lvOrderList == null || orderListEntity == null || orderListEntity.rows == null || listAdapter == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable = false;
            return;
        }
        // Appends the new page to the existing rows rather than replacing them.
        listAdapter.addAll(orderListEntity.rows);
        if (orderListEntity.rows.size() < pageSize)
            isLoadEnable = false;
    }

    //endregion
    //region 公告单列表
    @BindView(R.id.delivery_order_list_refreshlayout2)
    public BGARefreshLayout refreshLayout2;
    @BindView(R.id.delivery_order_list_listview2)
    public RecyclerView lvOrderList2;
    /**
     * Bulletin-list counterpart of listAdapter, replaced on each first page and appended to by
     * loadMore2.
     */
    private BaseRecyclerAdapter listAdapter2;
    private LinearLayoutManager mLayoutManager2;
    /**
     * Bulletin paging state is kept apart from the delivery list's, so both lists page
     * independently.
     */
    private int pageIndex2 = 1;
    private int pageSize2 = 20;
    private boolean isLoadEnable2 = true;
    @BindView(R.id.order_list_carry_date)
    public TextView tvCarryDate;
    @BindView(R.id.order_list_carry_count)
    public TextView tvCarryCount;
    /**
     * Panel holding the monthly count; changeOrderStatus shows it only for delivery index 1.
     */
    @BindView(R.id.order_list_carry_count_rellay)
    public RelativeLayout rellayCarryCount;
    @BindView(R.id.user_bulletin_order_tab1)
    public TextView btnBulletinTab1;
    @BindView(R.id.user_bulletin_order_tab2)
    public TextView btnBulletinTab2;
    @BindView(R.id.user_bulletin_order_tab3)
    public TextView btnBulletinTab3;
    @BindView(R.id.user_bulletin_order_tab4)
    public TextView btnBulletinTab4;
    @BindView(R.id.user_bulletin_order_tab5)
    public TextView btnBulletinTab5;
    @BindView(R.id.user_order_linlay1)
    public LinearLayout linlayOrder1;
    @BindView(R.id.user_order_linlay2)
    public LinearLayout linlayOrder2;

    @BindView(R.id.user_delivery_order_tab1)
    public TextView btnTab1;
    @BindView(R.id.user_delivery_order_tab2)
    public TextView btnTab2;
    @BindView(R.id.user_delivery_order_tab3)
    public TextView btnTab3;
    @BindView(R.id.user_delivery_order_tab4)
    public TextView btnTab4;


    /**
     * Resets bulletin paging and asks for page 1 with the current status2.
     */
    private void initOrderList2() {
        isLoadEnable2 = true;
        pageIndex2 = 1;
        ((UserDeliveryOrderListPresenter) mPresenter).getBulletinList(pageIndex2, pageSize2, true, status2);
    }

    @Override
    public void setAdapter2(ResponseEntity<ResponseListEntity<BulletinOrderEntity>> result) {
        // Ends the bulletin refresh indicator before any check, so it also stops on the error
        // path.
        refreshLayout2.endRefreshing();
        // Bulletin results come wrapped in one more ResponseEntity layer, so rows are read from
        // result.results.rows.
        if (result == null || result.results == null || result.results.rows == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable2 = false;
            return;
        }
        List<BulletinOrderEntity> orderListEntity = result.results.rows;
        listAdapter2 = new BaseRecyclerAdapter<>(orderListEntity, R.layout.adapter_user_bulltin_list, UserBulletinListHolder.class);
        lvOrderList2.setAdapter(listAdapter2);
        // As in setAdapter, fewer rows than pageSize2 marks the last page.
        if (orderListEntity.size() < pageSize2)
            isLoadEnable2 = false;
    }

    @Override
    public void loadMore2(ResponseEntity<ResponseListEntity<BulletinOrderEntity>> result) {
        // Ends the bulletin load-more indicator before the checks.
        refreshLayout2.endLoadingMore();
        if (result == null || result.results == null || result.results.rows == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable2 = false;
            return;
        }
        // Rows come from the same nested results layer as in setAdapter2.
        List<BulletinOrderEntity> orderListEntity = result.results.rows;
        listAdapter2.addAll(orderListEntity);
        if (orderListEntity.size() < pageSize2)
            isLoadEnable2 = false;
    }

    //endregion
    //region 广播
    public void onEventMainThread(CallPhoneNumberEntity entity) {
        // Dials the number carried by the event through CommonUtil.
        CommonUtil.callNumber(entity.phoneNumber, mActivity);
    }

    @Override
    public void responseGetCarryCount(ResponseEntity<DeliveryOrderEntity> results) {
        // Hides the loading dialog on every response, including the initial request in BindView
        // that never opened one.
        hideLoadingDialog();
        if (results != null && results.results != null) {
            DeliveryOrderEntity deliveryOrderEntity = results.results;
            // Shows the response's carryCount and totalPrice joined straight into the label text.
            tvCarryCount.setText("运单数" + deliveryOrderEntity.carryCount + "交易总额" + deliveryOrderEntity.totalPrice);
        } else
            tvCarryCount.setText("运单数0，交易总额0");
    }

    public void onEventMainThread(final DeliveryOrderEntity orderEntity) {
        // Request code 200 makes onActivityResult reload the delivery list once the detail screen
        // returns.
        Intent intent = getIntent(OrderDetailActivity.class);
        intent.putExtra("orderId", orderEntity.id);
        startActivityForResult(intent, 200);
    }

    public void onEventMainThread(final BulletinOrderEntity entity) {
        // Request code 100 makes onActivityResult reload the bulletin list once the detail screen
        // returns.
        Intent intent = getIntent(BulletinOrderDetailActivity.class);
        intent.putExtra("orderId", entity.id);
        startActivityForResult(intent, 100);
    }

    //endregion
    //region 生命周期
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The matching list is reloaded from page 1 whatever resultCode the detail screen returns.
        if (requestCode == 100)
            initOrderList2();
        else if (requestCode == 200)
            initOrderList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits event delivery to while the screen
        // is in the foreground; the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
    //endregion
}
