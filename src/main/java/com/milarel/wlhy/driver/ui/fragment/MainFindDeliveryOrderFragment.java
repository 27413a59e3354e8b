/*
 * Shows a paged, pull-to-refresh list of orders, filtered by one FindOrderFilterEntity that every
 * filter control edits. Each filter change writes into that entity, updates its button or chip,
 * then calls beginRefreshing. The refresh delegate clears the adapter and calls loadData, and
 * load-more calls loadData as well. Results and failures for both come back through
 * responseSuccess and responseFail. Area and car-type filters round-trip through other activities
 * under request codes 100, 200 and 400. Sort options come from a dialog that is filled by the enum
 * request fired in BindView.
 */
package com.milarel.wlhy.driver.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.AreaTreeEntity;
import com.milarel.wlhy.driver.db.entity.FindOrderFilterEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyListCallback;
import com.milarel.wlhy.driver.presenter.FindDeliveryOrderFragmentPresenter;
import com.milarel.wlhy.driver.ui.activity.selectType.SelectAreaActivity;
import com.milarel.wlhy.driver.ui.activity.selectType.SelectCarTypeActivity;
import com.milarel.wlhy.driver.ui.base.BaseFragment;
import com.milarel.wlhy.driver.ui.base.FooterRecyclerAdapter;
import com.milarel.wlhy.driver.ui.decoration.FindDeliveryDecoration;
import com.milarel.wlhy.driver.ui.dialog.OrderSortDialog;
import com.milarel.wlhy.driver.ui.holder.FindBulletinListHolder;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.LayoutUtil;
import com.milarel.wlhy.driver.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Order list screen with load-from, destination, sort and car-type filters. Callback tag 10 is an
 * order page and 20 is the sort-rule enum list; both arrive in responseSuccess.
 */
public class MainFindDeliveryOrderFragment extends BaseFragment<FindDeliveryOrderFragmentPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {
    @BindView(R.id.find_delivery_list_refreshlayout2)
    public BGARefreshLayout refreshLayout2;
    @BindView(R.id.find_delivery_list_listview2)
    public RecyclerView lvOrderList2;//货源列表
    @BindView(R.id.find_delivery_filter_type_btn1)
    public TextView btnFilterType1;//按装货地筛选
    @BindView(R.id.find_delivery_filter_type_btn2)
    public TextView btnFilterType2;
    @BindView(R.id.find_delivery_filter_type_btn3)
    public TextView btnFilterType3;
    @BindView(R.id.find_delivery_filter_type_btn4)
    public TextView btnFilterType4;
    @BindView(R.id.ll_filters_conatiner)
    LinearLayout llFilterContainer;
    @BindView(R.id.ll_filters)
    LinearLayout llFilters;
    @BindView(R.id.dialog_cover)
    public View dialogCover;//dialog背后的遮罩
    @BindView(R.id.tv_empty)
    TextView tvEmpty;//为空布局

    /**
     * Holds the loaded orders. Its isLoadEnable flag gates load-more, and its
     * getPageIndex(pageSize) supplies the page requested by loadData.
     */
    private FooterRecyclerAdapter adapter;
    private OrderSortDialog dialog;//排序
    /**
     * Shared query state sent with every getOrders call. The car-type screen's result replaces
     * this whole object, not just some of its fields.
     */
    private FindOrderFilterEntity filterEntity;

