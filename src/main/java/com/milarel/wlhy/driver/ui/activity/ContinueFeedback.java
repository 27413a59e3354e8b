/*
 * Lets the user add a follow-up reply, with an optional picture, to an existing feedback entry
 * whose id comes from the "feedId" extra of the launching Intent. Tapping the picture opens a
 * single-image picker, and the chosen file is sent to FeedbackPresenter.uploadImage.
 * responseUploadImage then stores the returned image id in imgId and shows the picture. Tapping
 * commit posts the text, imgId and feedId through the service with request id 10, and
 * responseSuccess closes the screen when that id comes back.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.NewMyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.FeedbackPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.IFeedbackView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 反馈意见
 */
public class ContinueFeedback extends BaseActivity implements IFeedbackView, MyCallBackListener {
    @BindView(R.id.advice_img)
    SimpleDraweeView adviceImg;

    @BindView(R.id.feedback_edittext)
    EditText etFeedback;
    /**
     * Read from the "feedId" extra; it is null when the launching Intent lacks that extra, and is
     * then put into the request map as null.
     */
    String feedId;
    /**
     * Starts empty, so a reply without a picture sends an empty additionalImg; each successful
     * upload replaces it, so only the last picked image is sent.
     */
    private String imgId = "";

    @Override
    public void getIntentValue() {
        feedId = getIntent().getStringExtra("feedId");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_feedback_continue;
    }

    @Override
    public BasePresenter getPresenter() {
        return new FeedbackPresenter();
    }

    @OnClick({R.id.advice_img, R.id.back_btn, R.id.commit_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.advice_img:
                // 100 is the request code that responseUploadImage checks before it accepts an
                // upload result.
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

    /**
     * Opens a single-selection image picker with camera, preview, GIF, compression and free-form
     * crop enabled; the result returns to onActivityResult under requestCode.
     */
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

    /*
    * 添加反馈意见
    * */
    public void addFeedback() {
        String content = etFeedback.getText().toString();
        // Empty text stops here with a prompt, before the loading dialog is shown, so there is
        // nothing to hide.
        if (StringUtil.isNullOrEmpty(content)) {
            ToastUtil.showToast("请输入意见反馈");
            return;
        }
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("replyContent", content);
        map.put("additionalImg", imgId);
        map.put("feedbackId", feedId);
        // Request id 10 ties this reply to the branch in responseSuccess that closes the screen;
        // this Activity is the listener for both success and failure.
        CommonUtil.getService().continueFeedback(map).enqueue(new NewMyCallback(10, this));
    }

    @Override
    public void responseSuccess(int requestId, ResponseEntity responseEntity) {
        // The dialog is hidden for any request id, but only id 10 shows the success toast and
        // finishes.
        hideLoadingDialog();
        if (requestId == 10) {
            ToastUtil.showToast("反馈发送成功");
            finish();
        }
    }

    @Override
    public void responseFail(int requestId, String code, String message) {
        // A failure for any request hides the dialog and shows the server message, and the screen
        // stays open so the user can try again.
        hideLoadingDialog();
        ToastUtil.showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, cancellations included, because neither requestCode nor
        // resultCode is checked; an empty list skips the upload.
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        if (list.size() > 0) {
            String imgPath = list.get(0).getPath();
            // The compressed file is used unless the path contains .gif or .GIF; for example, a
            // compressed photo.jpg uploads getCompressPath(), while anim.gif keeps its original
            // path.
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
        Log.d("tag", "tag" + requestId + "/galleryList" + ((galleryList == null)));
        if (galleryList != null) {
            Log.d("tag", "id:" + galleryList.id + ";url" + galleryList.url);
            if (requestId == 100) {
                // Only the id taken from the URL is kept for submission; the URL itself is loaded
                // into adviceImg as a preview.
                imgId = galleryList.getImageUrlId(galleryList.url);
                FrescoUtil.loadUrl(galleryList.url, adviceImg);
            }
        }
    }

    @Override
    public void responseAddFeedback(ResponseEntity responseEntity) {
        // Replies are handled in responseSuccess here, so this only hides the dialog.
        hideLoadingDialog();

    }
}
