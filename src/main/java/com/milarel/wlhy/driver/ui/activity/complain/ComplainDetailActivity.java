/*
 * Shows one complaint fetched by its id. The id comes from the launching intent, BindView requests
 * the complaint from the service, and responseSuccess stores the returned entity in model and then
 * calls fillData to populate the views. The click handler reads that same model, so tapping the
 * image does nothing until a response has arrived. Request and response are matched by the tag 10
 * passed to the callback.
 */
package com.milarel.wlhy.driver.ui.activity.complain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ComplaintItemEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.NewMyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.activity.ZoomImageActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import java.util.HashMap;
import java.util.Map;

public class ComplainDetailActivity extends BaseActivity implements MyCallBackListener {
    private int type;
    String id;
    /**
     * Null until the complaintInfo response arrives; both fillData and the image click check it
     * before use.
     */
    ComplaintItemEntity model;
    private int pageSize = 10;

    @BindView(R.id.complaint_type)
    TextView complaintType;
    @BindView(R.id.complaint_order_no)
    TextView orderNo;
    @BindView(R.id.complaint_content)
    TextView complaintContent;
    @BindView(R.id.complaint_img_view)
    RelativeLayout complaintImgView;
    @BindView(R.id.complaint_img)
    SimpleDraweeView complaintImg;
    @BindView(R.id.complaint_time)
    TextView complaintTime;
    @BindView(R.id.complaint_result_view)
    LinearLayout complaintResultView;
    @BindView(R.id.result_content)
    TextView resultContent;
    @BindView(R.id.result_time)
    TextView resultTime;

    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView startTag;
    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView endTag;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView startAddress;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView endAddress;
    @BindView(R.id.delivery_order_detail_density)
    TextView distance;

    @Override
    public int getContentLayout() {
        return R.layout.activity_complaint_detail;
    }

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 0);
        // Read here and sent as the only request parameter in BindView.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    @Override
    public void BindView(Bundle savedInstanceState) {

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Tag 10 is the value responseSuccess checks. This activity is passed as the listener that
        // receives both success and failure.
        CommonUtil.getService().complaintInfo(map).enqueue(new NewMyCallback<>(10,this));
    }

    @OnClick({R.id.back_btn, R.id.complaint_img})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.complaint_img:
                // Ignores a tap before the data has loaded or when the complaint has no image. The
                // check is on additionalImg but the viewer is opened with additionalImgFile, the
                // same pairing fillData uses for visibility and loading.
                if (model == null) return;
                if (StringUtil.isNullOrEmpty(model.additionalImg)) return;
                Intent intent = getIntent(ZoomImageActivity.class);
                intent.putExtra("path", model.additionalImgFile);
                startActivity(intent);
                break;
        }
    }

    private void fillData() {
        if (model == null) return;
        // The reply section is shown only for status 1; any other status, including 0, hides it.
        if (model.status == 1) {
            complaintResultView.setVisibility(View.VISIBLE);
        } else {
            complaintResultView.setVisibility(View.GONE);
        }
        // Each text field is set only when its value is non-empty, so a missing value leaves
        // whatever text the layout already holds.
        if (!StringUtil.isNullOrEmpty(model.complaintTypeStr)) {
            complaintType.setText(model.complaintTypeStr);
        }
        if (!StringUtil.isNullOrEmpty(model.orderNo)) {
            orderNo.setText("运单号：" + model.orderNo);
        }
        if (!StringUtil.isNullOrEmpty(model.complaintContent)) {
            complaintContent.setText(model.complaintContent);
        }
        if (!StringUtil.isNullOrEmpty(model.createDt)) {
            complaintTime.setText(model.createDt);
        }
        if (!StringUtil.isNullOrEmpty(model.replyTime)) {
            resultTime.setText(model.replyTime);
        }
        // The image frame is shown when additionalImg is present, and the picture itself is loaded
        // from additionalImgFile.
        if (!StringUtil.isNullOrEmpty(model.additionalImg)) {
            complaintImgView.setVisibility(View.VISIBLE);
            FrescoUtil.loadUrl(model.additionalImgFile, complaintImg);
        } else {
            complaintImgView.setVisibility(View.GONE);
        }

        if (!StringUtil.isNullOrEmpty(model.handleResult)) {
            resultContent.setText(model.handleResult);
        }

        // The tags are set with no emptiness check, while each province line is skipped when its
        // area object is null.
        startTag.setText(model.startTag);
        endTag.setText(model.endTag);
        if(model.startArea != null)
            startAddress.setText(model.startArea.getProvince());
        if(model.endArea != null)
            endAddress.setText(model.endArea.getProvince());
        // Shows the distance value divided by 1000, followed by a km suffix.
        distance.setText(model.distance / 1000+"km");

    }

    @Override
    public void responseSuccess(int type, ResponseEntity response) {
        // Only the complaintInfo callback uses tag 10. A null response or null results leaves the
        // screen unchanged.
        if(type == 10){
            if (response != null && response.results != null){
                model = (ComplaintItemEntity) response.results;
                fillData();
            }
        }
    }

    @Override
    public void responseFail(int type, String status, String massage) {
        // Every failure shows the server's message, whatever the tag.
        ToastUtil.showToast(massage);
    }

}
