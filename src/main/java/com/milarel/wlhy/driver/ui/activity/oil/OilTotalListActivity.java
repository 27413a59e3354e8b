/*
 * Shows a paged, pull-to-refresh list of account entries fetched through UserTotalListPresenter
 * and filtered by an integer type taken from the launching intent. BindView sets up the refresh
 * layout and adapter, then starts a refresh. The refresh callback clears the adapter before
 * loading, while the load-more callback loads again only while the adapter's isLoadEnable is set.
 * responseAccountList appends the returned rows, stops both spinners and toggles the empty label.
 * The adapter's contents and its isLoadEnable flag are the state these callbacks share.
 */
package com.milarel.wlhy.driver.ui.activity.oil;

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
import com.milarel.wlhy.driver.db.entity.AccountListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserTotalListPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.FooterRecyclerAdapter;
import com.milarel.wlhy.driver.ui.holder.UserAccountListHolder;
import com.milarel.wlhy.driver.ui.viewInterface.IUserTotalListView;

import java.util.HashMap;
import java.util.Map;

public class OilTotalListActivity extends BaseActivity
        implements IUserTotalListView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.user_account_listview)
    RecyclerView lvUserAccount;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private LinearLayoutManager mLayoutManager;
    private FooterRecyclerAdapter listAdapter;
    /**
     * Rows asked for per request; it is also handed to the adapter when asking it for the page
     * index to request.
     */
    private int pageSize = 20;
    /**
     * Defaults to 1 and is replaced by the intent's "type" extra; it is sent as the only filter
     * parameter.
     */
    private int type = 1;

    @Override
    public BasePresenter getPresenter() {
        return new UserTotalListPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 1);
        // Only type 7 changes the title; any other type keeps the title from the layout.
        if (type == 7) {
            tvTitle.setText("油费明细");
        }
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mActivity, true));
        refreshLayout.setIsShowLoadingMoreView(true);

        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        lvUserAccount.setLayoutManager(mLayoutManager);
        listAdapter = new FooterRecyclerAdapter<>(R.layout.adapter_user_account_list, UserAccountListHolder.class);
        lvUserAccount.setAdapter(listAdapter);
        tvEmpty.setVisibility(View.GONE);
        // Starting a refresh here runs the delegate's begin-refreshing callback, so the first page
        // loads along the same path as a pull-to-refresh.
        refreshLayout.beginRefreshing();
    }

    /**
     * Sends the type filter with the page index the adapter reports for pageSize, and the result
     * arrives in responseAccountList.
     */
    private void loadData() {
        Map<String, Integer> params = new HashMap<>();
        params.put("type", type);

        ((UserTotalListPresenter) mPresenter).accountList(params, listAdapter.getPageIndex(pageSize), pageSize);
    }

    @Override
    public void responseAccountList(ResponseListEntity<AccountListEntity> data) {
        // Both spinners are stopped because one response handler serves both the refresh and the
        // load-more requests.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();

        // A null response or null rows leave the list, the empty label and isLoadEnable as they
        // were.
        if (data != null) {
            if (data.rows != null) {
                listAdapter.addAll(data.rows);
                // Only an empty page turns load-more off, so a short page such as 5 rows of 20
                // keeps it on and the next request, returning 0 rows, is what stops paging.
                listAdapter.isLoadEnable = data.rows.size() > 0;
                tvEmpty.setVisibility(listAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @OnClick(R.id.back_btn)
    public void click(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_total_list;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing first makes the refreshed rows replace the list instead of following the old
        // ones.
        listAdapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout not to enter loading-more; returning true
        // leaves it loading until responseAccountList calls endLoadingMore.
        if (listAdapter.isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }
}
