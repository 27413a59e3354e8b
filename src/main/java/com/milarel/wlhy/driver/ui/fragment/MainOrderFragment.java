/*
 * Switches between the embedded home fragment and a paged waybill list. The list loads only while
 * this tab is visible and sub-tab 1 is shown. Visibility arrives through onFragmentVisibleChange
 * and is kept in tabVisible, which showTab also reads, so either call order ends with the right
 * child visible. Every reload goes through initOrderList with the current status filter; a pull, a
 * status button, a visibility change or an EventBus string can start one. Answers return through
 * responseSuccess, which rebuilds or extends the adapter.
 */
package com.milarel.wlhy.driver.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.BulletinOrderEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyListCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseFragment;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.holder.UserBulletinListHolder;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 订单 tab. Sub-tab 0 hosts the home page (MainHomeFragment), sub-tab 1 lists the driver's
 * waybills by status (运输中, 待审核, 待支付, 已支付, 已取消), 20 per page. MainFragmentAdapter sets
 * initIndex before the view exists and calls showTab afterwards. Request tags: 10 = first page,
 * 11 = next page.
 */
public class MainOrderFragment extends BaseFragment implements MyCallBackListener, BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {

    /**
     * The sub-tab shown first.
     */
    public int initIndex;

    private TextView btnSection1;
    private TextView btnSection2;
    private View flHome;
    private View llWaybill;
    /**
     * Status buttons in screen order; index i is the tab argument that changeStatus receives for
     * that button.
     */
    private TextView[] btnStatus;
    private BGARefreshLayout refreshLayout;
    private RecyclerView lvOrderList;
    private TextView tvEmpty;
    private BaseRecyclerAdapter<BulletinOrderEntity> listAdapter;
    private MainHomeFragment homeFragment;

    /**
     * The sub-tab actually shown. It changes only when showTab runs with the views present, while
     * initIndex can change before that.
     */
    private int currentIndex;
    /**
     * The last visibility reported for this tab, false until the first report.
     */
    private boolean tabVisible;
    /**
     * The filter sent as is to myOrderList. It starts at status 1, which matches the first status
     * button starting disabled.
     */
    private String status = "{\"status\":1}";
    /**
     * The 1-based page number of the latest request.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Cleared by a short page or by a failure, which stops load-more until the next initOrderList.
     */
    private boolean isLoadEnable = true;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_main_order;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // The views are looked up in onViewCreated: BindView runs before the fragment holds its
        // root view.
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the subscription lasts exactly as
        // long as the view.
        EventBus.getDefault().register(this);
        btnSection1 = view.findViewById(R.id.order_section1);
        btnSection2 = view.findViewById(R.id.order_section2);
        flHome = view.findViewById(R.id.fl_order_content);
        llWaybill = view.findViewById(R.id.user_order_linlay2);
        // tab5 is at index 3 and tab4 at index 4, the same order onClick uses when it calls
        // changeStatus.
        btnStatus = new TextView[]{(TextView) view.findViewById(R.id.user_bulletin_order_tab1),
                (TextView) view.findViewById(R.id.user_bulletin_order_tab2),
                (TextView) view.findViewById(R.id.user_bulletin_order_tab3),
                (TextView) view.findViewById(R.id.user_bulletin_order_tab5),
                (TextView) view.findViewById(R.id.user_bulletin_order_tab4)};
        refreshLayout = view.findViewById(R.id.delivery_order_list_refreshlayout2);
        lvOrderList = view.findViewById(R.id.delivery_order_list_listview2);
        tvEmpty = view.findViewById(R.id.tv_empty);

        btnSection1.setOnClickListener(this);
        btnSection2.setOnClickListener(this);
        for (TextView btn : btnStatus) {
            btn.setOnClickListener(this);
        }
        // Status 1 is the default filter, so its button starts disabled as the selected one.
        btnStatus[0].setEnabled(false);
        lvOrderList.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setDelegate(this);
        // The true argument turns on loading more at the end of the list, which leads to
        // onBGARefreshLayoutBeginLoadingMore.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        refreshLayout.setIsShowLoadingMoreView(true);

