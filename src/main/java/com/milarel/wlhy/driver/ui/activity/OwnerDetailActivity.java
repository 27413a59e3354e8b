/*
 * Shows a cargo owner's profile and a paged list of their orders for the "companyId" extra, and
 * lets the driver call or follow/unfollow the owner. loadData sends the company id, a page index
 * from the adapter and a page size of 20 through OwnerDetailPresenter. responseGetIssuerModel
 * stores the result in companyListEntity, and initIssuerData fills the header and appends the
 * rows. Pull-to-refresh clears the adapter before reloading. Load-more runs only while
 * isLoadEnable holds, and a page with no rows turns it off. A successful follow call flips
 * isFollow locally without reloading.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.CompanyListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.OwnerDetailPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.FooterRecyclerAdapter;
import com.milarel.wlhy.driver.ui.decoration.FindDeliveryDecoration;
import com.milarel.wlhy.driver.ui.holder.IssuerOrderListHolder;
import com.milarel.wlhy.driver.ui.viewInterface.IOwnerDetailView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

/**
 * The refresh layout calls back into this activity for both pull-to-refresh and load-more.
 */
public class OwnerDetailActivity extends BaseActivity implements IOwnerDetailView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.follow_btn)
    TextView btnFollow;
    @BindView(R.id.publish_issuer_detail_phone)
    TextView tvPhone;
    @BindView(R.id.publish_issuer_detail_name)
    TextView tvName;
    @BindView(R.id.publish_issuer_detail_ratingbar)
    RatingBar ratingBar;
    @BindView(R.id.publish_issuer_detail_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.publish_issuer_detail_order_count)
    TextView tvOrderCount;
    @BindView(R.id.publish_issuer_detail_feedback_rate)
    TextView tvFeedBackRate;

    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.publish_issuer_detail_successed_count)
    TextView tvSuccessedCount;
    @BindView(R.id.publish_issuer_detail_delivery_listview)
    RecyclerView lvOrders;

    private FooterRecyclerAdapter listAdapter;

    private String companyId;
    private CompanyListEntity companyListEntity;
    private LinearLayoutManager mLayoutManager;
    /**
     * Used both for the adapter's page index and as the requested row count.
     */
    private int pageSize = 20;

    @Override
    public BasePresenter getPresenter() {
        return new OwnerDetailPresenter();
    }

    @Override
    public void getIntentValue() {
        companyId = getIntent().getStringExtra("companyId");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_delivery_publish_issuer_detail;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        refreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);

        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrders.setLayoutManager(mLayoutManager);
        listAdapter = new FooterRecyclerAdapter(R.layout.adapter_publish_issuer_delivery_list, IssuerOrderListHolder.class);
        lvOrders.setAdapter(listAdapter);
        FindDeliveryDecoration itemDecoration = new FindDeliveryDecoration();
        lvOrders.addItemDecoration(itemDecoration);

        // Without a company id no request is made and the screen stays empty.
        if (!StringUtil.isNullOrEmpty(companyId)) {
            showLoadingDialog();
            loadData();
        }
    }

    private void loadData() {
        // The request JSON is built by concatenation with companyId inserted as is.
        String param = "{\"companyId\":\"" + companyId + "\"}";
        ((OwnerDetailPresenter) mPresenter).getIssuserDetail(param, listAdapter.getPageIndex(pageSize), pageSize);
    }

    private void initIssuerData() {
        // isFollow 1 shows the unfollow label; any other value shows the follow label.
        if (companyListEntity.datail != null) {
            if(companyListEntity.datail.isFollow == 1){
                btnFollow.setText("取消关注");
            }else{
                btnFollow.setText("关注");
            }
        }
        if (companyListEntity != null) {
            if (companyListEntity.datail != null) {
                if (!StringUtil.isNullOrEmpty(companyListEntity.datail.avatarFile)) {
                    FrescoUtil.loadUrl(companyListEntity.datail.avatarFile, ivIcon);
                }
                tvName.setText(companyListEntity.datail.name);
                tvPhone.setText(StringUtil.getMaskPhoneStr(companyListEntity.datail.contactPhone));
                // The owner's evaluation is divided by 2 before it is shown on the rating bar.
                ratingBar.setRating(companyListEntity.datail.evaluation / 2);
                // Concatenating with "" makes a String, so setText shows the number as text
                // instead of reading it as a resource id.
                tvOrderCount.setText("" + companyListEntity.datail.carryOrder);
                tvSuccessedCount.setText("" + companyListEntity.datail.historyOrder);
                tvFeedBackRate.setText(companyListEntity.datail.payCycle);
            }
            if (companyListEntity.orders != null) {
                // Rows are appended, not replaced, so each load-more page adds to the list; a
                // refresh clears it first.
                listAdapter.addAll(companyListEntity.orders.rows);
                // For example, a page of 20 rows keeps load-more on, while an empty page turns it
                // off for good until a refresh.
                listAdapter.isLoadEnable = companyListEntity.orders.rows.size() > 0;
            }
        }
    }

    @Override
    public void responseGetIssuerModel(CompanyListEntity model) {
        hideLoadingDialog();
        // Both indicators are ended because the same response serves refresh and load-more; a null
        // model keeps the data already shown.
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
        if (model != null) {
            companyListEntity = model;
            initIssuerData();
        }
    }

    @Override
    public void responseFollowOwner(ResponseEntity response) {
        hideLoadingDialog();
        // A null response shows a generic error toast; only code "10000" flips the follow state.
        if(response == null){
            ToastUtil.showToast("请求错误");
        }else if(response.code.equals("10000")){
            // The toggle reads the local isFollow rather than the server's answer, so it flips
            // whatever state was last shown.
            if(companyListEntity.datail.isFollow == 1){
                companyListEntity.datail.isFollow = 0;
                btnFollow.setText("关注");
            }else{
                companyListEntity.datail.isFollow = 1;
                btnFollow.setText("取消关注");
            }
        }else{
            ToastUtil.showToast(response.message);
        }
    }

    @OnClick({R.id.back_btn, R.id.call_btn, R.id.follow_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.call_btn:
                // Calling and following are ignored until the owner details have loaded.
                if (companyListEntity == null || companyListEntity.datail == null) break;
                CommonUtil.callNumber(companyListEntity.datail.contactPhone, this);
                break;
            case R.id.follow_btn:
                if (companyListEntity == null || companyListEntity.datail == null) break;
                showLoadingDialog();
                // The owner's memberId is sent as ownerId.
                String param = "{\"ownerId\":\"" + companyListEntity.datail.memberId + "\"}";
                ((OwnerDetailPresenter) mPresenter).followOwner(param);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing first lets the adapter's page index start over for the reload.
        listAdapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns whether a new page was requested; once isLoadEnable is false, no request is
        // made.
        if (listAdapter.isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }
}
