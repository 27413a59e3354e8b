/*
 * Lists the driver's complaints in two tabs, with pull-to-refresh and paging. showTab selects a
 * tab, bumps requestTag and restarts the refresh. The refresh delegate then clears the adapter and
 * calls loadData, and load-more calls loadData again while the adapter allows it. Both response
 * callbacks act only when the tag matches the current requestTag, so results from an abandoned tab
 * or refresh are ignored.
 */
package com.milarel.wlhy.driver.ui.activity.complain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyListCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.FooterRecyclerAdapter;
import com.milarel.wlhy.driver.ui.decoration.OrderListDecoration;
import com.milarel.wlhy.driver.ui.holder.ComplaintListHolder;
import com.milarel.wlhy.driver.util.CommonUtil;

import java.util.List;

/**
 * 投诉列表
 */
public class ComplainListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,MyCallBackListener {
    @BindView(R.id.delivery_order_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.delivery_order_list_listview)
    public RecyclerView lvOrderList;
    @BindView(R.id.order_section1)
    TextView orderSection1;
    @BindView(R.id.order_section2)
    TextView orderSection2;

    /**
     * Tab shown at start; if it is never set it is 0, the first tab.
     */
    public int initIndex;

    private FooterRecyclerAdapter adapter;

    private int index;
    private int pageSize = 10;
    /**
     * Incremented on every tab switch and passed to each request as its tag. It is 11 after the
     * first showTab in BindView, and a tap on the second tab makes it 12, so a late reply tagged
     * 11 is then dropped.
     */
    private int requestTag = 10;

    @Override
    public int getContentLayout() {
        return R.layout.activity_complaint_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(layoutManager);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);

        adapter = new FooterRecyclerAdapter(R.layout.adapter_complaint_cell, ComplaintListHolder.class);
        lvOrderList.setAdapter(adapter);
        lvOrderList.addItemDecoration(new OrderListDecoration());

        // Runs before the refresh starts, so index and requestTag are already set when loadData
        // first runs.
        showTab(initIndex);

        refreshLayout.beginRefreshing();
    }

    private void loadData() {
        // Tab 0 loads complaintHistory and any other index loads complaintCoverList. Both use the
        // current request tag and the same page size.
        if(index == 0)
            CommonUtil.getService().complaintHistory(adapter.getPageIndex(pageSize), pageSize)
                    .enqueue(new MyListCallback<>(requestTag, this));
        else
            CommonUtil.getService().complaintCoverList(adapter.getPageIndex(pageSize), pageSize)
                    .enqueue(new MyListCallback<>(requestTag, this));
    }

    public void showTab(int index) {
        // The active tab's label is disabled and the other is enabled. For index 1, section1
        // becomes enabled and section2 disabled.
        orderSection1.setEnabled(index != 0);
        orderSection2.setEnabled(index != 1);
        this.index = index;
        requestTag++;
        // Ending first lets beginRefreshing start anew even while a refresh is running, and the
        // new refresh clears the list and reloads.
        refreshLayout.endRefreshing();
        refreshLayout.beginRefreshing();
    }


    @OnClick({R.id.back_btn, R.id.order_section1, R.id.order_section2})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.order_section1:
                showTab(0);
                break;
            case R.id.order_section2:
                showTab(1);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The adapter is cleared before loading, so a refresh replaces the rows rather than
        // appending to them.
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false when loading is disabled tells the layout that no more data will be
        // fetched.
        if (adapter.isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void responseSuccess(int type, ResponseEntity response) {
        if (type == requestTag) {
            refreshLayout.endLoadingMore();
            refreshLayout.endRefreshing();
            // Assumes results is a ResponseListEntity whose rows list is non-null.
            ResponseListEntity responseEntity = (ResponseListEntity) response.results;
            List list = responseEntity.rows;
            // An empty page turns off further load-more; any non-empty page keeps it on.
            adapter.isLoadEnable = list.size() > 0;
            adapter.addAll(list);
        }
    }

    @Override
    public void responseFail(int type, String status, String massage) {
        // Failures only stop the spinners. The list keeps its current rows and no message is
        // shown.
        if (type != requestTag) return;
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();

    }
}
