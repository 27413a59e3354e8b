/*
 * Lets the user transfer points to the party encoded in a scanned QR code. getIntentValue parses
 * the qrCode extra as JSON into a PayTransferEntity. BindView then shows that party's name and
 * phone and marks the entity's type on two tabs. Tapping a tab rewrites type. The commit button
 * copies the typed amount into count and sends the whole entity as JSON through
 * TransferPaymentPresenter, and responseTransferPayment reports the result, setting RESULT_OK and
 * closing on code 10000. transferEntity is the state all these steps share, so getIntentValue has
 * to run before BindView.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.PayTransferEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.TransferPaymentPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.ITransferPaymentView;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

public class TransferPaymentActivity extends BaseActivity implements ITransferPaymentView {

    @BindView(R.id.user_delivery_order_tab1)
    public TextView btnTab1;
    @BindView(R.id.user_delivery_order_tab2)
    public TextView btnTab2;
    @BindView(R.id.transfer_payment_shop_name)
    TextView tvShopName;
    @BindView(R.id.transfer_payment_shop_phone)
    TextView tvShopPhone;
    @BindView(R.id.transfer_payment_price)
    EditText etPaymentPrice;

    /**
     * Null when the extra is missing, empty or not parsable; each method that reads it checks for
     * null first.
     */
    private PayTransferEntity transferEntity;

    @Override
    public int getContentLayout() {
        return R.layout.activity_transfer_payment;
    }

    @Override
    public BasePresenter getPresenter() {
        return new TransferPaymentPresenter();
    }

    @Override
    public void getIntentValue() {
        String qrCode = getIntent().getStringExtra("qrCode");
        // A missing or empty extra skips parsing and leaves transferEntity null without a toast;
        // only a parse exception shows the parse-failure toast.
        if (!StringUtil.isNullOrEmpty(qrCode)) {
            try {
                transferEntity = JSON.parseObject(qrCode, PayTransferEntity.class);
            } catch (Exception e) {
                ToastUtil.showToast("二维码解析失败");
            }
        }
    }

    @Override
    public void BindView(Bundle mSavedInstanceState) {
        // With no entity, the tabs keep their layout state and the name and phone labels stay
        // unchanged.
        if (transferEntity != null) {
            changeOrderStatus(transferEntity.type);
            tvShopName.setText("交易对象：" + transferEntity.name);
            tvShopPhone.setText("联系方式：" + transferEntity.phone);
        }
    }

    /**
     * The selected tab is shown by disabling it, so both are enabled first and then only the
     * matching one is disabled. Example: code "2" leaves tab1 enabled and tab2 disabled, and any
     * code other than "1" or "2" leaves both enabled. The code is then stored back into the entity
     * so the submitted JSON carries the chosen type.
     */
    private void changeOrderStatus(String statusCode) {
        btnTab1.setEnabled(true);
        btnTab2.setEnabled(true);
        if (statusCode.equals("1")) {
            btnTab1.setEnabled(false);
        } else if (statusCode.equals("2")) {
            btnTab2.setEnabled(false);
        }
        if (transferEntity != null) {
            transferEntity.type = statusCode;
        }
    }

    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.user_delivery_order_tab1, R.id.user_delivery_order_tab2})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_delivery_order_tab1:
                changeOrderStatus("1");
                break;
            case R.id.user_delivery_order_tab2:
                changeOrderStatus("2");
                break;
            case R.id.commit_btn:
                payTransfer();
                break;
        }
    }

    private void payTransfer() {
        // The amount is sent as the raw field text with no numeric parsing here; only an empty
        // field is rejected.
        String amount = etPaymentPrice.getText().toString();
        if (StringUtil.isNullOrEmpty(amount)) {
            ToastUtil.showToast("请设置转账积分");
            return;
        }

        // Checked after the amount, so an empty amount is reported first even when the QR data
        // failed to parse.
        if (transferEntity == null) {
            ToastUtil.showToast("二维码解析失败");
            return;
        }
        // Mutates the parsed entity in place, so a retry after a failed response resends the same
        // name, phone and type with the new amount.
        transferEntity.count = amount;
        showLoadingDialog();
        ((TransferPaymentPresenter) mPresenter).payTransfer(JSON.toJSONString(transferEntity));
    }

    @Override
    public void responseTransferPayment(ResponseEntity responese) {
        hideLoadingDialog();
        // A null response shows a generic failure toast; any code other than 10000 shows the
        // server's message and keeps the screen open for another attempt.
        if (responese == null) {
            ToastUtil.showToast("转账失败");
        } else if (responese.code.equals("10000")) {
            ToastUtil.showToast("交易成功");
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtil.showToast(responese.message);
        }
    }
}
