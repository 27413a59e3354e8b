/*
 * The crop frame is stored as fractions of the bitmap. Each draw and each touch maps it to view
 * coordinates through the ImageView's image matrix, so the frame follows any rescaling of the
 * view. Loading a new image or rotating one resets the frame to the whole image. startCrop works
 * on snapshots of the bitmap and the frame, so dragging during a crop does not change it.
 */
package com.milarel.wlhy.driver.library.cropView;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.milarel.wlhy.driver.library.cropView.callback.CropCallback;
import com.milarel.wlhy.driver.library.cropView.callback.LoadCallback;
import com.milarel.wlhy.driver.library.cropView.callback.SaveCallback;
import com.milarel.wlhy.driver.library.cropView.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片裁剪控件
 * Shows the loaded image fitted to the view with a crop frame over it. The frame is moved by
 * dragging inside it and resized by dragging a corner. Loading, cropping and saving run off the
 * main thread; callbacks are delivered on it.
 */
public class CropImageView extends ImageView {

    public enum CropMode {
        FREE
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The power-of-two sampling in decode keeps the longest decoded side at or below this many
     * pixels.
     */
    private static final int MAX_LOAD_SIZE = 2048;
    /**
     * Neither side of the frame can shrink below 10% of the image width or height.
     */
    private static final float MIN_FRAME = 0.1f;
    /**
     * These are bit flags: a corner combines one horizontal and one vertical flag, so LEFT|TOP =
     * 3, while MOVE stands alone.
     */
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

    /**
     * Null until a load succeeds; until then drawing skips the overlay and touches are not
     * handled.
     */
    private Bitmap mBitmap;
    /**
     * The crop frame as fractions of the image width and height.
     */
    private final RectF mFrame = new RectF(0, 0, 1, 1);
    private CropMode mCropMode = CropMode.FREE;
    private int mCompressQuality = 100;
    /**
     * Scaling applies only when both bounds are above 0, so the default of 0 leaves the crop at
     * full size.
     */
    private int mOutputMaxWidth;
    private int mOutputMaxHeight;

    private final Paint mOverlayPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Touch tolerance around each corner, 24 dp (72 px at density 3). The corner dots are drawn at
     * a quarter of this size.
     */
    private final float mHandleSize;
    /**
     * Chosen on ACTION_DOWN and kept for the whole gesture; a value of 0 makes the drag do
     * nothing.
     */
    private int mTouchArea;
    /**
     * The previous pointer position, so that each MOVE applies only the change since the last
     * event.
     */
    private float mLastX, mLastY;
    /**
     * Delivers the callbacks on the main thread. View.post would lose one posted from the load
     * thread while the view is being attached to its window.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHandleSize = 24 * density;
        setScaleType(ScaleType.FIT_CENTER);
        // An alpha of 0xAA (170 of 255) gives black at about two-thirds opacity.
        mOverlayPaint.setColor(0xAA000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(2 * density);
    }

    public void setCropMode(CropMode mode) {
        mCropMode = mode;
    }

    /**
     * JPEG quality of the saved image, 0-100.
     */
    public void setCompressQuality(int quality) {
        mCompressQuality = quality;
    }

    /**
     * A larger crop is scaled down, keeping its aspect ratio, to fit these bounds.
     */
    public void setOutputMaxSize(int maxWidth, int maxHeight) {
        mOutputMaxWidth = maxWidth;
        mOutputMaxHeight = maxHeight;
    }

    public Bitmap getImageBitmap() {
        return mBitmap;
    }

    public void startLoad(final Uri sourceUri, final LoadCallback callback) {
        // Decoding runs on a new thread; callback must not be null, because every outcome calls
        // it.
        new Thread(() -> {
            try {
                final Bitmap bitmap = decode(sourceUri);
                // setBitmap changes the view, so it runs on the main thread right before
                // onSuccess.
                mMainHandler.post(() -> {
                    setBitmap(bitmap);
                    callback.onSuccess();
                });
            } catch (Exception e) {
                Logger.e("An error occurred while loading the image: " + sourceUri, e);
                // Any failure ends here, including an unreadable URI and the IOException that
                // decode throws when the data does not decode.
                mMainHandler.post(callback::onError);
            }
        }).start();
    }

