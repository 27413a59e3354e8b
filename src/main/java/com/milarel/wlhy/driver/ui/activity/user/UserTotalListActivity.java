/*
 * Shows a paged, pull-to-refresh list of account records for the type and shipperId passed in the
 * Intent. BindView wires the refresh layout to this activity as its delegate and then starts a
 * refresh. Each refresh clears the adapter and calls loadData, and each load-more also calls
 * loadData; both send a request through UserTotalListPresenter. responseAccountList appends the
 * returned rows, stops both loading indicators, and decides whether further pages may be requested
 * and whether the empty label shows. listAdapter and its isLoadEnable flag are the state shared
 * between the callbacks.
 */
package com.milarel.wlhy.driver.ui.activity.user;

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

public class UserTotalListActivity extends BaseActivity implements IUserTotalListView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @Override
    public BasePresenter getPresenter() {
        return new UserTotalListPresenter();
    }

    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.user_account_listview)
    RecyclerView lvUserAccount;
    private LinearLayoutManager mLayoutManager;
    private FooterRecyclerAdapter listAdapter;
    /**
     * Rows requested per page, 10; the same value goes to the adapter to work out the page index
     * and to the presenter as the page size.
     */
    private int pageSize = 10;

    /**
     * Read from the Intent with a default of 0, and loadData only sends a request when it is above
     * 0.
     */
    int type;
    String shipperId;

    @OnClick({R.id.back_btn})
    public void click(View view) {
        switch (view.getId()){
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_total_list;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

        type = getIntent().getIntExtra("type", 0);
        shipperId = getIntent().getStringExtra("shipperId");
        // The delegate has to be set before the refresh below starts, because the refresh
        // callbacks that load data are delivered to this activity.
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);
        // 设置列表数据
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvUserAccount.setLayoutManager(mLayoutManager);
        // The adapter must exist before the refresh starts, since
        // onBGARefreshLayoutBeginRefreshing clears it and loadData asks it for the page index.
        listAdapter = new FooterRecyclerAdapter<>(R.layout.adapter_user_account_list, UserAccountListHolder.class);
        lvUserAccount.setAdapter(listAdapter);

        // The empty label stays hidden until a response arrives; the refresh started right after
        // this runs the first load through the delegate.
        tvEmpty.setVisibility(View.GONE);
        // 加载数据
        refreshLayout.beginRefreshing();
    }

    private void loadData() {
        if (type > 0) {
            // The raw Map carries type and shipperId as filters; the page index comes from the
            // adapter's current contents and pageSize.
            Map params = new HashMap<>();
            params.put("type", type);
            params.put("shipperId", shipperId);
            ((UserTotalListPresenter) mPresenter).accountList(params, listAdapter.getPageIndex(pageSize), pageSize);
        }
    }

    @Override
    public void responseAccountList(ResponseListEntity<AccountListEntity> data) {
        // Both indicators are stopped whichever one made the request, and also when data or its
        // rows are null, so the spinner does not hang.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        if (data != null && data.rows != null) {
            listAdapter.addAll(data.rows);
            // A page with rows, say 10, keeps load-more on; an empty page of 0 rows turns it off,
            // and further pulls then return false.
            listAdapter.isLoadEnable = data.rows.size() > 0;
            // The empty label is based on everything the adapter holds after appending, not only
            // on this page, so an empty later page keeps the earlier rows visible.
            tvEmpty.setVisibility(listAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing first drops the old rows, and loadData then computes the page index from an
        // empty adapter.
        listAdapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no more pages will be loaded, so it shows no
        // load-more progress.
        if (listAdapter.isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }
}
