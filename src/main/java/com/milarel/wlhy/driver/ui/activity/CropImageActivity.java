/*
 * Shows the image file named by the "filePath" extra in a crop view, lets the user rotate it in
 * 90-degree steps, and on done crops it into a fixed file under the app data path. Loading and
 * saving run through callbacks: a loading dialog is shown before each, and the load and save
 * callbacks hide it. A successful save sets RESULT_OK with no data and closes the screen, so the
 * caller must read the file at the path that createSaveUri builds.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.library.cropView.CropImageView;
import com.milarel.wlhy.driver.library.cropView.callback.CropCallback;
import com.milarel.wlhy.driver.library.cropView.callback.LoadCallback;
import com.milarel.wlhy.driver.library.cropView.callback.SaveCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.FileUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import java.io.File;

/**
 * 图片裁剪页面
 */

public class CropImageActivity extends BaseActivity {
    @BindView(R.id.cropImageView)
    CropImageView mCropView;
    private String filePath;
    /**
     * Left empty; this screen acts only on the results it receives in mSaveCallback.
     */
    private final CropCallback mCropCallback = new CropCallback() {
        @Override
        public void onSuccess(Bitmap cropped) {

        }

        @Override
        public void onError() {

        }
    };

    private final SaveCallback mSaveCallback = new SaveCallback() {
        @Override
        public void onSuccess(Uri outputUri) {
            hideLoadingDialog();
            // No data Intent is attached; the cropped image is found at the path that
            // createSaveUri builds.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onError() {
            hideLoadingDialog();
            ToastUtil.showToast("图片剪切失败");
        }
    };

    private final LoadCallback mLoadCallback = new LoadCallback() {
        @Override
        public void onSuccess() {
            hideLoadingDialog();
        }

        @Override
        public void onError() {
            // A failed load only hides the dialog and leaves the crop view on screen without an
            // image.
            hideLoadingDialog();
        }
    };


    @Override
    public void getIntentValue() {
        filePath = getIntent().getStringExtra("filePath");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Free-form cropping, compress quality 100 and an output cap of 1024 by 1024 are set
        // before loading so that they apply to this image.
        mCropView.setCropMode(CropImageView.CropMode.FREE);
        mCropView.setCompressQuality(100);
        mCropView.setOutputMaxSize(1024, 1024);
        // A missing path closes the screen right away, before any load is started.
        if (StringUtil.isNullOrEmpty(filePath)) {
            ToastUtil.showToast("图片不存在");
            finish();
            return;
        }
        // The load is skipped when the view already holds a bitmap, so an image that is already
        // shown is not loaded again.
        if (mCropView.getImageBitmap() == null) {
            mCropView.startLoad(Uri.fromFile(new File(filePath)), mLoadCallback);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_cropview;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @OnClick({R.id.buttonDone, R.id.buttonRotateLeft, R.id.buttonRotateRight})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.buttonRotateLeft:
                mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                break;
            case R.id.buttonRotateRight:
                mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;
            case R.id.buttonDone:
                cropImage();
                break;
        }
    }

    /*****
     * 执行剪切
     */
    public void cropImage() {
        // mSaveCallback hides the dialog whether saving succeeds or fails.
        showLoadingDialog();
        mCropView.startCrop(createSaveUri(), mCropCallback, mSaveCallback);
    }


    public Uri createSaveUri() {
        // Every crop writes to the same path, so each result replaces the previous one.
        File file = new File(FileUtil.getDataPath() + "camera/imageCrop");
        try {
            FileUtil.createParentFolder(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Uri.fromFile(file);
    }

}