    public void rotateImage(RotateDegrees degrees) {
        if (mBitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.getValue());
        // With filtering on, the result is smoothed. A ±90° turn swaps width and height, and
        // setBitmap then resets the frame.
        setBitmap(Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true));
    }

    /**
     * Crops the loaded image to the frame, hands the result to cropCallback and saves it as JPEG
     * to saveUri. A failed crop reports to both callbacks.
     */
    public void startCrop(final Uri saveUri, final CropCallback cropCallback, final SaveCallback saveCallback) {
        // If nothing is loaded, crop throws inside the try below and both error callbacks are
        // called.
        final Bitmap source = mBitmap;
        // A copy, so that drags made during the crop do not change the area being cut.
        final RectF frame = new RectF(mFrame);
        new Thread(() -> {
            final Bitmap cropped;
            try {
                cropped = crop(source, frame);
            } catch (Exception e) {
                Logger.e("An error occurred while cropping the image", e);
                mMainHandler.post(() -> {
                    cropCallback.onError();
                    saveCallback.onError();
                });
                return;
            }
            // Crop success is posted before saving starts, so cropCallback.onSuccess can run while
            // the file is still being written.
            mMainHandler.post(() -> cropCallback.onSuccess(cropped));
            try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, mCompressQuality, out);
            } catch (Exception e) {
                Logger.e("An error occurred while saving the image: " + saveUri, e);
                mMainHandler.post(saveCallback::onError);
                return;
            }
            // Reported only after compress finished and the stream closed without an exception.
            mMainHandler.post(() -> saveCallback.onSuccess(saveUri));
        }).start();
    }

    private Bitmap decode(Uri uri) throws IOException {
        ContentResolver resolver = getContext().getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // Large photos are sampled down so the view does not hold a full-size bitmap.
        options.inSampleSize = 1;
        // Example: a 4000×3000 photo gives 4000/1 > 2048, so the size doubles to 2; then 4000/2 =
        // 2000 stops the loop, and the photo decodes to about 2000×1500. If the bounds could not
        // be read, the width is negative, the loop is skipped and the second decode fails.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_LOAD_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        // The stream is opened again because the bounds pass has already consumed the first one.
        try (InputStream in = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        return bitmap;
    }

    private Bitmap crop(Bitmap source, RectF frame) {
        int w = source.getWidth();
        int h = source.getHeight();
        // Example: a 2000×1500 bitmap with a frame from 0.1 to 0.6 across gives x = 200 and width
        // = 1000. The Math.max(1, …) keeps each size at least one pixel.
        Bitmap cropped = Bitmap.createBitmap(source, Math.round(frame.left * w), Math.round(frame.top * h),
                Math.max(1, Math.round(frame.width() * w)), Math.max(1, Math.round(frame.height() * h)));
        if (mOutputMaxWidth > 0 && mOutputMaxHeight > 0
                && (cropped.getWidth() > mOutputMaxWidth || cropped.getHeight() > mOutputMaxHeight)) {
            // The smaller ratio makes both sides fit. For example, a 1000×500 crop with bounds of
            // 800×800 gives min(0.8, 1.6) = 0.8, so the output is 800×400.
            float scale = Math.min((float) mOutputMaxWidth / cropped.getWidth(), (float) mOutputMaxHeight / cropped.getHeight());
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        return cropped;
    }

    private void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        // Every new or rotated bitmap starts with the frame covering the whole image.
        mFrame.set(0, 0, 1, 1);
        setImageBitmap(bitmap);
    }

    /**
     * Where the fitted image is drawn, in view coordinates.
     */
    private RectF getImageRect() {
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        // The image matrix places the bitmap's pixels where FIT_CENTER draws them, but it leaves
        // out the padding, so the padding is added next.
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    private RectF getFrameRect(RectF image) {
        // Example: for an image rect from 0 to 1000 px, a frame left of 0.2 lands at 200 px.
        return new RectF(image.left + mFrame.left * image.width(), image.top + mFrame.top * image.height(),
                image.left + mFrame.right * image.width(), image.top + mFrame.bottom * image.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        RectF image = getImageRect();
        RectF frame = getFrameRect(image);
        // Dim the image outside the frame.
        canvas.drawRect(image.left, image.top, image.right, frame.top, mOverlayPaint);
        // The top and bottom strips span the full width, while the side strips cover only the band
        // between the frame's top and bottom, so no area is darkened twice.
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, mOverlayPaint);
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, mOverlayPaint);
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, mOverlayPaint);
        mFramePaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(frame, mFramePaint);
        // The same paint is switched from outline to fill so that the corner dots are solid.
        mFramePaint.setStyle(Paint.Style.FILL);
        float radius = mHandleSize / 4;
        canvas.drawCircle(frame.left, frame.top, radius, mFramePaint);
        canvas.drawCircle(frame.right, frame.top, radius, mFramePaint);
        canvas.drawCircle(frame.left, frame.bottom, radius, mFramePaint);
        canvas.drawCircle(frame.right, frame.bottom, radius, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            // Returning false before an image is loaded lets the touch go to other views.
            return false;
        }
        RectF image = getImageRect();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchArea = findTouchArea(getFrameRect(image), x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The pixel change becomes a fraction of the displayed image; 50 px on a 1000 px
                // wide image moves the frame by 0.05.
                moveFrame((x - mLastX) / image.width(), (y - mLastY) / image.height());
                invalidate();
                break;
            default:
                // UP, CANCEL and any other action end the drag, so MOVE events that arrive without
                // a new DOWN change nothing.
                mTouchArea = 0;
                break;
        }
        // The last point is updated on every event, DOWN included, so the first MOVE measures from
        // the touch point.
        mLastX = x;
        mLastY = y;
        return true;
    }

    /**
     * A corner handle, the inside of the frame (MOVE), or 0.
     */
    private int findTouchArea(RectF frame, float x, float y) {
        // Left is tested before right and top before bottom, so when both edges are within reach,
        // as with a very small frame, the left or top edge wins.
        int horizontal = Math.abs(x - frame.left) < mHandleSize ? LEFT : Math.abs(x - frame.right) < mHandleSize ? RIGHT : 0;
        int vertical = Math.abs(y - frame.top) < mHandleSize ? TOP : Math.abs(y - frame.bottom) < mHandleSize ? BOTTOM : 0;
        // Only a corner starts a resize; a touch near a single edge falls through and moves the
        // frame if it lies inside it.
        if (horizontal != 0 && vertical != 0) {
            return horizontal | vertical;
        }
        return frame.contains(x, y) ? MOVE : 0;
    }

    private void moveFrame(float dx, float dy) {
        if (mTouchArea == MOVE) {
            // The offset is clamped so the frame stays within 0..1; with left at 0.05, a dx of
            // -0.1 is cut to -0.05.
            mFrame.offset(clamp(dx, -mFrame.left, 1 - mFrame.right), clamp(dy, -mFrame.top, 1 - mFrame.bottom));
            return;
        }
        if ((mTouchArea & LEFT) != 0) {
            // Each edge stops at MIN_FRAME from the opposite edge and at the image border.
            mFrame.left = clamp(mFrame.left + dx, 0, mFrame.right - MIN_FRAME);
        }
        if ((mTouchArea & RIGHT) != 0) {
            mFrame.right = clamp(mFrame.right + dx, mFrame.left + MIN_FRAME, 1);
        }
        if ((mTouchArea & TOP) != 0) {
            mFrame.top = clamp(mFrame.top + dy, 0, mFrame.bottom - MIN_FRAME);
        }
        if ((mTouchArea & BOTTOM) != 0) {
            mFrame.bottom = clamp(mFrame.bottom + dy, mFrame.top + MIN_FRAME, 1);
        }
    }

    private static float clamp(float value, float min, float max) {
        // When min exceeds max, the outer Math.max makes min win.
        return Math.max(min, Math.min(max, value));
    }
}
