/*
 * Runs a two-tab feedback screen: one tab is for writing feedback with a type, text and optional
 * picture, and the other lists past feedback with pull-to-refresh. On binding it fetches the type
 * list under request id 20 into a three-column grid and starts a refresh that fetches the history
 * under request id 100; both replies arrive in responseSuccess, sorted by id. Picking an image
 * uploads it through FeedbackPresenter, and the returned id is kept in imgId for the next
 * submission. Submission also goes through the presenter, and responseAddFeedback finishes the
 * screen when the reply code is "10000".
 */
package com.milarel.wlhy.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyListCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.FeedbackPresenter;
import com.milarel.wlhy.driver.ui.adapter.ComplaintListAdapter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.decoration.OrderListDecoration;
import com.milarel.wlhy.driver.ui.holder.FeedbackHistoryHolder;
import com.milarel.wlhy.driver.ui.holder.SelectComplaintHolder;
import com.milarel.wlhy.driver.ui.viewInterface.IFeedbackView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 反馈意见
 */
public class FeedbackActivity extends BaseActivity implements IFeedbackView, BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {

    @BindView(R.id.feedback_section1)
    TextView tab1;
    @BindView(R.id.feedback_section2)
    TextView tab2;
    @BindView(R.id.advice_img)
    SimpleDraweeView adviceImg;

    //历史反馈
    @BindView(R.id.history)
    LinearLayout historyLayout;
    @BindView(R.id.write_advice)
    LinearLayout writeLayout;

