/*
 * Runs a fuel payment screen for the station and fuel price passed in the intent. On start it
 * requests the oil balance. If the balance for the station's type is above zero, it asks the
 * server for a payment QR code, loads it, takes the order id from the image file name, and polls
 * for an ORDER_CREATION push every five seconds. It also polls when EventBus delivers a refresh
 * event of type 10 or 11. A balance of zero or less closes the screen. The manual path checks the
 * amount and gun number, creates an order, asks for confirmation in a dialog, then confirms
 * payment. Every network reply comes back through responseSuccess or responseFail, keyed by an
 * integer request code.
 */
package com.milarel.wlhy.driver.ui.activity.oil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.CarTypeEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserAccountEntity;
import com.milarel.wlhy.driver.db.eventbus.RefreshCompanyDetailEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.inter.NewMyCallback;
import com.milarel.wlhy.driver.model.OilPayResultEntity;
import com.milarel.wlhy.driver.model.OilQRGetPushEntity;
import com.milarel.wlhy.driver.model.OilStationEntity;
import com.milarel.wlhy.driver.model.OilStationPriceEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.adapter.CarTypeListAdapter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.holder.SelectCarTypeHolder;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import de.greenrobot.event.EventBus;

public class OilPaymentActivity extends BaseActivity implements MyCallBackListener {
    //支付方式,0快捷码付,1手动输入
    public int payType = 0;

    //获取到的数据
    private OilStationEntity stationItem;
    /**
     * Fuel price chosen on the previous screen, read from the "price" extra; supplies the name
     * shown to the user, the goods id, both prices and the gun numbers.
     */
    private OilStationPriceEntity selPrice;
    /**
     * Balance returned by request 14; its balanceYf or balanceQf decides whether a QR code is
     * requested.
     */
    UserAccountEntity account;

    /**
     * Order id taken from the QR image file name in the request 11 reply; getPush does nothing
     * while it is null or empty.
     */
    private String orderId;
    /**
     * Gate for polling: set true once a QR code arrives and false on an ORDER_CREATION result, on
     * timeout code 14447, or in onDestroy.
     */
    public Boolean needGetPush = false;

    @BindView(R.id.btn_qr_station)
    TextView qrBtn;
    @BindView(R.id.btn_manual_station)
    TextView manualBtn;
    @BindView(R.id.qr_cover)
    LinearLayout qrCover;
    @BindView(R.id.qr_image)
    SimpleDraweeView qrImage;
    @BindView(R.id.type_name)
    TextView typeName;
    @BindView(R.id.pay_price_cover)
    LinearLayout payPriceCover;
    @BindView(R.id.pay_price_text)
    EditText payPrice;
    @BindView(R.id.real_pay_cover)
    LinearLayout realPayCover;
    @BindView(R.id.real_pay)
    TextView realPay;
    @BindView(R.id.select_price_listview)
    RecyclerView rvPrice;
    @BindView(R.id.oil_gun_cover)
    LinearLayout gunCover;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    @BindView(R.id.pay_code_cover)
    View codeCover;
    @BindView(R.id.pay_code_text)
    EditText codeText;
    @BindView(R.id.oil_send_vcode_btn)
    TextView vcodeBtn;
    @BindView(R.id.code_title)
    TextView codeTitle;

    /**
     * Sixty-second lock on the verification code button; replaced on each successful send and
     * cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created only when the price has more than one gun number; doPay reads the selected gun from
     * it in that same case only.
     */
    private CarTypeListAdapter priceAdapter;
    /**
     * Background polling timer, created when a QR code is received and cancelled only in
     * onDestroy.
     */
    private Timer timer;

