/*
 * Lets the driver rate and comment on an order passed in the intent as a serializable extra.
 * BindView shows the order's route and a default rating of five. The commit button calls
 * addComplaint, which checks the text, shows a loading dialog and sends the evaluateAdd request.
 * On success the order object is posted on the EventBus and the screen closes; on failure the
 * dialog is hidden and an error toast appears.
 */
package com.milarel.wlhy.driver.ui.activity.complain;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.BulletinOrderEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.ComplaintPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布评价
 */
public class PublishCommentActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingPointCity;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingPointCity;
    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingPointArea;
    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingPointArea;
    @BindView(R.id.delivery_order_detail_density)
    TextView tvDensity;
    @BindView(R.id.feedback_edittext)
    TextView etComplaint;
    @BindView(R.id.user_sign_review_driver_rating)
    RatingBar ratingBar;

    /**
     * Null when the launching intent carries no order extra.
     */
    BulletinOrderEntity mData;

    @Override
    public int getContentLayout() {
        return R.layout.activity_publish_comment;
    }

    @Override
    public void getIntentValue() {

    }

    @Override
    public BasePresenter getPresenter() {
        return new ComplaintPresenter();
    }


    @Override
    public void BindView(Bundle savedInstanceState) {
        // The rating starts at 5, so a driver who only types text submits the top score.
        ratingBar.setRating(5);

        mData = (BulletinOrderEntity) getIntent().getSerializableExtra("order");
        if (mData != null) {
            tvStartingPointArea.setText(mData.startTag);
            tvEndingPointArea.setText(mData.endTag);
            if (mData.startArea != null)
                tvStartingPointCity.setText(mData.startArea.getProvince());
            if (mData.endArea != null)
                tvEndingPointCity.setText(mData.endArea.getProvince());
            // Distance is read from a nested object, unlike the route fields, and shown divided by
            // 1000 with a km suffix.
            if (mData.distance != null)
                tvDensity.setText(mData.distance.distance / 1000 + "km");
        }
    }

    @OnClick({R.id.back_btn, R.id.complaint_commit})
    public void click(View v) {
        switch (v.getId()) {

            case R.id.back_btn:
                finish();
                break;
            case R.id.complaint_commit:
                addComplaint();
                break;
        }
    }

    public void addComplaint() {
        String context = etComplaint.getText().toString();
        float level = ratingBar.getRating();
        // Empty text stops here, before any dialog or request, so a rating is never sent without
        // text.
        if (StringUtil.isNullOrEmpty(context)) {
            ToastUtil.showToast("请输入评价内容");
            return;
        }
        showLoadingDialog();
        // Without an order, the request still goes out with an empty orderId.
        String orderId = "";
        if (mData != null)
            orderId = mData.id;
        Map<String, String> map = new HashMap<>();
        map.put("content", context);
        // The float rating is cast to int, so a half-star value such as 4.5 is sent as 4.
        map.put("level", String.valueOf((int) level));
        map.put("orderId", orderId);
        CommonUtil.getService().evaluateAdd(map).enqueue(new MyCallback(10, this, String.class));
    }

    @Override
    public void responseSuccess(int type, ResponseEntity response) {
        if (type == 10){
            ToastUtil.showToast("评价成功");
            // Posts the same order object that was received, so EventBus subscribers for its type
            // receive it.
            EventBus.getDefault().post(mData);
            finish();
        }
    }

    @Override
    public void responseFail(int type, String status, String massage) {
        // Every failure hides the dialog and shows one generic message; the server's message is
        // not shown.
        hideLoadingDialog();
        ToastUtil.showToast("请求错误");
    }


}
