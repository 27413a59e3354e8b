/*
 * Lets a driver withdraw a balance to a bank card. On start it reads the balance, a
 * withdrawal-password flag and a shipper id from the launching intent. It then asks the presenter
 * for the saved cards and the withdrawal fee. The commit button checks the amount, password and
 * card, builds a JSON body and sends it through the presenter. responseWithDraw then either closes
 * the screen, opens password setup, or shows a warning dialog whose actions fetch data through
 * MyCallback request codes handled in responseSuccess. Card picking and password setup report back
 * through onActivityResult with request codes 100 and 200.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.DriverCarEntity;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.inter.MyListCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserWithDrawPresenter;
import com.milarel.wlhy.driver.ui.activity.SetPwdActivity;
import com.milarel.wlhy.driver.ui.activity.VerifyDriverDetail1Activity;
import com.milarel.wlhy.driver.ui.activity.VerifyDriverDetail2Activity;
import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.ui.dialog.AddBankCardDialog;
import com.milarel.wlhy.driver.ui.dialog.DriverCarWarning2Dialog;
import com.milarel.wlhy.driver.ui.viewInterface.IUserWithDrawView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import java.util.Map;

public class UserWithDrawActivity extends BaseActivity implements IUserWithDrawView, MyCallBackListener {



    @BindView(R.id.user_bank_icon)
    SimpleDraweeView ivBankIcon;
    @BindView(R.id.user_bank_name)
    TextView tvBankName;
    @BindView(R.id.user_bank_cardno)
    TextView tvCardNo;
    @BindView(R.id.tv_no_card)
    TextView tvNoCard;
    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.user_withdraw_price)
    EditText tvPrice;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.user_withdraw_pwd)
    EditText tvPwd;
    @BindView(R.id.is_eye)
    Button isEye;
    @BindView(R.id.tv_withdraw_fee)
    TextView withdrawFee;
    @BindView(R.id.withdraw_fee_info)
    LinearLayout withdrawFeeInfo;

    /**
     * Card the withdrawal goes to. It is set from the first row of the card list or from the card
     * picker's result, and requestCommit refuses to send while it is null.
     */
    private UserBankCardEntity userBankCardEntity;
    public String shipperId;
    //金额
    public double totalAmount;
    //有无提现密码
    public int hasExtractPwd;
    /**
     * Toggled by the eye button; true means the password field shows its text.
     */
    public boolean isShow = false;
    /**
     * Set from the refId of a "car" warning and later matched against the car list returned for
     * request 30.
     */
    private String carId;

    @Override
    public BasePresenter getPresenter() {
        return new UserWithDrawPresenter();
    }

    @Override
    public void getIntentValue() {

    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Hidden again when the card list arrives in responseGetCardList, or by responseFail.
        showLoadingDialog();
        hasExtractPwd = getIntent().getIntExtra("hasExtractPwd",0);
        totalAmount = getIntent().getDoubleExtra("totalAmount",0);
        shipperId = getIntent().getStringExtra("shipperId");
        // The password row is only shown when a password exists, because without one requestCommit
        // redirects to setup first.
        if (hasExtractPwd == 0) {
            rlPwd.setVisibility(View.GONE);
        } else {
            rlPwd.setVisibility(View.VISIBLE);
        }
        ((UserWithDrawPresenter) mPresenter).getBankCardList();
        ((UserWithDrawPresenter) mPresenter).withDrawFee();
        // Commit starts disabled, and the watcher below enables it exactly while the amount field
        // has text: typing "5" enables it, clearing the field disables it again.
        btnCommit.setEnabled(false);
        tvPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btnCommit.setEnabled(s.length() > 0);
            }
        });
    }

    /**
     * Re-reads the password flag after setup returns; request code 10 routes the reply to the
     * first branch of responseSuccess.
     */
    public void getHasExtractPwd() {
        CommonUtil.getService().rechargeDetail().enqueue(new MyCallback(10, this, JSONObject.class));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_withdraw;
    }
    @Override
    public void responseGetCardList(ResponseListEntity<UserBankCardEntity> response) {
        hideLoadingDialog();
        // A null response, null rows or an empty list all count as having no card: the add-card
        // dialog opens and the no-card label shows.
        if (response == null || response.rows == null || response.rows.size() <= 0) {
            showAddBankCardDialog();
            tvNoCard.setVisibility(View.VISIBLE);
        } else {
            tvNoCard.setVisibility(View.GONE);
            // The first card is taken as the default; the user can switch cards through the
            // picker.
            userBankCardEntity = response.rows.get(0);
            initBankCardData(userBankCardEntity);
        }

    }

    private void initBankCardData(UserBankCardEntity entity) {
        if (!StringUtil.isNullOrEmpty(entity.bankLogo)) {
            FrescoUtil.loadUrl(entity.bankLogo, ivBankIcon);
        }
        tvBankName.setText(entity.bankName);
        // Shows "尾号", the last four characters of the card number, a space and cardName; cardNo
        // "6222021234567890" gives "尾号7890 " followed by the name.
        tvCardNo.setText("尾号"+entity.cardNo.substring(entity.cardNo.length() - 4)+" "+entity.cardName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 comes from the card picker, opened from the card row or the add-card dialog;
        // a returned "bankcard" replaces the current card. Request 200 is password setup, and
        // RESULT_OK there triggers a refresh of the flag.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                tvNoCard.setVisibility(View.GONE);
                userBankCardEntity = (UserBankCardEntity) data.getSerializableExtra("bankcard");
                if (userBankCardEntity != null) {
                    initBankCardData(userBankCardEntity);
                }
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                getHasExtractPwd();
            }
        }

    }

    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.user_withdraw_bankcard_rellay,R.id.is_eye,R.id.withdraw_list_btn})
    public void click(View view) {
        switch (view.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                requestCommit();
                break;
            case R.id.user_withdraw_bankcard_rellay:
                Intent intent = this.getIntent(UserBankCardListActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 100);
                break;
            case R.id.is_eye:
                // Changing the input type moves the cursor, so setSelection puts it back at the
                // end of the existing text in both branches.
                isShow = !isShow;
                if (isShow) {
                    tvPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    tvPwd.setSelection(tvPwd.getText().length());
                    isEye.setBackgroundResource(R.drawable.pwd_show);
                } else {
                    tvPwd.setInputType(129);
                    tvPwd.setSelection(tvPwd.getText().length());
                    isEye.setBackgroundResource(R.drawable.pwd_hide);
                }
                break;
            case R.id.withdraw_list_btn:
                startActivity(getIntent(UserWithDrawListActivity.class));
                break;
        }
    }

    /**
     * Checks run in order before any request is sent, and each failure shows one toast and
     * returns. With a balance of 100, the input "150" passes parsing and the sign check and stops
     * at the balance check. "0" is accepted, because only negative amounts are rejected.
     */
    private void requestCommit() {
        String withDrawPrice = tvPrice.getText().toString();
        if (StringUtil.isNullOrEmpty(withDrawPrice)) {
            ToastUtil.showToast("请输入转账金额");
            return;
        }
        double price;
        try {
            price = Double.parseDouble(withDrawPrice);
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请输入正确的金额");
            return;
        }
        if (price < 0) {
            ToastUtil.showToast("请输入正确的金额");
            return;
        }

        if (Double.parseDouble(withDrawPrice) > totalAmount) {
            ToastUtil.showToast("余额不足");
            return;
        }
        // Without a password, the user is sent to PaymentSetPwdActivity under request 200;
        // onActivityResult then re-reads the flag through getHasExtractPwd.
        if (hasExtractPwd == 0) {
            ToastUtil.showToast("请设置提现密码");
            startActivityForResult(getIntent(PaymentSetPwdActivity.class),200);
            return;
        }

        String pwd = tvPwd.getText().toString();
        if (StringUtil.isNullOrEmpty(pwd)) {
            ToastUtil.showToast("请输入提现密码");
            return;
        }

        // The password needs at least six characters; five are rejected here before reaching the
        // server.
        if (pwd.length() < 6) {
            ToastUtil.showToast("提现密码至少六位");
            return;
        }
        if (userBankCardEntity == null) {
            ToastUtil.showToast("请选择提现银行卡");
            return;
        }
        // Closed in responseWithDraw or responseFail. The amount goes into the body as the text
        // typed, in quotes, so "12.5" becomes "amount":"12.5". The card id and shipper id are
        // quoted the same way.
        showLoadingDialog();
        // the password is user input, so it is written as an escaped JSON string
        String body = "{" +
                "\"amount\":" +
                "\"" +
                withDrawPrice +
                "\"," +
                "\"bankCardId\":" +
                "\"" +
                userBankCardEntity.id +
                "\"," +
                "\"password\":" +
                JSON.toJSONString(pwd) +
                "," +
                "\"shipperId\":" +
                "\"" +
                shipperId +
                "\"" +
                "}";
        ((UserWithDrawPresenter) mPresenter).withDraw(body);
    }

    /**
     * Confirming opens the same card picker as the card row, in mode type 1 under request 100, so
     * the chosen card arrives through onActivityResult.
     */
    private void showAddBankCardDialog() {
        AddBankCardDialog dialog = new AddBankCardDialog(mActivity);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog sender) {
                Intent intent = UserWithDrawActivity.this.getIntent(UserBankCardListActivity.class);
                intent.putExtra("type", 1);
                UserWithDrawActivity.this.startActivityForResult(intent, 100);
            }
        });
        dialog.show();
    }


    /**
     * Branches on the result code. 10000 sets RESULT_OK and closes the screen. 90092 opens
     * SetPwdActivity. 10001 carries a map with title, content, type and refId for a warning
     * dialog. Any other code toasts the server message.
     */
    @Override
    public void responseWithDraw(ResponseEntity response) {
        hideLoadingDialog();
        if (response == null) {
            ToastUtil.showToast("请求成功");
            return;
        }
        if (response.code.equals("10000")) {
            ToastUtil.showToast("转账成功!预计24小时内到帐");
            setResult(RESULT_OK);
            finish();
        } else if (response.code.equals("90092")) {
            ToastUtil.showToast("支付密码未设置");
            this.startActivity(this.getIntent(SetPwdActivity.class));
        } else if(response.code.equals("10001")){
            Map results = (Map)response.results;
            DriverCarWarning2Dialog warningDialog = new DriverCarWarning2Dialog(UserWithDrawActivity.this,(String) results.get("title"),(String)results.get("content"));
            warningDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onClick(BaseDialog sender) {
                    // The dialog's action depends on type. "driver" fetches driver info (request
                    // 20). "car" stores refId and fetches the car list (request 30). "order" opens
                    // the order detail for refId. Every case, including an unmatched type, ends by
                    // dismissing the dialog.
                    if(((String) results.get("type")).equals("driver")){
                        CommonUtil.getService().getDriverInfo().enqueue(new MyCallback(20, UserWithDrawActivity.this, DriverInfoEntity.class));
                    }else if(((String) results.get("type")).equals("car")){
                        carId = (String) results.get("refId");
                        CommonUtil.getService().getDriverCars(new JSONObject()).enqueue(new MyListCallback(30, UserWithDrawActivity.this));
                    }else if(((String) results.get("type")).equals("order")){
                        Intent intent = getIntent(BulletinOrderDetailActivity.class);
                        intent.putExtra("orderId", (String) results.get("refId"));
                        startActivity(intent);
                    }
                    sender.dismiss();
                }
            });
            warningDialog.show();
        } else {
            ToastUtil.showToast(response.message);
        }
    }

    @Override
    public void responseWithDrawFee(ResponseEntity response) {
                // Only a 10000 response changes the fee row; other responses leave its visibility
                // as it is. The results text is shown unless it is empty or "[]". The row is
                // hidden when the text is "0" or empty, so "2" shows the row and "0" hides it.
                if(response != null && response.code.equals("10000")){
                    if(!StringUtil.isNullOrEmpty(response.results.toString()) && !response.results.toString().equals("[]")){
                        withdrawFee.setText(response.results.toString());
                        if(withdrawFee.getText().toString().equals("0") || StringUtil.isNullOrEmpty(withdrawFee.getText().toString())){
                            withdrawFeeInfo.setVisibility(View.GONE);
                        }else {
                            withdrawFeeInfo.setVisibility(View.VISIBLE);
                        }
                    }else {
                        withdrawFeeInfo.setVisibility(View.GONE);
                    }
                }
    }


    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // Codes 10, 20 and 30 match the MyCallback instances created in getHasExtractPwd and in
        // the warning dialog; the checks are separate ifs, but each reply carries a single code.
        if (requestCode == 10) {
            JSONObject json = (JSONObject) response.results;
            hasExtractPwd = json.getJSONObject("detail").getIntValue("hasExtractPwd");
            if (hasExtractPwd == 0) {
                rlPwd.setVisibility(View.GONE);
            } else {
                rlPwd.setVisibility(View.VISIBLE);
            }
        }
        if(requestCode == 20){
            DriverInfoEntity driverInfo = (DriverInfoEntity) response.results;
            Intent intent = getIntent(VerifyDriverDetail1Activity.class);
            intent.putExtra("driver", driverInfo);
            startActivity(intent);
        }
        if(requestCode == 30){
            ResponseListEntity<DriverCarEntity> resListEntity = (ResponseListEntity<DriverCarEntity>) response.results;
            // Opens VerifyDriverDetail2Activity for each car whose id equals carId; when nothing
            // matches, nothing opens.
            for(DriverCarEntity carEntity : resListEntity.rows){
                if(carEntity.id.equals(carId)){
                    Intent intent = getIntent(VerifyDriverDetail2Activity.class);
                    intent.putExtra("driverCar", carEntity);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String msg) {
        // Any failed request hides the loading dialog and shows the message.
        hideLoadingDialog();
        ToastUtil.showToast(msg);
    }
}