    @Override
    public int getContentLayout() {
        return R.layout.activity_oil_payment;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so refresh events reach onEventMainThread
        // only while the screen exists.
        EventBus.getDefault().register(this);
        selPrice = (OilStationPriceEntity) getIntent().getSerializableExtra("price");
        stationItem = (OilStationEntity) getIntent().getSerializableExtra("station");

        // Shows the user's stored phone number in masked form in the SMS code title.
        codeTitle.setText("短信验证码(" + StringUtil.getMaskPhoneStr(UserSp.sharedInstance().UserPhone) + ")");

        if (stationItem != null && selPrice != null) {
            if (!StringUtil.isNullOrEmpty(selPrice.name))
                typeName.setText(selPrice.name);
            else
                typeName.setText("");
        }
        // The gun picker is built only when there is more than one gun number. It has five
        // columns, and each number serves as both label and value, starting unchecked. With one
        // gun, doPay sends that number directly.
        if (selPrice != null && selPrice.gunNo != null && selPrice.gunNo.size() > 1) {
            GridLayoutManager manager = new GridLayoutManager(mActivity, 5);
            rvPrice.setLayoutManager(manager);
            priceAdapter = new CarTypeListAdapter(R.layout.adapter_select_car_type, SelectCarTypeHolder.class);
            rvPrice.setAdapter(priceAdapter);
            List<CarTypeEntity> list = new LinkedList<>();
            for (int i = 0; i < selPrice.gunNo.size(); i++) {
                CarTypeEntity entity = new CarTypeEntity();
                entity.fieldName = selPrice.gunNo.get(i);
                entity.fieldValue = selPrice.gunNo.get(i);
                entity.checked = false;
                list.add(entity);
            }
            priceAdapter.addAll(list);
        }

        // Both amount sections start hidden. The balance reply (request 14) or a tap on the manual
        // button reveals them.
        payPriceCover.setVisibility(View.GONE);
        realPayCover.setVisibility(View.GONE);

        // Request code 14: its reply starts QR creation and switches the screen to manual mode.
        CommonUtil.getService().getOilBalance()
                .enqueue(new NewMyCallback<UserAccountEntity>(14, this));


        setEditText();
    }