    /**
     * Rows per request. The same value is passed to getPageIndex so the page number and the page
     * size stay consistent.
     */
    private int pageSize = 5;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_find_delivery_order;
    }

    @Override
    public FindDeliveryOrderFragmentPresenter getPresenter() {
        return new FindDeliveryOrderFragmentPresenter();
    }

    @Override
    protected void onFragmentVisibleChange(boolean b) {
        Log.d("tag", "货源：" + b);
    }

    /**
     * The first load is not started here: it comes from the location callback below, so each
     * location it delivers refreshes the list.
     */
    @Override
    public void BindView(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList2.setLayoutManager(linearLayoutManager);

        refreshLayout2.setDelegate(this);
        refreshLayout2.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        refreshLayout2.setIsShowLoadingMoreView(true);

        filterEntity = new FindOrderFilterEntity();

        adapter = new FooterRecyclerAdapter<>(R.layout.adapter_find_delivery_order_list2, FindBulletinListHolder.class);
        lvOrderList2.setAdapter(adapter);
        lvOrderList2.addItemDecoration(new FindDeliveryDecoration());

        dialog = new OrderSortDialog(getActivity());
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                dialogCover.setVisibility(View.VISIBLE);
            }
        });
        // Refreshes only when the dialog holds a non-empty selection that differs from the current
        // sortRule, so closing it unchanged does not reload.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogCover.setVisibility(View.GONE);
                if (!StringUtil.isNullOrEmpty(MainFindDeliveryOrderFragment.this.dialog.selValue)) {
                    if (filterEntity.sortRule == null || !filterEntity.sortRule.equals(MainFindDeliveryOrderFragment.this.dialog.selValue)) {
                        filterEntity.sortRule = MainFindDeliveryOrderFragment.this.dialog.selValue;
                        btnFilterType3.setText(MainFindDeliveryOrderFragment.this.dialog.getSelText());
                        refreshLayout2.beginRefreshing();
                    }
                }
            }
        });

        //系统枚举
        CommonUtil.getService().getEnums("app_driver_sortRule").enqueue(new MyListCallback<>(20, this));

        // Every location update delivered to this listener restarts the list from its first page.
        MyApplication.getInstance().startLocation(true, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                refreshLayout2.beginRefreshing();
            }
        });
    }

    //刷新加载

    private void loadData() {
        // Hidden before each request. responseSuccess decides again once rows arrive.
        tvEmpty.setVisibility(View.GONE);
        CommonUtil.getService().getOrders(adapter.getPageIndex(pageSize), pageSize, filterEntity).enqueue(new MyListCallback<>(10, this));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clears before loading so the request is computed against an empty adapter and the
        // response replaces the list rather than extending it.
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // isLoadEnable turns false after a page comes back with no rows. Returning false then
        // reports that nothing is being loaded.
        if (adapter.isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }

    //筛选点击事件
    @OnClick({R.id.find_delivery_filter_type_btn1, R.id.find_delivery_filter_type_btn2, R.id.find_delivery_filter_type_btn3, R.id.find_delivery_filter_type_btn4, R.id.btn_clear})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.btn_clear://清除按钮
                clearFilters();
                break;
            case R.id.find_delivery_filter_type_btn1://按装货地
                // Both area buttons send type 1. Only the request code, 100 or 200, tells
                // onActivityResult which field the chosen area belongs to.
                Intent intent = getIntent(SelectAreaActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("areaCode", filterEntity.startArea);
                startActivityForResult(intent, 100);
                break;
            case R.id.find_delivery_filter_type_btn2://按目的地
                intent = getIntent(SelectAreaActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("areaCode", filterEntity.endArea);
                startActivityForResult(intent, 200);
                break;
            case R.id.find_delivery_filter_type_btn3://按更新时间
                // The sort choice is applied in the dialog's dismiss listener, not here.
                dialog.show();
                break;
            case R.id.find_delivery_filter_type_btn4://按车长车型
                intent = getIntent(SelectCarTypeActivity.class);
                Bundle bundle = new Bundle();
                // Passes the whole current filter. The screen returns an entity that replaces it
                // under request code 400.
                bundle.putSerializable("filter", filterEntity);
                intent.putExtras(bundle);
                startActivityForResult(intent, 400);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK changes anything, so a cancelled selection leaves the filters and the
        // list as they were.
        if (requestCode == 100) {//装货地
            if (resultCode == Activity.RESULT_OK) {
                AreaTreeEntity areaTreeEntity = (AreaTreeEntity) data.getSerializableExtra("area");
                // Area code 0 clears the start filter and shows "全国". Any other code is stored as
                // text, so areaCode 12 becomes "12".
                if (areaTreeEntity.areaCode == 0) {
                    filterEntity.startArea = "";
                    btnFilterType1.setText("全国");
                } else {
                    filterEntity.startArea = areaTreeEntity.areaCode + "";
                    btnFilterType1.setText(areaTreeEntity.areaName);
                }
                refreshLayout2.beginRefreshing();
            }
        } else if (requestCode == 200) {//目的地
            if (resultCode == Activity.RESULT_OK) {
                AreaTreeEntity areaTreeEntity = (AreaTreeEntity) data.getSerializableExtra("area");
                if (areaTreeEntity.areaCode == 0) {
                    filterEntity.endArea = "";
                    btnFilterType2.setText("全国");
                } else {
                    filterEntity.endArea = areaTreeEntity.areaCode + "";
                    btnFilterType2.setText(areaTreeEntity.areaName);
                }
                refreshLayout2.beginRefreshing();
            }
        } else if (requestCode == 400) {//车长车型
            if (resultCode == Activity.RESULT_OK) {
                // Chips are rebuilt from scratch so they mirror exactly the entity just returned.
                llFilters.removeAllViews();
                Bundle extras = data.getExtras();
                // From here on, every request and the sort dismiss check use this returned object.
                filterEntity = (FindOrderFilterEntity) extras.get("filter");
                if (!StringUtil.isNullOrEmpty(filterEntity.keyword)) {
                    renderFilterItem(filterEntity.keyword, 1);
                }

                if (!StringUtil.isNullOrEmpty(filterEntity.goodsType)) {
                    // One chip per comma-separated goods type, so "a,b" produces two type-2 chips.
                    String[] goodsTypes = filterEntity.goodsType.split(",");
                    for (int i = 0; i < goodsTypes.length; i++) {
                        renderFilterItem(goodsTypes[i], 2);
                    }
                }

                if (!StringUtil.isNullOrEmpty(filterEntity.price)) {
                    renderFilterItem(filterEntity.price, 3);
                }
                llFilterContainer.setVisibility(llFilters.getChildCount() > 0 ? View.VISIBLE : View.GONE);

                refreshLayout2.beginRefreshing();
            }
        }
    }

    /**
     * Resets only keyword, goodsType and price, the fields shown as chips. Area and sort filters
     * are kept.
     */
    private void clearFilters() {
        llFilters.removeAllViews();
        llFilterContainer.setVisibility(View.GONE);
        filterEntity.keyword = "";
        filterEntity.goodsType = "";
        filterEntity.price = "";
        refreshLayout2.beginRefreshing();
    }

    /**
     * Type selects which filter field the chip's delete button clears: 1 keyword, 2 one goods
     * type, 3 price.
     */
    private void renderFilterItem(String content, final int type) {
        final LinearLayout filterItem = (LinearLayout) LayoutUtil.inflate(mContext, R.layout.public_filter_item);
        TextView tvKeywords = filterItem.findViewById(R.id.tv_content);
        tvKeywords.setText(content);
        final TextView btnDelete = filterItem.findViewById(R.id.btn_delete);
        // The tag keeps this chip's own value, so deleting it removes exactly that goods type from
        // the list.
        btnDelete.setTag(content);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    filterEntity.keyword = "";
                }
                if (type == 2) {
                    // Drops this one value from the comma list; removing "b" from "a,b,c" gives "a,c".
                    List<String> types = new ArrayList<>(Arrays.asList(filterEntity.goodsType.split(",")));
                    // Removes only the first equal entry. With duplicates such as "a,a", one "a"
                    // remains.
                    types.remove(view.getTag().toString());
                    filterEntity.goodsType = TextUtils.join(",", types);
                }

                if (type == 3) {
                    filterEntity.price = "";
                }

                // After clearing the field, the chip is removed, the container is hidden if no
                // chips remain, and the list reloads.
                llFilters.removeView(filterItem);
                llFilterContainer.setVisibility(llFilters.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                refreshLayout2.beginRefreshing();
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Left margin spaces each chip from the one before it.
        params.setMargins(this.getResources().getDimensionPixelSize(R.dimen.divider_5dp), 0, 0, 0);
        llFilters.addView(filterItem, params);
    }


    //网络请求回调
    @Override
    public void responseSuccess(int tag, ResponseEntity responseEntity) {
        // One callback serves both refresh and load-more, so both indicators are ended whichever
        // one started the request.
        // Tag 10 answers loadData. A refresh has already cleared the adapter, so addAll either
        // rebuilds the list or appends the next page.
        if (tag == 10) {
            refreshLayout2.endRefreshing();
            refreshLayout2.endLoadingMore();
            List orders = ((ResponseListEntity) responseEntity.results).rows;
            // A non-empty page re-enables load-more. An empty page stops it until a later response
            // brings rows.
            adapter.isLoadEnable = orders.size() > 0;
            adapter.addAll(orders);
            // The empty label shows only when the adapter holds no rows after the new page is
            // added.
            tvEmpty.setVisibility(!adapter.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (tag == 20) {
            List lists = (List) responseEntity.results;
            // Fills the sort dialog's options. Until this arrives, the dialog has nothing to
            // offer.
            dialog.setDatas(lists);
        }
    }

    @Override
    public void responseFail(int tag, String code, String message) {
        // Only the order request ends the indicators. A failed enum request leaves the sort dialog
        // without options.
        if (tag == 10) {
            refreshLayout2.endRefreshing();
            refreshLayout2.endLoadingMore();
        }
    }
}
