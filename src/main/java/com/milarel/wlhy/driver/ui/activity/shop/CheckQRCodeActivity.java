/*
 * Scans a QR code from the camera preview one frame at a time and routes its text through
 * handleResult. The camera opens once the preview surface exists and the screen is resumed, and it
 * closes on pause or when the surface goes. openCamera asks for a single preview frame;
 * onPreviewFrame decodes it with ZXing, then either asks for the next frame or closes the camera
 * and handles the text. The handled flag is set by handleResult and cleared only when the demand
 * check returns nothing; it stops further decoding and camera reopening. Demand checks go through
 * MainOrderPresenter, which answers in responseCheckBulletin.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.DemandBulletinEntity;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.MainOrderPresenter;
import com.milarel.wlhy.driver.ui.activity.ImageDetectActivity;
import com.milarel.wlhy.driver.ui.activity.OwnerDetailActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.DemandDetailActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.QrFailedActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.IMainOrderView;
import com.milarel.wlhy.driver.util.ToastUtil;

import java.util.Hashtable;

/**
 * 扫一扫: reads a QR code from the camera, hands an album picture (btn_photo) to ImageDetectActivity
 * to be read, or takes an already read one as the "result" extra, and opens what it names: a
 * shipper ("companyId=…") in OwnerDetailActivity, a payee (JSON with "sources") in
 * TransferPaymentActivity, anything else is checked as a cargo demand and opens
 * DemandDetailActivity or QrFailedActivity.
 */
public class CheckQRCodeActivity extends BaseActivity implements IMainOrderView, SurfaceHolder.Callback, Camera.PreviewCallback {

    @BindView(R.id.capture_preview)
    SurfaceView scanPreview;
    @BindView(R.id.capture_crop_view)
    RelativeLayout scanCropView;
    @BindView(R.id.capture_container)
    RelativeLayout scanContainer;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    /**
     * The open camera, or null; closeCamera sets it back to null whenever the camera is released.
     */
    private Camera camera;
    /**
     * Set only while the preview surface exists; onResume and the failed demand check reopen the
     * camera only when it is set.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Set once a code is read, so no further frame is decoded.
     */
    private boolean handled = false;

    @Override
    public int getContentLayout() {
        return R.layout.activity_check_qrcode;
    }

    @Override
    public BasePresenter getPresenter() {
        return new MainOrderPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        tvRemark.setText("将二维码放入框内，即可自动扫描");
        // The scan line runs down the crop frame.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        // One sweep takes 1.5 s and repeats until the view goes.
        animation.setDuration(1500);
        animation.setRepeatCount(Animation.INFINITE);
        ivCover.startAnimation(animation);
        scanPreview.getHolder().addCallback(this);
        // A code already read is handled before the surface appears, so handled is set by then and
        // openCamera returns at once.
        String result = getIntent().getStringExtra("result");
        if (result != null) {
            handleResult(result);
        }
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_photo:
                // Request 100 picks any image from the shared media store; the answer comes back
                // to onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked picture is read by ImageDetectActivity, which hands its code to a new scanner
        // as "result".
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            startActivity(getIntent(ImageDetectActivity.class).setData(data.getData()));
            finish();
        }
    }

    /**
     * Returns the text of the QR code in the camera frame, or null when none is found.
     */
    private String decode(LuminanceSource source) {
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        // Asks ZXing to read the payload as UTF-8 text.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (Exception e) {
            return null;
        }
    }

    private void handleResult(String result) {
        // Set first, so a frame already on its way and any later openCamera call are ignored.
        handled = true;
        // JSON with a "sources" key goes to payment; any other text starting with "{" is sent as
        // it is to the demand check.
        if (result.startsWith("{")) {
            JSONObject json = null;
            // Text that fails to parse leaves json null and falls through to the demand check.
            try {
                json = JSONObject.parseObject(result);
            } catch (Exception e) {
            }
            if (json != null && json.containsKey("sources")) {
                Intent intent = getIntent(TransferPaymentActivity.class);
                intent.putExtra("qrCode", result);
                startActivity(intent);
                finish();
                return;
            }
            showLoadingDialog();
            ((MainOrderPresenter) mPresenter).checkDemand(result);
        } else if (result.contains("companyId=")) {
            Intent intent = getIntent(OwnerDetailActivity.class);
            intent.putExtra("companyId", result.substring(result.lastIndexOf("=") + 1));
            startActivity(intent);
            finish();
        } else {
            // "…=42" carries the demand id 42.
            JSONObject params = new JSONObject();
            // Text with no '=' gives lastIndexOf -1, so the whole text becomes the id.
            params.put("id", result.substring(result.lastIndexOf("=") + 1));
            showLoadingDialog();
            ((MainOrderPresenter) mPresenter).checkDemand(params.toJSONString());
        }
    }

    @Override
    public void responseCheckBulletin(ResponseEntity responseBody) {
        hideLoadingDialog();
        // A null body counts as a failed request: scanning resumes, and the camera reopens only if
        // the surface still exists.
        if (responseBody == null) {
            ToastUtil.showToast("请求错误");
            handled = false;
            if (surfaceHolder != null) {
                openCamera();
            }
            return;
        }
        DemandBulletinEntity entity = null;
        // Only code 10000 with a demand object counts; anything else opens QrFailedActivity.
        if ("10000".equals(responseBody.code) && responseBody.results instanceof JSONObject
                && ((JSONObject) responseBody.results).get("demand") != null) {
            entity = JSONObject.parseObject(((JSONObject) responseBody.results).get("demand").toString(), DemandBulletinEntity.class);
        }
        // Only status 0 opens the demand; its detail screen gets type 1.
        if (entity != null && entity.status == 0) {
            Intent intent = getIntent(DemandDetailActivity.class);
            intent.putExtra("orderId", entity.id);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            startActivity(getIntent(QrFailedActivity.class));
        }
        // The scanner ends here whether the demand opened or not.
        finish();
    }

    /**
     * Required by IMainOrderView; nothing in this screen asks for driver info.
     */
    @Override
    public void responseGetDriverInfo(DriverInfoEntity driverInfo) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a surface yet, surfaceCreated opens the camera later.
        if (surfaceHolder != null) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause frees the camera; onResume or surfaceCreated opens it again.
        closeCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared first, so onResume does not open a camera onto a surface that is gone.
        surfaceHolder = null;
        closeCamera();
    }

    private void openCamera() {
        // Never opens a second camera, and opens none once a code is handled.
        if (camera != null || handled) return;
        try {
            // Camera.open() takes the first back-facing camera; 90 degrees turns the sensor image
            // upright in portrait.
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            // Asks for one frame only; onPreviewFrame asks again after each failed decode, so
            // frames are decoded one after another.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            // Releases a half-opened camera so a later openCamera can try again.
            closeCamera();
            ToastUtil.showToast("无法打开相机");
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // Clears the callback before release; the null check in onPreviewFrame also drops any
            // frame that arrives afterwards.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // this.camera is null after closeCamera, so a late frame is dropped.
        if (handled || this.camera == null) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The luminance plane comes first in the preview frame; a QR code reads in any rotation.
        String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
        // On a hit the camera closes before routing; on a miss the next single frame is requested.
        if (text != null) {
            closeCamera();
            handleResult(text);
        } else {
            camera.setOneShotPreviewCallback(this);
        }
    }
}
