/*
 * Shows the driver's orders on the complaint start screen and links to the complaint form and the
 * complaint list. BindView sets up a vertical RecyclerView with a footer adapter, plus a
 * pull-to-refresh layout whose delegate is this activity, and then starts a refresh; onResume
 * starts another each time the screen returns. Each refresh clears the adapter and requests one
 * page of orders filtered by status "97". The reply arrives in responseSuccess under request code
 * 10, which stops the indicators and appends the rows. Load-more is declined, so only that one
 * page is ever fetched.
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
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.base.FooterRecyclerAdapter;
import com.milarel.wlhy.driver.ui.decoration.OrderListDecoration;
import com.milarel.wlhy.driver.ui.holder.ComplaintBulletinListHolder;
import com.milarel.wlhy.driver.util.CommonUtil;

import java.util.List;

public class StartComplainActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {
    @BindView(R.id.complaint_order_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.compliant_order_list_listview)
    public RecyclerView lvOrderList;
    @BindView(R.id.title)
    TextView tvTitle;
    /**
     * Rows per request, passed both to getPageIndex and as the page-size argument.
     */
    private int pageSize = 10;
    private BaseRecyclerAdapter adapter;
    /**
     * Read from the "type" extra with default 0; nothing else in this class reads it.
     */
    private int type;

    @Override
    public int getContentLayout() {
        return R.layout.activity_complaint_start;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a refreshLayout that is not bound yet or has been set to null by
        // unbind.
        if (refreshLayout != null) {
            refreshLayout.beginRefreshing();
        }
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(layoutManager);
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);
        adapter = new FooterRecyclerAdapter<>(R.layout.adapter_complaint_bulltin_list, ComplaintBulletinListHolder.class);
        lvOrderList.setAdapter(adapter);
        lvOrderList.addItemDecoration(new OrderListDecoration());
        refreshLayout.beginRefreshing();
    }

    /**
     * Both navigation cases build their intents through BaseActivity's getIntent(Class); the
     * no-order complaint form is opened with "type" 0.
     */
    @OnClick({R.id.back_btn, R.id.complain_no_order, R.id.complaint_list})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.complain_no_order:
                Intent intent = getIntent(ComplainActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.complaint_list:
                startActivity(getIntent(ComplainListActivity.class));
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing before the request makes each refresh replace the list rather than append to
        // the earlier rows.
        adapter.clear();
        // The callback reports back to this activity with request code 10, the code that
        // responseSuccess matches.
        CommonUtil.getService().myOrderList("{\"status\":\"97\"}", adapter.getPageIndex(pageSize), pageSize)
                .enqueue(new MyListCallback<>(10, this));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so this activity never requests a second page.
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity res) {
        // This runs before the code check, so the indicator stops for every request code.
        refreshLayout.endRefreshing();
        if (requestCode == 10) {
            refreshLayout.endLoadingMore();
            refreshLayout.endRefreshing();
            // The cast assumes the list callback delivers a ResponseListEntity; its rows are
            // appended as they are.
            List items = ((ResponseListEntity) res.results).rows;
            adapter.addAll(items);
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMsg) {
        // Only stops the indicator; the list stays empty because the refresh that sent the request
        // had already cleared it.
        refreshLayout.endRefreshing();
    }
}
