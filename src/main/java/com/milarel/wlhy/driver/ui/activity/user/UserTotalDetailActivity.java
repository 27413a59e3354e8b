/*
 * Shows one account transaction. BindView reads the "id" extra and asks UserTotalDetailPresenter
 * for the record, and responseAccountDetail fills in the amount, time, remark, icon, payment
 * serial number and order number. The serial-number and order-number rows, each with a separator,
 * are shown only when that value is present. When an order number is present its orderId is
 * stored, so tapping the number opens BulletinOrderDetailActivity.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.AccountDetailEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserTotalDetailPresenter;
import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.IUserTotalDetailView;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 账户明细详情
 */
public class UserTotalDetailActivity extends BaseActivity implements IUserTotalDetailView {

    @BindView(R.id.tv_money)
    TextView money;
    @BindView(R.id.tv_llh)
    TextView serialNumber;
    @BindView(R.id.tv_create_dt)
    TextView createDt;
    @BindView(R.id.tv_explain)
    TextView explain;
    @BindView(R.id.user_account_status_icon)
    SimpleDraweeView ivStatusIcon;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.cz)
    TextView cz;
    @BindView(R.id.tv_order_no)
    TextView orderNo;

    /**
     * Record id from the launching intent, sent as the detail request's key.
     */
    private String id;
    /**
     * Stays null until a response carries an order number, so a tap before then does nothing.
     */
    private String orderId;

    AccountDetailEntity accountDetailEntity;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_account_detail;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        loadData();
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserTotalDetailPresenter();
    }

    private void loadData() {
        ((UserTotalDetailPresenter) mPresenter).accountDetail("{\"id\":\"" + id + "\"}");
    }

    @OnClick({ R.id.back_btn, R.id.tv_order_no })
    public void click(View v){
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            //跳转到订单详情
            case R.id.tv_order_no:
                // Without a stored orderId the tap is ignored.
                if (!StringUtil.isNullOrEmpty(orderId)){
                    Intent intent = getIntent(BulletinOrderDetailActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 四舍五入保留小数点后两位
     * @param d
     * @return
     */
    public static  String format2(double d){
        // Always gives two decimals, rounding half up; for example, 7 gives "7.00" and 3.126 gives
        // "3.13".
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(d);
    }


    //**************************************Presenter Part**************************************
    @Override
    public void responseAccountDetail(AccountDetailEntity accountDetailEntity) {
        // A null entity leaves every view as it was.
        if (accountDetailEntity == null){
            return;
        } else {
            this.accountDetailEntity = accountDetailEntity;
            createDt.setText(accountDetailEntity.createTime); //时间

            // The cz label is changed only when a remark exists; otherwise it keeps its layout
            // text.
            if (!StringUtil.isNullOrEmpty(accountDetailEntity.remark)){
                cz.setText(accountDetailEntity.remark);//充值
            }


            if (!StringUtil.isNullOrEmpty(accountDetailEntity.icon)){
                FrescoUtil.loadUrl(accountDetailEntity.icon, ivStatusIcon);
            }

            // With a card number, remark R and card C show as "R到C"; otherwise only the remark is
            // shown.
            if (!StringUtil.isNullOrEmpty(accountDetailEntity.cardNo)){
                explain.setText(accountDetailEntity.remark + "到" + accountDetailEntity.cardNo);
            } else {
                explain.setText(accountDetailEntity.remark);
            }

            if (!StringUtil.isNullOrEmpty(accountDetailEntity.payNo)){
                serialNumber.setText(accountDetailEntity.payNo);
                rl1.setVisibility(View.VISIBLE);
                v1.setVisibility(View.VISIBLE);
            } else {
                rl1.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
            }

            // A minus sign in count means the value already carries its sign; otherwise "+" is
            // added. For example, "-12.5" gives "-12.50元" and "8" gives "+8.00元". count must parse
            // as a double.
            if( accountDetailEntity.count.indexOf("-") != -1 ) {
                money.setText( format2(Double.parseDouble(accountDetailEntity.count)) + "元");
            }else {
                money.setText("+" + format2(Double.parseDouble(accountDetailEntity.count)) + "元");
            }

            // orderId is taken only alongside a present order number, so the tap target and the
            // visible row stay in step.
            if (!StringUtil.isNullOrEmpty(accountDetailEntity.orderNo)){
                orderNo.setText(accountDetailEntity.orderNo);
                orderId = accountDetailEntity.orderId;
                rl3.setVisibility(View.VISIBLE);
                v3.setVisibility(View.VISIBLE);
            } else {
                rl3.setVisibility(View.GONE);
                v3.setVisibility(View.GONE);
            }
        }
    }

}
