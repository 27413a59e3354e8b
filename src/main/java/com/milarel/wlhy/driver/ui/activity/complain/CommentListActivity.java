/*
 * Shows a paged, pull-to-refresh list with three tabs, each tab fetching a different list from the
 * service returned by CommonUtil.getService(). A tab can be chosen by a click, by initIndex at
 * start or by a posted BulletinOrderEntity event; choosing one swaps in a fresh adapter and
 * restarts the refresh. BGARefreshLayout's refresh and load-more callbacks then call loadData, and
 * its callback hands the rows to responseSuccess. The index field is shared state: it picks the
 * request in loadData and the only request code responseSuccess will accept, so replies for a tab
 * no longer shown are dropped.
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
import com.milarel.wlhy.driver.db.entity.BulletinOrderEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyListCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.FooterRecyclerAdapter;
import com.milarel.wlhy.driver.ui.holder.CommentBulletinListHolder;
import com.milarel.wlhy.driver.ui.holder.CommentListHolder;
import com.milarel.wlhy.driver.ui.holder.ComplaintListHolder;
import com.milarel.wlhy.driver.util.CommonUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CommentListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {
    @BindView(R.id.order_section1)
    TextView orderSection1;
    @BindView(R.id.order_section2)
    TextView orderSection2;
    @BindView(R.id.order_section3)
    TextView orderSection3;
    @BindView(R.id.delivery_order_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.delivery_order_list_listview)
    public RecyclerView lvOrderList;
    /**
     * Tab shown first when BindView runs; it is 0 unless it is set before then.
     */
    public int initIndex;
    private FooterRecyclerAdapter adapter;
    /**
     * Current tab; 0 and 1 pick their own lists, and any other value falls into the order-list
     * branch of loadData.
     */
    private int index;
    /**
     * Rows requested per page, also passed to the adapter so it can work out which page to ask for
     * next.
     */
    private int pageSize = 10;

    @Override
    public BasePresenter getPresenter() {
        // No presenter; every request goes straight through the service from CommonUtil.
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_comment_list;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registration is needed for onEvent to be called; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(linearLayoutManager);
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);

        // Placeholder adapter; showTab just below replaces it with the row layout for the chosen
        // tab.
        adapter = new FooterRecyclerAdapter<>(R.layout.adapter_complaint_cell, ComplaintListHolder.class);
        lvOrderList.setAdapter(adapter);
        showTab(initIndex);
        refreshLayout.beginRefreshing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this for any posted BulletinOrderEntity, which switches to tab 2 and reloads
     * it.
     */
    public void onEvent(BulletinOrderEntity order) {
        showTab(2);
    }

    /**
     * Tab 0 uses request code 10, tab 1 uses 12 and tab 2 uses 11. responseSuccess only accepts
     * the code of the current tab.
     */
    private void loadData() {
        if (index == 0) {
            CommonUtil.getService().evaluateList(adapter.getPageIndex(pageSize), pageSize)
                    .enqueue(new MyListCallback<>(10, this));
        } else if (index == 1) {
            CommonUtil.getService().evaluatePublishList(adapter.getPageIndex(pageSize), pageSize)
                    .enqueue(new MyListCallback<>(12, this));
        } else {
            // The first argument is a fixed JSON filter string sent with every tab 2 request.
            CommonUtil.getService().myOrderList("{\"status\":\"96\"}", adapter.getPageIndex(pageSize), pageSize)
                    .enqueue(new MyListCallback<>(11, this));
        }
    }

    public void showTab(int index) {
        // The tab being shown is disabled and the other two are enabled, so showTab(1) leaves only
        // section 2 disabled and a click on it does nothing.
        orderSection1.setEnabled(index != 0);
        orderSection2.setEnabled(index != 1);
        orderSection3.setEnabled(index != 2);
        this.index = index;
        // A new adapter drops the old rows and paging state, so the next load starts from the
        // adapter's first page with the new row layout.
        if (index == 2) {
            adapter = new FooterRecyclerAdapter<>(R.layout.adapter_comment_bulltin_cell, CommentBulletinListHolder.class);
        } else
            adapter = new FooterRecyclerAdapter<>(R.layout.adapter_comment_cell, CommentListHolder.class);
        lvOrderList.setAdapter(adapter);
        // Ending any refresh in progress first lets beginRefreshing start a new one for the new
        // tab.
        refreshLayout.endRefreshing();
        refreshLayout.beginRefreshing();
    }

    @OnClick({R.id.back_btn, R.id.order_section1, R.id.order_section2, R.id.order_section3})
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
            case R.id.order_section3:
                showTab(2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Old rows are cleared before the request so the page index is taken from an empty
        // adapter.
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // isLoadEnable turns false after a page with no rows; returning false then tells the
        // layout there is nothing more to load.
        if (adapter.isLoadEnable) {
            loadData();
            return true;
        } else
            return false;
    }

    @Override
    public void responseSuccess(int code, ResponseEntity responseEntity) {
        // The expected code is 10, 12 or 11 for tabs 0, 1 and 2. With index 1, a late reply coded
        // 10 from tab 0 is ignored, and the spinners keep running until the tab 1 reply arrives.
        if (code != (index == 0 ? 10 : index == 1 ? 12 : 11)) {
            return;
        }
        if (code == 10 || code == 12) {
            refreshLayout.endLoadingMore();
            refreshLayout.endRefreshing();
            List list = ((ResponseListEntity) responseEntity.results).rows;
            // An empty page switches load-more off; any non-empty page keeps it on.
            adapter.isLoadEnable = list.size() > 0;
            adapter.addAll(list);
        }

        if (code == 11) {
            refreshLayout.endLoadingMore();
            refreshLayout.endRefreshing();
            List list = ((ResponseListEntity) responseEntity.results).rows;
            adapter.isLoadEnable = list.size() > 0;
            adapter.addAll(list);
        }
    }


    @Override
    public void responseFail(int code, String errorCode, String responseMsg) {
        // Runs for any request code, so a failed reply from a tab already left also stops the
        // current tab's spinners.
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
    }

}
