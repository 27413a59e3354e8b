package com.milarel.wlhy.driver.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.activity.shop.CheckQRCodeActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.zxing.BitmapUtil;

import java.util.Hashtable;

/**
 * 识别图片: shows the picture the scanner's album picked (the intent's data) and looks for a QR code
 * in it. A code found is handed to CheckQRCodeActivity as its "result"; otherwise the picture stays
 * with a notice.
 */
public class ImageDetectActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_image_detect;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sampled down to about 1000 px per side, which is plenty to read a QR code.
        Bitmap bitmap = BitmapUtil.decodeUri(this, getIntent().getData(), 1000, 1000);
        TextView tvRemark = findViewById(R.id.tv_remark);
        if (bitmap == null) {
            tvRemark.setText("图片读取失败");
            return;
        }
        ((ImageView) findViewById(R.id.iv_cover)).setImageBitmap(bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
        try {
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
            Intent intent = getIntent(CheckQRCodeActivity.class);
            intent.putExtra("result", text);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            tvRemark.setText("未识别到二维码");
        }
    }
}
