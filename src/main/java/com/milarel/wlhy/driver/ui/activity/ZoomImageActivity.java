/*
 * Displays a remote image full screen with pinch zoom and tap-to-close. One touch listener on the
 * image passes every event to a ScaleGestureDetector, which multiplies the shared scale field. At
 * the same time the listener tracks, through tapCandidate, downX and downY, whether the gesture
 * can still count as a tap. finish runs on ACTION_UP only when the gesture stayed a tap and the
 * picture is back at exactly 1x.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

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
    /**
     * Current zoom factor. onScale keeps it between 1 and 4, and it is compared with exactly 1f to
     * allow tap-to-close.
     */
    private float scale = 1f;
    private boolean tapCandidate;
    private float downX;
    private float downY;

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
        ivImage = findViewById(R.id.list_item_image);
        FrescoUtil.loadUrl(getIntent().getStringExtra("path"), ivImage);
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Factors multiply across callbacks and are then clamped: at scale 3.5 a factor of
                // 1.2 gives 4.2, which is stored as 4, and at 1.0 a factor of 0.8 stays 1.
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                // The view itself is scaled, not its drawable, so the zoom happens about the
                // view's pivot and the picture cannot be panned.
                ivImage.setScaleX(scale);
                ivImage.setScaleY(scale);
                return true;
            }
        });
        ivImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees each event first, so isInProgress is current when ACTION_UP is
                // checked below.
                scaleDetector.onTouchEvent(event);
                // Movement beyond the system touch slop, measured in raw screen pixels, cancels
                // the tap: with a slop of 24 px, a drift of 30 px on either axis makes the touch a
                // drag.
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        tapCandidate = true;
                        downX = event.getRawX();
                        downY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                    case MotionEvent.ACTION_CANCEL:
                        tapCandidate = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.abs(event.getRawX() - downX) > slop || Math.abs(event.getRawY() - downY) > slop) {
                            tapCandidate = false;
                        }
                        break;
                    default:
                        break;
                }
                // A tap is a one-finger touch that neither moves nor gains a second finger and ends
                // without a zoom in progress.
                if (event.getAction() == MotionEvent.ACTION_UP && !scaleDetector.isInProgress()
                        && event.getPointerCount() == 1 && scale == 1f && tapCandidate) {
                    finish();
                }
                // Consuming every event keeps the view receiving the rest of the gesture,
                // including the ACTION_UP the tap check needs.
                return true;
            }
        });
    }
}
