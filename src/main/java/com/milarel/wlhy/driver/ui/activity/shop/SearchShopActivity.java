/*
 * Searches shops and lists them one page at a time. getIntentValue builds the filter from intent
 * extras, and BindView sets up the list, pull-to-refresh and the keyboard search action. Every
 * fresh search goes through initOrderList, which resets to page 1 and asks the SearchShopPresenter
 * for results. Pages come back through setAdapter, which replaces the list, and loadMore, which
 * appends to it. isLoadEnable and pageIndex are the shared state that decides whether another page
 * may be requested, and tapping a shop arrives as an EventBus event that opens the shop detail
 * screen.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.ShopDetailEntity;
import com.milarel.wlhy.driver.db.entity.ShopFilterEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.SearchShopPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.holder.SearchShopListHolder;
import com.milarel.wlhy.driver.ui.viewInterface.ISearchShopView;
import com.milarel.wlhy.driver.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 搜索商铺
 */

public class SearchShopActivity extends BaseActivity implements ISearchShopView,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Page numbers start at 1; initOrderList resets to 1 and each load-more adds one.
     */
    private int pageIndex = 1;
    /*
    * 每次加载的数据的数量
    * */
    private int pageSize = 20;
    private LinearLayoutManager mLayoutManager;
    @BindView(R.id.search_shop_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.search_shop_listview)
    public RecyclerView lvShopList;
    @BindView(R.id.shop_search_edittext)
    public EditText etSearch;

    /**
     * setAdapter creates this anew on every first-page response; loadMore appends to it and bails
     * out while it is still null.
     */
    private BaseRecyclerAdapter listAdapter;

    /**
     * 商铺筛选对象
     */
    private ShopFilterEntity shopFilterEntity;

    @Override
    public BasePresenter getPresenter() {
        return new SearchShopPresenter();
    }

    @Override
    public void getIntentValue() {
        // Defaults are set before the extras are read, so a missing type or q still leaves type
        // "-1", order "1" and an empty query.
        shopFilterEntity = new ShopFilterEntity();
        shopFilterEntity.type = "-1";//默认
        shopFilterEntity.order = "1";
        shopFilterEntity.q = "";//搜索字符

        if (getIntent().hasExtra("type")) {
            shopFilterEntity.type = getIntent().getStringExtra("type");
        }

        if (getIntent().hasExtra("q")) {
            shopFilterEntity.q = getIntent().getStringExtra("q");
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_search_shop;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroy; while registered,
        // onEventMainThread receives the selected shops.
        EventBus.getDefault().register(this);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvShopList.setLayoutManager(mLayoutManager);

        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mActivity, true));
        refreshLayout.setIsShowLoadingMoreView(true);

        initOrderList();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed: it copies the typed text into the
                // filter and restarts from page 1. Any other action returns false so the editor
                // handles it normally.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH: {
                        //按下搜索键
                        shopFilterEntity.q = etSearch.getText().toString();
                        initOrderList();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void initOrderList() {
        // Re-enabling paging and resetting pageIndex before the request keeps a new query from
        // continuing at the previous search's last page. The final argument to getShopList is true
        // here and false for load-more.
        isLoadEnable = true;
        pageIndex = 1;
        refreshLayout.beginRefreshing();//加载
        ((SearchShopPresenter) mPresenter).getShopList(pageIndex, pageSize, shopFilterEntity, true);
    }

    @OnClick({R.id.search_shop_tab1_btn, R.id.search_shop_tab2_btn, R.id.back_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initOrderList();
    }

    private boolean isLoadEnable = true;

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // When paging is disabled, returning false tells the refresh layout that no further load
        // was started. Otherwise pageIndex advances first, so the first load-more after a refresh
        // requests page 2.
        if (isLoadEnable) {
            pageIndex++;
            ((SearchShopPresenter) mPresenter).getShopList(pageIndex, pageSize, shopFilterEntity, false);
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(ResponseListEntity entity) {
        // The spinner is stopped before validation so that it never stays spinning on an error; a
        // bad response also stops further paging.
        refreshLayout.endRefreshing();
        if (lvShopList == null || entity == null || entity.rows == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable = false;
            return;
        }
        listAdapter = new BaseRecyclerAdapter<ShopDetailEntity>(entity.rows, R.layout.adapter_search_shop_list, SearchShopListHolder.class);
        lvShopList.setAdapter(listAdapter);

        // A short page marks the end: with pageSize 20, a page of 13 rows sets isLoadEnable to
        // false, so pull-up loading stops.
        if (entity.rows.size() < pageSize) {
            //最后一页
            isLoadEnable = false;
        }
    }

    @Override
    public void loadMore(ResponseListEntity entity) {
        refreshLayout.endLoadingMore();
        if (lvShopList == null || entity == null || entity.rows == null
                || listAdapter == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable = false;
            return;
        }
        // Rows are added to the existing adapter instead of replacing it, so earlier pages stay in
        // the list.
        listAdapter.addAll(entity.rows);

        if (entity.rows.size() < pageSize) {
            //最后一页
            isLoadEnable = false;
        }
    }

    /**
     * EventBus delivers a posted ShopDetailEntity here on the main thread. It is passed on under
     * the extra "shop", the key that ShopDetailActivity reads.
     */
    public void onEventMainThread(ShopDetailEntity shop) {
        //选中的详情
        Intent intent = getIntent(ShopDetailActivity.class);
        intent.putExtra("shop", shop);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
