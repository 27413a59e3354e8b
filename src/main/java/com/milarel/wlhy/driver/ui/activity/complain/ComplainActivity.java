/*
 * Lets the user file a complaint. It fills a three-column grid with complaint types from the
 * server and lets the user pick one image, which is uploaded at once. On submit it sends the text,
 * the chosen type, the uploaded image id and, when an order was passed in, the order id. The type
 * list comes back through responseSuccess with code 20, while upload and submit go through
 * ComplaintPresenter and return through responseUploadImage and responseAddComplaint. With type 1
 * it also shows a summary of the order passed in the "order" extra.
 */
package com.milarel.wlhy.driver.ui.activity.complain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.BulletinOrderEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyListCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.ComplaintPresenter;
import com.milarel.wlhy.driver.ui.adapter.ComplaintListAdapter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.holder.SelectComplaintHolder;
import com.milarel.wlhy.driver.ui.viewInterface.IComplaintView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplainActivity extends BaseActivity implements IComplaintView, MyCallBackListener {


    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.feedback_edittext)
    TextView etComplaint;
    @BindView(R.id.complaint_img)
    SimpleDraweeView complaintImg;

    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingPointArea;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingPointCity;
    @BindView(R.id.delivery_order_detail_density)
    TextView tvDensity;
    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingPointArea;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingPointCity;
    @BindView(R.id.select_complaint_listview)
    public RecyclerView complaintList;
    @BindView(R.id.combine_order)
    LinearLayout combineOrder;

    /**
     * Server id of the uploaded image; it stays null until an upload succeeds, and that null is
     * what is sent as additionalImg.
     */
    private String imgId;
    private ComplaintListAdapter typeAdapter;
    /**
     * Order passed in the intent; it may be null, in which case no orderId is sent.
     */
    BulletinOrderEntity mData;
    private int type;

    /**
     * Last non-empty type from the grid adapter; once set, it is kept for later submissions even
     * if the adapter then returns an empty string.
     */
    private String complaintType = "";

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 0);//0  投诉  1 拼单评论

    }

    @Override
    public BasePresenter getPresenter() {
        return new ComplaintPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Read again here; the value decides whether the order summary block is shown or hidden.
        type = getIntent().getIntExtra("type", 0);//0  投诉  1 拼单评论
        mData = (BulletinOrderEntity) getIntent().getSerializableExtra("order");
        if (type == 1) {
            combineOrder.setVisibility(View.VISIBLE);
            // With type 1 but no order, the summary block is shown with its layout's default
            // texts.
            if (mData != null) {
                tvStartingPointArea.setText(mData.startTag);
                tvEndingPointArea.setText(mData.endTag);
                if (mData.startArea != null)
                    tvStartingPointCity.setText(mData.startArea.getProvince());
                if (mData.endArea != null)
                    tvEndingPointCity.setText(mData.endArea.getProvince());
                // The distance is divided by 1000 and suffixed with km; if it is an integer type
                // the remainder is dropped, so 2500 shows "2km".
                if (mData.distance != null)
                    tvDensity.setText(mData.distance.distance / 1000 + "km");
            }
        } else
            combineOrder.setVisibility(View.GONE);
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        complaintList.setLayoutManager(layoutManager);
        typeAdapter = new ComplaintListAdapter(R.layout.adapter_select_complaint_type, SelectComplaintHolder.class);
        complaintList.setAdapter(typeAdapter);
        // Request code 20 is the one responseSuccess waits for to fill the grid.
        CommonUtil.getService().getComplaintList().enqueue(new MyListCallback<>(20, this));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_complaint;
    }

    @OnClick({R.id.back_btn, R.id.complaint_commit, R.id.complaint_img})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.complaint_commit://提交
                addComplaint();
                break;
            case R.id.complaint_img:
                // Code 100 travels through onActivityResult and uploadImage and comes back as the
                // index of responseUploadImage, which stores an image only for 100.
                showPicker(100);
                break;
        }
    }

    private void showPicker(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .previewImage(true)
                .isGif(true)
                .isCamera(true)
                .compress(true)// 是否压缩
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .forResult(requestCode);//结果回调code
    }

    public void addComplaint() {
        String complaint = etComplaint.getText().toString();
        // Empty text stops here with a toast, before the dialog is shown or any request is made.
        if (StringUtil.isNullOrEmpty(complaint)) {
            ToastUtil.showToast("请输入投诉内容");
            return;
        }
        showLoadingDialog();

        // Only a non-empty selection overwrites complaintType. With nothing picked, either "" or
        // the type kept from an earlier submit is sent.
        if (!StringUtil.isNullOrEmpty(typeAdapter.getComplaintStr()))
            complaintType = typeAdapter.getComplaintStr();

        Map<String, String> parms = new HashMap<>();
        parms.put("complaintContent", complaint);
        parms.put("complaintType", complaintType);
        parms.put("additionalImg", imgId);
        if (mData != null) {
            parms.put("orderId", mData.id);
        }
        ((ComplaintPresenter) mPresenter).complaint(parms);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, whatever the request code, and uploads only the first picked
        // item.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList.size() > 0) {
            String imgUrl = selectList.get(0).getPath();
            // The compressed file is used only when one was made and the path contains neither
            // ".gif" nor ".GIF"; otherwise the original path is uploaded.
            if (selectList.get(0).isCompressed() && !imgUrl.contains(".gif") && !imgUrl.contains(".GIF"))
                imgUrl = selectList.get(0).getCompressPath();
            // The dialog stays up until the upload reply, and requestCode goes with the upload so
            // the reply can be matched to the picker that asked for it.
            showLoadingDialog();
            ((ComplaintPresenter) mPresenter).uploadImage(requestCode, imgUrl);
        }
    }

    @Override
    public void responseUploadImage(int index, GalleryEntity entity) {
        hideLoadingDialog();
        // A missing entity or id counts as failure: the toast is shown and imgId keeps its
        // previous value.
        if (entity == null || StringUtil.isNullOrEmpty(entity.id)) {
            hideLoadingDialog();
            ToastUtil.showToast("请求错误");
            return;
        }
        switch (index) {
            case 100://图片上传
                // The stored id, not the URL, is what addComplaint later sends.
                imgId = entity.getImageUrlId(entity.url);
                FrescoUtil.loadUrl(entity.url, complaintImg);
                break;

        }
    }

    @Override
    public void responseSuccess(int index, ResponseEntity entity) {
        if (index == 20) {//投诉类型列表
            // results is cast to a raw List and appended; replies with other codes are ignored.
            List list = (List) entity.results;
            typeAdapter.addAll(list);
        }
    }

    @Override
    public void responseFail(int index, String errorCode, String responseMsg) {
        // Shown for any failed request, including the type list, which then leaves the grid empty.
        hideLoadingDialog();
        ToastUtil.showToast("请求错误");
    }

    @Override
    public void responseAddComplaint(ResponseEntity responseEntity) {
        hideLoadingDialog();
        if (responseEntity == null) {
            ToastUtil.showToast("请求错误");
            return;
        }
        // Only the code "10000" counts as success and closes the screen; otherwise the server's
        // message is shown and the form stays open for another try.
        if (responseEntity.code.equals("10000")) {
            ToastUtil.showToast("投诉成功，请耐心等待工作人员处理");
            finish();
        } else
            ToastUtil.showToast(responseEntity.message);
    }
}
