/*
 * Lets the driver take or pick one photo of a card, uploads it through OrcPresenter, then sends
 * the uploaded file's name to the OCR service and hands the OCR text back to the caller. Control
 * runs from selectImage to onActivityResult, then authUploadImage, then responseUploadImage and
 * orcImageUrl, and ends in responseSuccess or responseFail. The pid read in getIntentValue is both
 * the OCR kind sent to the server and the tag of the OCR request. One loading dialog covers the
 * upload and the OCR call.
 */
package com.milarel.wlhy.driver.ui.activity.orc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.OrcPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.OrcView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import java.util.List;

/**
 * 证件识别: takes or picks a photo of the card named by the "pid" extra, uploads it and runs the
 * server OCR on it. Returns RESULT_OK with "result" (the OCR JSON text) and "type" 0 (server OCR
 * keys such as CardNum).
 */
public class OrcActivity extends BaseActivity implements OrcView, MyCallBackListener, View.OnClickListener {

    /**
     * OCR kinds. They are sent as the server's pid and double as request tags in the callers.
     */
    public static final int OrcIdCard = 2;
    public static final int OrcBankCard = 3;
    public static final int OrcCarCard = 5;
    public static final int OrcAntiCarCard = 6;
    public static final int OrcDriverCard = 7;

    /**
     * OCR kind taken from the "pid" extra.
     */
    private int pid;

    @Override
    public void getIntentValue() {
        // A missing extra falls back to OrcBankCard (3).
        pid = getIntent().getIntExtra("pid", OrcBankCard);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_orc;
    }

    @Override
    public BasePresenter getPresenter() {
        return new OrcPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.btn_photo).setOnClickListener(this);
        // The picker opens by itself only on a fresh start, not when the activity is recreated
        // with saved state.
        if (savedInstanceState == null) {
            selectImage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_photo:
                selectImage();
                break;
        }
    }

    private void selectImage() {
        // Asks for a single image from the gallery or the camera, with no GIFs, compressed and
        // freely cropped; the answer comes back to onActivityResult as request 100.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isGif(false)
                .isCamera(true)
                .compress(true)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .forResult(100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the screen open, so btn_photo can try again.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection does nothing and shows no dialog.
            if (selectList.size() > 0) {
                LocalMedia localMedia = selectList.get(0);
                // Sends the compressed copy when one was made, otherwise the picked file's path.
                String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                // The dialog stays up through both requests: responseUploadImage hides it on a
                // failed upload, and responseSuccess or responseFail hides it after the OCR call.
                showLoadingDialog();
                ((OrcPresenter) mPresenter).authUploadImage(pid, path);
            }
        }
    }

    @Override
    public void responseUploadImage(int pos, GalleryEntity galleryEntity) {
        // A null entity means the upload failed, so the OCR call is skipped and the dialog is
        // closed here, since no later callback will close it.
        if (galleryEntity == null) {
            hideLoadingDialog();
            ToastUtil.showToast("图片上传失败");
            return;
        }
        // The OCR takes the uploaded file's name, the last segment of its URL.
        CommonUtil.getService().orcImageUrl(String.valueOf(pid), galleryEntity.getImageUrlId(galleryEntity.url))
                .enqueue(new MyCallback(pid, this, String.class));
    }

    @Override
    public void responseSuccess(int tag, ResponseEntity entity) {
        hideLoadingDialog();
        Intent intent = new Intent();
        // String.valueOf turns the results object into text; a null result becomes the text
        // "null".
        intent.putExtra("result", String.valueOf(entity.results));
        intent.putExtra("type", 0);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void responseFail(int tag, String code, String message) {
        // The screen stays open after a failure, so the user can pick another image with
        // btn_photo.
        hideLoadingDialog();
        ToastUtil.showToast(message);
    }
}
