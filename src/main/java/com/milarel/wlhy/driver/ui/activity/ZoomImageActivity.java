package com.milarel.wlhy.driver.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

/**
 * Shows the picture at the "path" extra (a URL) full screen. Two fingers zoom it between 1x and
 * 4x; a tap on the unzoomed picture closes the screen.
 */
public class ZoomImageActivity extends BaseActivity {

    private SimpleDraweeView ivImage;
    private ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    @Override
    public int getContentLayout() {
        return R.layout.activity_zoom_image;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        ivImage = (SimpleDraweeView) findViewById(R.id.list_item_image);
        FrescoUtil.loadUrl(getIntent().getStringExtra("path"), ivImage);
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                ivImage.setScaleX(scale);
                ivImage.setScaleY(scale);
                return true;
            }
        });
        ivImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scaleDetector.onTouchEvent(event);
                // A tap is a one-finger touch that ends without a zoom in progress.
                if (event.getAction() == MotionEvent.ACTION_UP && !scaleDetector.isInProgress()
                        && event.getPointerCount() == 1 && scale == 1f) {
                    finish();
                }
                return true;
            }
        });
    }
}
