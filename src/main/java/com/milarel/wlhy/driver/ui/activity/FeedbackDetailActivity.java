/*
 * Shows one feedback thread as a list. The id passed in the intent under "feedId" is sent to the
 * service's getFeedbackDetail call. The reply list of the first returned record then fills a
 * RecyclerView, with the original feedback added as its first entry. The initial setup, every
 * resume and a pull on the refresh layout each start a refresh, which clears the adapter and sends
 * the request with code 100. The response callbacks end the refresh indicator on both success and
 * failure. The buttons either close the screen or open ContinueFeedback with the same id.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.FeedbackHistoryItemEntity;
import com.milarel.wlhy.driver.db.entity.FeedbackHistoryListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyListCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.FeedbackPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.decoration.OrderListDecoration;
import com.milarel.wlhy.driver.ui.holder.FeedbackDetailHolder;
import com.milarel.wlhy.driver.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {

    /**
     * Feedback record id read from the starting intent. It is sent as the "id" request parameter
     * and passed on to ContinueFeedback.
     */
    private String feedId;
    private BaseRecyclerAdapter adapter;

    @BindView(R.id.feedback_detail_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.feedback_detail_list_listview)
    public RecyclerView lvOrderList;
    private String imgId;

    @Override
    public BasePresenter getPresenter() {
        return new FeedbackPresenter();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts a new load every time the screen comes back to the foreground. The null check
        // guards against the bound field not being set yet.
        if (refreshLayout != null) {
            refreshLayout.beginRefreshing();
        }
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

        feedId = getIntent().getStringExtra("feedId");

        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(layoutManager);
        // Starts with an empty list; each row is drawn from adapter_advice_detail by
        // FeedbackDetailHolder.
        adapter = new BaseRecyclerAdapter<FeedbackHistoryItemEntity>(new ArrayList<>(), R.layout.adapter_advice_detail, FeedbackDetailHolder.class);
        lvOrderList.setAdapter(adapter);
        lvOrderList.addItemDecoration(new OrderListDecoration());
        // Triggers the delegate's begin-refreshing callback, which performs the first load.
        refreshLayout.beginRefreshing();
    }

    @OnClick({R.id.back_btn, R.id.feedback_detail_close, R.id.feedback_detail_continue})
    public void click(View v) {
        // Close and back both finish the activity, while continue opens ContinueFeedback carrying
        // feedId.
        switch (v.getId()) {
            case R.id.feedback_detail_close:
            case R.id.back_btn:
                finish();
                break;
            case R.id.feedback_detail_continue:
                Intent intent = new Intent(FeedbackDetailActivity.this, ContinueFeedback.class);
                intent.putExtra("feedId", feedId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing first means repeated refreshes never duplicate rows. The list stays empty until
        // the response arrives.
        adapter.clear();
        Map<String, String> params = new HashMap<>();
        params.put("id", feedId);
        // Code 100 comes back to responseSuccess or responseFail, so the reply can be matched to
        // this request.
        CommonUtil.getService().getFeedbackDetail(params).enqueue(new MyListCallback<>(100, this));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false refuses load-more, so the whole thread has to arrive in the single
        // refresh response.
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        // The indicator is ended before any parsing, so it stops whatever the request code is.
        refreshLayout.endRefreshing();
        if (requestCode == 100) {
            ResponseListEntity<FeedbackHistoryListEntity> response = (ResponseListEntity<FeedbackHistoryListEntity>) entity.results;
            List<FeedbackHistoryListEntity> orders = response.rows;
            // Only the first record is shown; with zero rows the list stays as it was cleared.
            if (response.rows.size() > 0) {
                FeedbackHistoryListEntity feedbackHistory = orders.get(0);
                List<FeedbackHistoryItemEntity> feedbackReplyDtoList = feedbackHistory.feedbackReplyDtoList;
                // The original feedback becomes an entry of the same type as the replies and is
                // inserted at index 0. For a record with two replies, the adapter therefore
                // receives three items, with the feedback first.
                FeedbackHistoryItemEntity feedbackHistoryItemEntity = new FeedbackHistoryItemEntity();

                feedbackHistoryItemEntity.id=feedbackHistory.id;
                feedbackHistoryItemEntity.createDt=feedbackHistory.createDt;
                feedbackHistoryItemEntity.replyPeople=1;
                feedbackHistoryItemEntity.replyContent=feedbackHistory.feedbackContent;
                feedbackHistoryItemEntity.additionalImgUrl=feedbackHistory.additionalImgUrl;
                feedbackHistoryItemEntity.additionalImg=feedbackHistory.additionalImg;
                feedbackReplyDtoList.add(0,feedbackHistoryItemEntity);
                adapter.addAll(feedbackReplyDtoList);
            }


        }
    }



    @Override
    public void responseFail(int requestCode, String code, String message) {
        // On failure only the indicator stops, and the list stays empty after the earlier clear.
        refreshLayout.endRefreshing();
    }
}
