/*
 * Renders one entry of the user's account history: time, description, signed amount, running
 * balance, an optional transaction number and a status icon. setData formats amounts through
 * format2 and colours the amount by its sign. It also sets a click listener that opens
 * UserTotalDetailActivity with the entry's id. Every bound view is rewritten on each bind, so
 * reused rows carry nothing over.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.AccountListEntity;
import com.milarel.wlhy.driver.ui.activity.user.UserTotalDetailActivity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class UserAccountListHolder extends BaseHolder<AccountListEntity> {

    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;

    @BindView(R.id.user_account_list_type)
    TextView tvType;

    @BindView(R.id.user_account_list_price)
    TextView tvPrice;

    @BindView(R.id.user_account_list_createtime)
    TextView tvCreateTime;

    @BindView(R.id.user_account_status_icon)
    SimpleDraweeView ivStatusIcon;

    @BindView(R.id.user_account_list_price2)
    TextView tvPrice2;

    @BindView(R.id.user_account_list_bankno)
    TextView tvBankno;


    public UserAccountListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {

    }


    /**
     * Formats to exactly two decimals and rounds halves up: 12.5 gives "12.50", 3.456 gives "3.46"
     * and -7 gives "-7.00". A new DecimalFormat is built on each call, and its symbols follow the
     * default locale.
     */
    public static String format2(double value) {
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }

    @Override
    public void setData(final AccountListEntity mData) {
        tvCreateTime.setText(mData.createDt);
        // remark2 is added in parentheses only when present, so remark "A" with remark2 "B" shows
        // "A(B)".
        if (!StringUtil.isNullOrEmpty(mData.remark2)) {
            tvType.setText(mData.remark + "(" + mData.remark2 + ")");
        } else {
            tvType.setText(mData.remark);
        }
        // A count with no minus sign anywhere counts as income and gets a "+" prefix in red: "50"
        // shows "+50.00元". Otherwise the parsed value already carries its sign and is shown in
        // green: "-3.5" gives "-3.50元". A count that is not a number makes parseDouble throw.
        if (mData.count.indexOf("-") == -1) {
            tvPrice.setText("+" + format2(Double.parseDouble(mData.count)) + "元");
            tvPrice.setTextColor(Color.rgb(230, 34, 40));
        } else {
            tvPrice.setText(format2(Double.parseDouble(mData.count)) + "元");
            tvPrice.setTextColor(Color.rgb(81, 155, 26));
        }
        tvPrice2.setText("余额：" + format2(mData.totalCount));
        // The number line is hidden when payNo is empty, so the text set in that branch is never
        // seen.
        tvBankno.setVisibility(StringUtil.isNullOrEmpty(mData.payNo) ? View.GONE : View.VISIBLE);
        if (StringUtil.isNullOrEmpty(mData.payNo)) {
            tvBankno.setText("流水号：123456");
        } else {
            tvBankno.setText("流水号：" + mData.payNo);
        }


        // The listener captures mData, so each bind installs a new one that points at the row's
        // current entry and passes its id to the detail screen.
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserTotalDetailActivity.class);
                intent.putExtra("id", mData.id);
                mContext.startActivity(intent);
            }
        });

        // With no icon URL, the status icon is cleared.
        if (!StringUtil.isNullOrEmpty(mData.icon)) {
            FrescoUtil.loadUrl(mData.icon, ivStatusIcon);
        } else {
            ivStatusIcon.setImageURI((android.net.Uri) null);
        }

    }
}
