/*
 * Lets the user top up an account by entering an amount and tapping WeChat Pay or Alipay. A tap
 * stores the method in paymentType, and requestCommit sends a JSON body through
 * SelectPaymentMethodPresenter, which answers via responseAlipay or responseWechat. Alipay's
 * result comes back from a worker thread through mHandler. WeChat success is detected in onResume
 * through the static isWXPayment flag. Either success returns RESULT_OK and finishes.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.PayResult;
import com.milarel.wlhy.driver.db.entity.UserAccountEntity;
import com.milarel.wlhy.driver.db.entity.WechatPaymentEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.SelectPaymentMethodPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.ISelectPaymentMethodView;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class SelectPaymentMethodActivity extends BaseActivity implements ISelectPaymentMethodView {

    @BindView(R.id.select_payment2_price)
    EditText etPaymentPrice;
    @BindView(R.id.select_payment1_bank_name)
    TextView tvBankName;
    @BindView(R.id.select_payment1_bank_no)
    TextView tvBankNo;
    @BindView(R.id.select_payment1_tab1)
    TextView btnTab1;
    @BindView(R.id.select_payment1_tab2)
    TextView btnTab2;
    @BindView(R.id.select_payment_tab_linlay)
    LinearLayout linlayTab;
    @BindView(R.id.select_payment1_linlay)
    LinearLayout linlayPayment1;
    @BindView(R.id.select_payment2_linlay)
    LinearLayout linlayPayment2;


    IWXAPI api;
    /**
     * Static, so it is shared by every instance; onResume clears it before finishing, so a later
     * resume does not report success again.
     */
    public static boolean isWXPayment = false;
    /**
     * 1 shows the tab row and account details, any other value hides the tabs; it is also sent as
     * accountType.
     */
    private int type;
    private UserAccountEntity accountEntity;
    private String paymentType;

    @Override
    public BasePresenter getPresenter() {
        return new SelectPaymentMethodPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_payment_method;
    }

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 0);
        accountEntity = (UserAccountEntity) getIntent().getSerializableExtra("account");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // The current tab is the disabled one, the same convention click uses.
        if(type==1) {
            btnTab1.setEnabled(false);
            btnTab2.setEnabled(true);

            // With no "account" extra, the bank labels keep their layout text.
            if(accountEntity!=null) {
                tvBankName.setText("户名："+accountEntity.accountName);
                tvBankNo.setText(accountEntity.subAccount);
            }
        } else {
            linlayTab.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(isWXPayment) {
            isWXPayment = false;
            ToastUtil.showToast("充值成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.back_btn, R.id.select_payment_method_weixin_rellay, R.id.select_payment_method_alipay_rellay, R.id.select_payment1_tab1, R.id.select_payment1_tab2})
    public void click(View source) {
        // Tab taps only swap enabled states; a payment row sets paymentType and submits at once.
        switch (source.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.select_payment1_tab1:
                btnTab1.setEnabled(false);
                btnTab2.setEnabled(true);
                break;
            case R.id.select_payment1_tab2:
                btnTab1.setEnabled(true);
                btnTab2.setEnabled(false);
                break;
            case R.id.select_payment_method_alipay_rellay:
                paymentType = "ali";
                requestCommit();
                break;
            case R.id.select_payment_method_weixin_rellay:
                paymentType = "wx";
                requestCommit();
                break;
        }
    }

    private void requestCommit() {
        String price = etPaymentPrice.getText().toString();

        // Also rejects an empty amount before anything is sent.
        if(StringUtil.isNullOrEmpty(paymentType)) {
            ToastUtil.showToast("请选择支付方式");
            return;
        }

        if(StringUtil.isNullOrEmpty(price)) {
            ToastUtil.showToast("请输入充值金额");
            return;
        }

        // The body is built by concatenation: price "50" with type 1 gives
        // {"type":"wx","price":"50","accountType":"1"}.
        if(paymentType.equals("wx")) {
            showLoadingDialog();
            ((SelectPaymentMethodPresenter)mPresenter).requestWechatPayment("{\"type\":\"wx\",\"price\":\""+price+"\",\"accountType\":\""+type+"\"}");
        } else if(paymentType.equals("ali")) {
            showLoadingDialog();
            ((SelectPaymentMethodPresenter)mPresenter).requestAliPayment("{\"type\":\"ali\",\"price\":\""+price+"\",\"accountType\":\""+type+"\"}");
        }
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there; it receives the
     * Alipay result the worker thread posts with what 1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    @SuppressWarnings("unused")
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("充值成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void responseAlipay(final String orderInfo) {
        hideLoadingDialog();
        if (orderInfo == null) { ToastUtil.showToast("请求错误"); return; }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SelectPaymentMethodActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void responseWechat(WechatPaymentEntity wechatPaymentEntity) {
        hideLoadingDialog();
        if (wechatPaymentEntity == null) { ToastUtil.showToast("请求错误"); return; }

        String shopAppId = "YOUR_WECHAT_APP_ID";
        api = WXAPIFactory.createWXAPI(getApplicationContext(), shopAppId, true);
        api.registerApp(shopAppId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("没有安装微信应用");
            return;
        }

        PayReq payReq = new PayReq();
        payReq.appId = wechatPaymentEntity.appid;
        payReq.partnerId = wechatPaymentEntity.partnerid;
        payReq.prepayId = wechatPaymentEntity.prepayId;
        // A fixed package value, as WeChat's in-app payment request requires.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = wechatPaymentEntity.noncestr;
        payReq.timeStamp = "" + wechatPaymentEntity.timestamp;
        payReq.sign = wechatPaymentEntity.sign;

        api.sendReq(payReq);
    }
}
