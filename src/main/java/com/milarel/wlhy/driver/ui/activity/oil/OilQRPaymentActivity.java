/*
 * Lets the driver pay at a station by QR code with the whole available balance. BindView requests
 * the balance under tag 14. The balance reply picks the oil or gas balance by type and requests a
 * QR code for that amount under tag 11. The QR reply shows the image, takes orderId from its file
 * name and starts pushTask, which asks for the payment push under tag 13 and reposts itself every
 * 5 s. A matching push, the timeout code or onDestroy removes the task, and the screen closes on
 * an empty balance, on the timeout, or when the payment dialog is confirmed.
 */
package com.milarel.wlhy.driver.ui.activity.oil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserAccountEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.NewMyCallback;
import com.milarel.wlhy.driver.model.OilPayResultEntity;
import com.milarel.wlhy.driver.model.OilQRGetPushEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫码加油/加气: shows a payment QR for the whole oil ("type" 0, balanceYf) or gas ("type" 1,
 * balanceQf) balance for the station to scan, then asks for the payment push every 5 s until the
 * order is created. Request tags: 11 = createQr, 13 = push, 14 = balance.
 */
public class OilQRPaymentActivity extends BaseActivity implements MyCallBackListener {

    private SimpleDraweeView qrImage;
    private TextView tvAmount;
    private int type;
    private String orderId;
    /**
     * Created while the activity is being constructed on the main thread, so pushTask runs on that
     * thread.
     */
    private Handler handler = new Handler();
    private Runnable pushTask = new Runnable() {
        @Override
        public void run() {
            Map<String, String> params = new HashMap<>();
            params.put("orderId", orderId);
            params.put("type", "ORDER_CREATION");
            CommonUtil.getPUSHService().getQRPush(params).enqueue(new NewMyCallback<OilQRGetPushEntity>(13, OilQRPaymentActivity.this));
            // The next run is posted before any reply arrives, so polls continue every 5 s whether
            // or not earlier ones have answered; only removeCallbacks ends the loop.
            handler.postDelayed(this, 5000);
        }
    };

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_oil_qr_payment;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.type_name)).setText(type == 0 ? "扫码加油" : "扫码加气");
        qrImage = findViewById(R.id.qr_image);
        tvAmount = findViewById(R.id.tv_oil_amount);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showLoadingDialog();
        CommonUtil.getService().getOilBalance().enqueue(new NewMyCallback<UserAccountEntity>(14, this));
    }

    @Override
    public void responseSuccess(int tag, ResponseEntity model) {
        hideLoadingDialog();
        if (tag == 14) {
            UserAccountEntity account = (UserAccountEntity) model.results;
            // For example, type 1 with balanceYf 200 and balanceQf 0 gives 0, so the screen closes
            // with 余额不足.
            double balance = type == 0 ? account.balanceYf : account.balanceQf;
            if (balance <= 0) {
                ToastUtil.showToast("余额不足");
                finish();
                return;
            }
            tvAmount.setText("可用余额：" + balance + "元");
            Map<String, String> params = new HashMap<>();
            // The whole balance is the amount to pay; a balance of 150.5 is sent as "150.5".
            params.put("operateMoney", String.valueOf(balance));
            params.put("type", String.valueOf(type));
            CommonUtil.getService().createQr(params).enqueue(new NewMyCallback<String>(11, this));
        } else if (tag == 11) {
            String url = (String) model.results;
            FrescoUtil.loadUrl(url, qrImage);
            // The QR image is named after its order: ".../abc123.png" belongs to order abc123.
            String name = url.substring(url.lastIndexOf("/") + 1);
            // When the name contains no ".png", orderId stays unset and no polling starts.
            if (name.contains(".png")) {
                orderId = name.replace(".png", "");
                // The first poll runs 5 s after the QR code is shown.
                handler.postDelayed(pushTask, 5000);
            }
        } else if (tag == 13) {
            OilQRGetPushEntity entity = (OilQRGetPushEntity) model.results;
            // Only an ORDER_CREATION push that has content ends the polling; any other reply
            // leaves the next scheduled poll in place.
            if (entity != null && "ORDER_CREATION".equals(entity.type) && !StringUtil.isNullOrEmpty(entity.content)) {
                handler.removeCallbacks(pushTask);
                // content is a JSON string that is parsed to read realMoney for the message.
                OilPayResultEntity data = JSON.parseObject(entity.content, OilPayResultEntity.class);
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage("支付成功：" + data.realMoney + "元")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        }).show();
                // Taps outside the dialog do not dismiss it; its 确定 button finishes the screen.
                dialog.setCanceledOnTouchOutside(false);
            }
        }
    }

    @Override
    public void responseFail(int tag, String code, String message) {
        // The loading dialog is hidden on every failure, including a failed poll.
        hideLoadingDialog();
        // A failed poll is retried silently; 14447 means the order timed out.
        if (tag != 13) {
            ToastUtil.showToast(message);
        } else if (code.equals("14447")) {
            handler.removeCallbacks(pushTask);
            ToastUtil.showToast("运单超时");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending poll so no further request is started after the screen is gone.
        handler.removeCallbacks(pushTask);
    }
}