    @BindView(R.id.feedback_history_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    //历史反馈列表
    @BindView(R.id.feedback_history_list_listview)
    public RecyclerView lvOrderList;
    @BindView(R.id.select_complaint_listview)
    public RecyclerView complaintList;
    @BindView(R.id.feedback_edittext)
    EditText etFeedback;

    /**
     * Starts empty and is overwritten only by a non-empty adapter selection, so clearing the
     * selection keeps the last chosen type.
     */
    private String feedType = "";
    /**
     * Null until an upload succeeds, so feedback without a picture sends a null additionalImg.
     */
    private String imgId;
    private BaseRecyclerAdapter adapter;
    private ComplaintListAdapter typeAdapter;
    private int index;
    /**
     * Never assigned here, so it stays 0 and the screen opens on the write tab.
     */
    private int initIndex;
    private int typeIndex;


    @Override
    public BasePresenter getPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // The delegate is set before beginRefreshing so that the first refresh reaches
        // onBGARefreshLayoutBeginRefreshing.
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(linearLayoutManager);
        // The adapter must exist before beginRefreshing below, because the refresh callback clears
        // it.
        adapter = new BaseRecyclerAdapter<>(new ArrayList<>(), R.layout.adapter_complaint_cell, FeedbackHistoryHolder.class);
        lvOrderList.setAdapter(adapter);
        lvOrderList.addItemDecoration(new OrderListDecoration());
        // Starts the history fetch right away, even though the write tab is the one shown first.
        refreshLayout.beginRefreshing();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity,3);
        complaintList.setLayoutManager(gridLayoutManager);
        typeAdapter = new ComplaintListAdapter(R.layout.adapter_select_complaint_type, SelectComplaintHolder.class);
        complaintList.setAdapter(typeAdapter);
        // Id 20 sends this reply to the type branch of responseSuccess; it may arrive before or
        // after the history reply.
        CommonUtil.getService().getFeedbackTypeList().enqueue(new MyListCallback<>(20, this));
        showTab(initIndex);
    }

    @OnClick({R.id.feedback_section1, R.id.feedback_section2, R.id.advice_img, R.id.back_btn, R.id.commit_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.feedback_section1:
                showTab(0);
                break;
            case R.id.feedback_section2:
                showTab(1);
                break;
            case R.id.advice_img:
                // Picker results return under this code, and responseUploadImage acts only on 100;
                // the history request also uses 100, but its reply comes through responseSuccess
                // instead.
                showPicker(100);
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                addFeedback();
                break;
        }
    }

    private void showPicker(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isGif(true).isCamera(true)
                .compress(true).enableCrop(true)
                .freeStyleCropEnabled(true)
                .forResult(requestCode);
    }

    /**
     * The tab for the shown section is disabled, which marks it as current and ignores taps on it.
     * For example, showTab(1) leaves tab1 enabled, disables tab2 and shows the history layout. Any
     * index other than 0 shows history.
     */
    public void showTab(int index) {
        tab1.setEnabled(index != 0);
        tab2.setEnabled(index != 1);
        this.index = index;
        if (index == 0) {
            writeLayout.setVisibility(View.VISIBLE);
            historyLayout.setVisibility(View.GONE);
        } else {
            writeLayout.setVisibility(View.GONE);
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    /*
    * 添加反馈意见
    * */
    public void addFeedback() {
        String content = etFeedback.getText().toString();
        // Empty text returns before the dialog is shown.
        if (StringUtil.isNullOrEmpty(content)) {
            ToastUtil.showToast("请输入意见反馈");
            return;
        }
        showLoadingDialog();
        // A non-empty type selection replaces feedType; an empty one leaves the previous value, or
        // "" if no type was ever chosen.
        if (!StringUtil.isNullOrEmpty(typeAdapter.getComplaintStr())){
            feedType = typeAdapter.getComplaintStr();
        }
        Map<String, String> map = new HashMap<>();
        map.put("feedbackContent", content);
        map.put("feebackType", feedType);
        map.put("additionalImg", imgId);
        ((FeedbackPresenter) mPresenter).feedback(map);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing first makes each refresh replace the list rather than append to the old rows.
        adapter.clear();
        CommonUtil.getService().getFeedbackHistory(new JSONObject()).enqueue(new MyListCallback<>(100, this));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so only the refresh request fills the history list.
        return false;
    }

    @Override
    public void responseSuccess(int requestId, ResponseEntity responseEntity) {
        if (requestId == 20) {
            // The type results are appended as a raw list, and the adapter is not cleared first.
            List list = (List) responseEntity.results;
            typeAdapter.addAll(list);
        }
        if (requestId == 100) {
            // The spinner stops before the rows from the list entity are added to the history
            // adapter.
            refreshLayout.endRefreshing();
            ResponseListEntity responseListEntity = (ResponseListEntity) responseEntity.results;
            adapter.addAll(responseListEntity.rows);
        }
    }

    @Override
    public void responseFail(int requestId, String code, String message) {
        // A failure of the history request only stops the refresh spinner; no message is shown.
        if (requestId == 100) {
            refreshLayout.endRefreshing();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result, cancelled ones included, because neither requestCode nor resultCode
        // is checked; an empty selection skips the upload.
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        if (list.size() > 0) {
            String imgPath = list.get(0).getPath();
            // A GIF path keeps the original file even when it was compressed; other images use the
            // compressed copy.
            if (list.get(0).isCompressed() && !imgPath.contains(".gif") && !imgPath.contains(".GIF")) {
                imgPath = list.get(0).getCompressPath();
            }
            showLoadingDialog();
            ((FeedbackPresenter) mPresenter).uploadImage(requestCode, imgPath);
        }
    }

    @Override
    public void responseUploadImage(int requestId, GalleryEntity galleryList) {
        hideLoadingDialog();
        // A null entity or one with an empty id counts as failure and leaves imgId unchanged.
        if (galleryList == null || StringUtil.isNullOrEmpty(galleryList.id)) {
            hideLoadingDialog();
            ToastUtil.showToast("请求错误");
            return;
        }
        if (requestId == 100) {
            // Only the id parsed from the URL is submitted; the URL is loaded into adviceImg as a
            // preview.
            imgId = galleryList.getImageUrlId(galleryList.url);
            FrescoUtil.loadUrl(galleryList.url, adviceImg);
        }
    }

    @Override
    public void responseAddFeedback(ResponseEntity responseEntity) {
        hideLoadingDialog();
        if (responseEntity == null) {
            ToastUtil.showToast("请求错误");
        } else if (responseEntity.code.equals("10000")) {
            ToastUtil.showToast("反馈发送成功");
            finish();
        } else {
            ToastUtil.showToast(responseEntity.message);
        }
    }
}