        // The home page loads when it is told it is visible, which is forwarded from this tab.
        homeFragment = (MainHomeFragment) getChildFragmentManager().findFragmentById(R.id.fl_order_content);
        // A child restored by the child fragment manager is reused; only a new one is added, and
        // it starts marked as hidden.
        if (homeFragment == null) {
            homeFragment = new MainHomeFragment();
            homeFragment.setUserVisibleHint(false);
            getChildFragmentManager().beginTransaction().add(R.id.fl_order_content, homeFragment).commit();
        }
        // Applies any index set before the view existed. It sends a list request only if
        // visibility was already reported as true.
        showTab(initIndex);
        // Calls onFragmentVisibleChange when this tab is already the current one.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Shows sub-tab 0 (home) or 1 (waybills); before the view exists it only sets initIndex.
     */
    public void showTab(int index) {
        initIndex = index;
        // Before onViewCreated the views are null, so only initIndex is kept, and onViewCreated
        // applies it later.
        if (btnSection1 == null) return;
        currentIndex = index;
        // The disabled button marks the current sub-tab.
        btnSection1.setEnabled(index != 0);
        btnSection2.setEnabled(index != 1);
        flHome.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        llWaybill.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        // The home fragment counts as visible only when this tab is visible and sub-tab 0 is
        // chosen; e.g. tabVisible false with index 0 gives false.
        homeFragment.setUserVisibleHint(tabVisible && index == 0);
        if (tabVisible && index == 1) {
            initOrderList();
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        tabVisible = isVisible;
        // A change reported before onViewCreated is only recorded, and showTab uses it later.
        if (homeFragment == null) return;
        homeFragment.setUserVisibleHint(isVisible && currentIndex == 0);
        if (isVisible && currentIndex == 1) {
            initOrderList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_section1:
                showTab(0);
                break;
            case R.id.order_section2:
                showTab(1);
                break;
            case R.id.user_bulletin_order_tab1:
                changeStatus(0, 1);
                break;
            case R.id.user_bulletin_order_tab2:
                changeStatus(1, 2);
                break;
            case R.id.user_bulletin_order_tab3:
                changeStatus(2, 4);
                break;
            case R.id.user_bulletin_order_tab5:
                changeStatus(3, 5);
                break;
            case R.id.user_bulletin_order_tab4:
                // The five buttons send 1, 2, 4, 5 and -1; no button sends 3.
                changeStatus(4, -1);
                break;
        }
    }

    private void changeStatus(int tab, int statusCode) {
        for (int i = 0; i < btnStatus.length; i++) {
            btnStatus[i].setEnabled(i != tab);
        }
        // Builds the filter by hand; e.g. statusCode 4 gives {"status":4}.
        status = "{\"status\":" + statusCode + "}";
        initOrderList();
    }

    private void initOrderList() {
        // Resets paging first, so a new filter or a pull always starts at page 1 with load-more
        // allowed again.
        isLoadEnable = true;
        pageIndex = 1;
        CommonUtil.getService().myOrderList(status, pageIndex, pageSize)
                .enqueue(new MyListCallback<ResponseListEntity<BulletinOrderEntity>>(10, this));
    }

    /**
     * ReceiveGoodsActivity posts "order_assigned_text" after loading: the list shows the new status.
     */
    public void onEventMainThread(String event) {
        if ("order_assigned_text".equals(event)) {
            initOrderList();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isLoadEnable) {
            // The page number moves forward before the answer arrives. A failure leaves it as is
            // but clears isLoadEnable, so no further page is requested until a reload.
            pageIndex++;
            CommonUtil.getService().myOrderList(status, pageIndex, pageSize)
                    .enqueue(new MyListCallback<ResponseListEntity<BulletinOrderEntity>>(11, this));
            // True tells the layout that more rows are loading; false tells it there is nothing
            // more to load.
            return true;
        }
        return false;
    }

    @Override
    public void responseSuccess(int tag, ResponseEntity entity) {
        // Both indicators are ended whichever request answered.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        // results is read as the order list entity that tags 10 and 11 request.
        List<BulletinOrderEntity> rows = ((ResponseListEntity<BulletinOrderEntity>) entity.results).rows;
        if (tag == 10) {
            // Tag 10 replaces the adapter, so rows from an earlier filter disappear; tag 11 adds
            // rows to the current adapter.
            listAdapter = new BaseRecyclerAdapter<>(rows, R.layout.adapter_user_bulltin_list, UserBulletinListHolder.class);
            lvOrderList.setAdapter(listAdapter);
        } else if (listAdapter != null) {
            listAdapter.addAll(rows);
        }
        // A page shorter than pageSize is the last one.
        if (rows.size() < pageSize) {
            isLoadEnable = false;
        }
        // The empty text shows when there is no adapter yet or it holds no rows, e.g. a first page
        // of 0 rows.
        tvEmpty.setVisibility(listAdapter == null || listAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void responseFail(int tag, String code, String message) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        // A failure also stops load-more until the next reload.
        isLoadEnable = false;
        ToastUtil.showToast(message);
    }
}
