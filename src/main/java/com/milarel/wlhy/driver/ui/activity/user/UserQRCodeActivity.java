/*
 * Shows the current user's uid from UserSp as a QR code behind a back button. On binding,
 * createQRImage turns the uid into a square black-and-white bitmap 220 dp wide, converted to
 * pixels, and sets it on the ImageView. StartPresenter is supplied as the presenter.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.StartPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.LayoutUtil;

import java.util.Hashtable;

public class UserQRCodeActivity extends BaseActivity{

    @BindView(R.id.user_qrcode_image)
    ImageView ivUserQRCode;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_qrcode;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // If the uid is null or empty, createQRImage returns null, so the image view is handed a
        // null bitmap and shows nothing.
        ivUserQRCode.setImageBitmap(createQRImage(UserSp.sharedInstance().uid, 220));
    }

    @Override
    public BasePresenter getPresenter() {
        return new StartPresenter();
    }

    @OnClick({ R.id.back_btn })
    public void click(View v){
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * 根据URL生成对应二维码
     *
     * @param url
     * @param width
     * @return
     */
    public Bitmap createQRImage(String url, final int width) {
        // The dp size is converted to pixels first, so the matrix is encoded at the final bitmap
        // size and its width and height are both w.
        int w = LayoutUtil.dip2px(this, width);
        try {
            // 判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            // The UTF-8 character-set hint lets content outside ASCII be encoded into the code.
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,以防模糊导致识别失败
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, w, w, hints);

            // The buffer is row-major, with index y * w + x; for example, with w = 10 the pixel at
            // x = 3, y = 2 is index 23. Set modules become opaque black and clear ones opaque
            // white.
            int[] pixels = new int[w * w];
            for (int y = 0; y < w; y++) {
                for (int x = 0; x < w; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * w + x] = 0xFF000000;
                    } else {
                        pixels[y * w + x] = 0xFFFFFFFF;
                    }
                }
            }
            // 生成二维图片
            Bitmap bitmap = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
            // A stride of w matches the row width used when filling the array, so rows line up.
            bitmap.setPixels(pixels, 0, w, 0, 0, w, w);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