    public void setEditText() {
        payPrice.addTextChangedListener(new TextWatcher() {
            // Set by onTextChanged and consumed in afterTextChanged. It is only recomputed when
            // the text contains a dot.
            boolean deleteLastChar = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // True when three or more characters follow the last dot. For "12.345", the
                    // length is 6 and the dot is at 2, so 6 - 2 = 4 and the last character is
                    // dropped, leaving "12.34".
                    deleteLastChar = s.length() - s.toString().lastIndexOf(".") >= 4;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) return;
                if (deleteLastChar) {
                    // setText fires this watcher again. For "12.34" the difference is 5 - 2 = 3,
                    // so the second pass changes nothing.
                    payPrice.setText(s.toString().substring(0, s.toString().length() - 1));// 设置输入框数据
                    payPrice.setSelection(payPrice.getText().length());// 设置光标位置至最后
                }
                // A leading dot gets a zero in front, so ".5" becomes "0.5".
                if (s.toString().startsWith(".")) {
                    payPrice.setText("0" + s);// 设置输入框数据
                    payPrice.setSelection(payPrice.getText().length());// 设置光标位置至最后
                }
            }
        });
        payPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText et = (EditText) v;
                // On losing focus a trailing dot is removed, so "12." becomes "12".
                if (!hasFocus) {
                    if (et.getText() != null && et.getText().toString().endsWith(".")) {
                        payPrice.setText(et.getText().subSequence(0, et.getText().length() - 1));
                        payPrice.setSelection(payPrice.getText().length());// 设置光标位置至最后
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling timer and the push events.
        needGetPush = false;
        // Cancelling stops later background runs. A poll already enqueued can still reply, and
        // getPush is also guarded by needGetPush.
        if (timer != null)
            timer.cancel();
        if (countDownTimer != null)
            countDownTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_qr_station, R.id.btn_manual_station, R.id.btn_confirm, R.id.back_btn, R.id.oil_send_vcode_btn})
    void btnClicked(View v) {
        // The two station buttons work as tabs: the tapped one is disabled to mark the active
        // mode, and the other is re-enabled.
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_qr_station:
                v.setEnabled(false);
                payType = 0;
                manualBtn.setEnabled(true);
                qrCover.setVisibility(View.VISIBLE);
                payPriceCover.setVisibility(View.GONE);
                realPayCover.setVisibility(View.GONE);
                // The gun picker is hidden in QR mode and shown again in manual mode only when
                // there are several guns.
                gunCover.setVisibility(View.GONE);
                break;
            case R.id.btn_manual_station:
                v.setEnabled(false);
                payType = 1;
                qrBtn.setEnabled(true);
                qrCover.setVisibility(View.GONE);
                payPriceCover.setVisibility(View.VISIBLE);
                realPayCover.setVisibility(View.VISIBLE);
                if (selPrice != null && selPrice.gunNo != null && selPrice.gunNo.size() > 1)
                    gunCover.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_confirm:
                // Disabled before doPay so repeat taps cannot create two orders. It is re-enabled
                // when validation fails, the order request fails, or the confirmation dialog is
                // cancelled.
                v.setEnabled(false);
                doPay();
                break;
            case R.id.oil_send_vcode_btn:
                requestSendVCode();
                break;
        }
    }

    private void requestSendVCode() {
        Map<String, String> params = new HashMap<>();
        String phoneStr = UserSp.sharedInstance().UserPhone;
        params.put("phone", phoneStr);
        // Request code 20. On success the countdown starts, and on failure a toast is shown.
        CommonUtil.getService().sendMapVCode(params)
                .enqueue(new MyCallback(20, this, Boolean.class));

    }

    private void startVCodeCountDown() {
        vcodeBtn.setEnabled(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks every second for 60 seconds, showing the seconds left, then re-enables the button.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                vcodeBtn.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                vcodeBtn.setEnabled(true);
                vcodeBtn.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    /**
     * EventBus calls this on the main thread by method name. Event types 10 and 11 both trigger an
     * immediate poll, and other types are ignored.
     */
    public void onEventMainThread(RefreshCompanyDetailEntity entity) {
        if (entity.type == 10)
            getPush();
        if (entity.type == 11)
            getPush();
    }

    private void getPush() {
        // Polling is skipped until a QR reply has set orderId and needGetPush, and again once a
        // result or timeout clears needGetPush.
        if (StringUtil.isNullOrEmpty(orderId) || !needGetPush)
            return;
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // This type is the one responseSuccess checks for at request code 13.
        params.put("type", "ORDER_CREATION");

        // Request code 13 on the push service. Its failures show no toast unless the code is
        // 14447.
        CommonUtil.getPUSHService().getQRPush(params)
                .enqueue(new NewMyCallback<OilQRGetPushEntity>(13, this));
    }

    //下单
    private void doPay() {
        // Only manual mode places an order. In QR mode the confirm button is re-enabled and
        // nothing is sent.
        if (payType != 1 || selPrice == null || stationItem == null) {
            btnConfirm.setEnabled(true);
            return;
        }
        String _price = payPrice.getText().toString();
        String _vcode = codeText.getText().toString();

        if (StringUtil.isNullOrEmpty(_price)) {
            ToastUtil.showToast("请输入支付金额");
            btnConfirm.setEnabled(true);
            return;
        }
        // Gun number: with several guns, the adapter's selection, which must be non-empty; with
        // one, that single entry; with none, an empty string.
        String gunNo = "";
        if (selPrice.gunNo != null) {
            if (selPrice.gunNo.size() > 1) {
                gunNo = priceAdapter.getGunNoStr();
                if (gunNo.isEmpty()) {
                    ToastUtil.showToast("请选择油枪号");
                    btnConfirm.setEnabled(true);
                    return;
                }
            } else if (selPrice.gunNo.size() == 1)
                gunNo = selPrice.gunNo.get(0);
        }

        Map<String, String> params = new HashMap<>();
        params.put("stationId", stationItem.id);
        params.put("goodsId", String.valueOf(selPrice.id));
        params.put("publicPrice", String.valueOf(selPrice.publicPrice));
        params.put("driverPrice", String.valueOf(selPrice.driverPrice));
        params.put("operateMoney", _price);
        params.put("gunNo", gunNo);
        // Station type "0" sends type "0" and type "2" sends type "1". Any other station type
        // sends no type field.
        if (stationItem != null) {
            if (stationItem.stationType.equals("0"))
                params.put("type", "0");
            else if (stationItem.stationType.equals("2"))
                params.put("type", "1");
        }

        // Request code 10. Its reply holds the order number that confirmPay needs.
        CommonUtil.getService().quickCreate(params)
                .enqueue(new NewMyCallback<String>(10, this));
        btnConfirm.setEnabled(false);
        ToastUtil.showToast("运单生成中...");
    }

    //加油-确认支付
    private void confirmPay(String orderNo) {
        Map<String, String> params = new HashMap<>();
        // The order number comes from the request 10 reply, passed through the confirmation
        // dialog.
        params.put("orderId", orderNo);
        if (stationItem != null) {
            if (stationItem.stationType.equals("0"))
                params.put("type", "0");
            else if (stationItem.stationType.equals("2"))
                params.put("type", "1");
        }

        // Request code 12, shared with confirmQRPay. Success toasts, hides the loader and closes
        // the screen.
        CommonUtil.getService().quickPay(params)
                .enqueue(new NewMyCallback<String>(12, this));

        // The loading dialog is hidden at the start of responseSuccess and responseFail.
        showLoadingDialog();
    }

    //二维码支付-已支付
    private void confirmQRPay(String code, String type) {
        // Confirms a QR payment by record code and type, replying under the same code 12 as a
        // manual payment.
        Map<String, String> params = new HashMap<>();
        params.put("recordCode", code);
        params.put("type", type);

        CommonUtil.getService().confirmQr(params)
                .enqueue(new NewMyCallback<String>(12, this));

        showLoadingDialog();
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity model) {
        // Hidden for every request code, including silent polls and replies that did not open the
        // loader.
        hideLoadingDialog();
        if (requestCode == 20) {
            if (model.code.equals("10000")) {
                ToastUtil.showToast("验证码发送成功");
                startVCodeCountDown();
            }
        }
        if (requestCode == 10) {
            if (model.code.equals("10000")) {//下单成功，确认支付
                // The amount in the dialog is read again from the input, so edits made after the
                // order was sent would show there.
                String orderNo = (String) model.results;
                String realPrice = payPrice.getText().toString();
                // The dialog is attached to the application's top activity. Cancel only re-enables
                // the confirm button, and the order already created is left as is.
                AlertDialog dialog = new AlertDialog.Builder(MyApplication.getInstance().topActivity)
                        .setMessage("您将支付：" + selPrice.name + "  " + realPrice + "元")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                btnConfirm.setEnabled(true);
                            }
                        })
                        .setPositiveButton("支付", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                confirmPay(orderNo);
                            }
                        }).show();
                //点击屏幕AlertDialog不消失
                dialog.setCanceledOnTouchOutside(false);
            }
        }

        if (requestCode == 11) {
            if (model.code.equals("10000")) {//生成二维码
                String url = (String) model.results;
                needGetPush = true;
                // The image is loaded before the empty check on url.
                FrescoUtil.loadUrl(url, qrImage);

                // The last path segment, minus ".png", becomes the order id: ".../abc.png" gives
                // "abc". A segment without ".png" leaves orderId unset, so getPush never sends.
                if (!url.isEmpty()) {
                    String[] names = url.split("/");
                    if (names.length > 0) {
                        String value = names[names.length - 1];
                        if (value.contains(".png"))
                            orderId = value.replace(".png", "");
                    }
                }

                if (needGetPush) {
                    // First poll after 2 ms, then every 5000 ms on a background thread until
                    // onDestroy cancels it. Each run is skipped by getPush once needGetPush is false.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            getPush();
                        }
                    }, 2, 5000);
                }
            }
        }
        if (requestCode == 12) {
            if (model.code.equals("10000")) {
                hideLoadingDialog();
                ToastUtil.showToast("支付成功");
                finish();
            }
        }
        if (requestCode == 13) {
            if (model.code.equals("10000")) {
                OilQRGetPushEntity entity = (OilQRGetPushEntity) model.results;
                // Only replies with a non-empty id and type are considered, and only
                // ORDER_CREATION ends polling.
                if (entity != null && !StringUtil.isNullOrEmpty(entity.id)
                        && !StringUtil.isNullOrEmpty(entity.type)) {
                    if (entity.type.equals("ORDER_CREATION")) {
                        needGetPush = false;
                        // Without content, polling stops but no dialog appears and the screen
                        // stays open.
                        if (!StringUtil.isNullOrEmpty(entity.content)) {
                            OilPayResultEntity data =
                                    JSON.parseObject(entity.content, OilPayResultEntity.class);
                            // realMoney comes from the JSON content of the push, not from the
                            // typed amount.
                            AlertDialog dialog = new AlertDialog.Builder(MyApplication.getInstance().topActivity)
                                    .setMessage("支付成功：" + (selPrice != null ? selPrice.name : "") + "  " + data.realMoney + "元")
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            finish();
                                        }
                                    }).show();
                            dialog.setCanceledOnTouchOutside(false);
                        }
                    }
                }
            }
        }
        if (requestCode == 14) {//获取余额
            account = (UserAccountEntity) model.results;
            // The station type chooses the balance: "0" uses balanceYf with QR type "0", and "2"
            // uses balanceQf with QR type "1". Any other type requests no QR code.
            if (stationItem != null && account != null) {
                if (stationItem.stationType.equals("0")) {
                    if (account.balanceYf > 0) {
                        Map<String, String> params = new HashMap<>();
                        params.put("operateMoney", String.valueOf(account.balanceYf));
                        params.put("type", "0");
                        CommonUtil.getService().createQr(params)
                                .enqueue(new NewMyCallback<String>(11, this));
                    } else {
                        ToastUtil.showToast("余额不足");
                        finish();
                    }
                } else if (stationItem.stationType.equals("2")) {
                    if (account.balanceQf > 0) {
                        Map<String, String> params = new HashMap<>();
                        params.put("operateMoney", String.valueOf(account.balanceQf));
                        params.put("type", "1");
                        CommonUtil.getService().createQr(params)
                                .enqueue(new NewMyCallback<String>(11, this));
                    } else {
                        ToastUtil.showToast("余额不足");
                        finish();
                    }
                }
            }

            // This runs even after the finish() branches above. It always leaves the screen in
            // manual mode with the manual button disabled.
            qrBtn.setEnabled(true);
            payType = 1;
            manualBtn.setEnabled(false);
            qrBtn.setEnabled(true);
            qrCover.setVisibility(View.GONE);
            payPriceCover.setVisibility(View.VISIBLE);
            realPayCover.setVisibility(View.VISIBLE);
            if (selPrice != null && selPrice.gunNo != null && selPrice.gunNo.size() > 1)
                gunCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String message) {
        hideLoadingDialog();

        // A failed order creation re-enables the confirm button. Other failures leave it as it
        // was.
        if (requestCode == 10)
            btnConfirm.setEnabled(true);
        if (requestCode == 20)
            ToastUtil.showToast("验证码发送失败");
        // For request 20 this toast follows the fixed failure toast, so two toasts appear.
        if (requestCode != 13)//轮询推送失败不提示
            ToastUtil.showToast(message);
        if (requestCode == 13)
            if (errorCode.equals("14447")) {
                ToastUtil.showToast("运单超时");
                needGetPush = false;
                finish();
            }
    }
}
