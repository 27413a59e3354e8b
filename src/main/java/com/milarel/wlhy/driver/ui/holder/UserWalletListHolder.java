/*
 * Fills one wallet card in a list with an account's balance, shipper title and two action links.
 * setData keeps the entity and draws the balance in a bundled font, rounded to two decimals. It
 * picks the card background and link color from the holder's adapter position. It then wires the
 * tx link to the withdraw activity and the mx link to the detail list activity, both carrying the
 * account's shipper id. The views come from the ButterKnife binding, so setData must run after
 * they are bound.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.AccountEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.ui.activity.user.UserTotalListActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserWithDrawActivity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import java.math.BigDecimal;

public class UserWalletListHolder extends BaseHolder<AccountEntity> {

    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.tv_account_title)
    TextView accountTitle;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.tv_tx)
    TextView tx;
    @BindView(R.id.tv_mx)
    TextView mx;
    /**
     * Balance rounded to two decimals for display; the withdraw check and extra still use the
     * unrounded entity value.
     */
    double balances;
    /**
     * Adapter position at the last bind; only positions 0 through 4 get a styled card.
     */
    int pos;
    AccountEntity model;

    public UserWalletListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final AccountEntity mData) {
        model = mData;

        // The font is created from the app's assets on every call to setData.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/d-dincondensed-webfont.ttf");
        balance.setTypeface(tf);

        BigDecimal b = BigDecimal.valueOf(mData.balance);
        // Half-up rounding to two places: 12.345 becomes 12.35. 0.5 becomes 0.50, but doubleValue
        // drops the trailing zero, so the card shows 0.5.
        balances = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        // card background and text colors depend on the card's position in the list
        pos = getAdapterPosition();
        // Positions of 5 or more match no case, so those cards keep whatever background and link
        // colors the view already has.
        switch (pos) {
            case 0:
                rlWallet.setBackgroundResource(R.drawable.card_bg_new_first);
                tx.setTextColor(Color.parseColor("#0093FF"));
                mx.setTextColor(Color.parseColor("#0093FF"));
                break;
            case 1:
                rlWallet.setBackgroundResource(R.drawable.card_bg_new_second);
                tx.setTextColor(Color.parseColor("#FF686D"));
                mx.setTextColor(Color.parseColor("#FF686D"));
                break;
            case 2:
                rlWallet.setBackgroundResource(R.drawable.card_bg_new_third);
                tx.setTextColor(Color.parseColor("#6786FF"));
                mx.setTextColor(Color.parseColor("#6786FF"));
                break;
            case 3:
                rlWallet.setBackgroundResource(R.drawable.card_bg_new_fourth);
                tx.setTextColor(Color.parseColor("#FFA200"));
                mx.setTextColor(Color.parseColor("#FFA200"));
                break;
            case 4:
                rlWallet.setBackgroundResource(R.drawable.card_bg_new_fifth);
                tx.setTextColor(Color.parseColor("#9AC10A"));
                mx.setTextColor(Color.parseColor("#9AC10A"));
                break;
        }

        balance.setText(String.valueOf(balances));

        // A null or empty shipper name falls back to a fixed placeholder title.
        if (StringUtil.isNullOrEmpty(mData.shipperName)){
            accountTitle.setText("示例物流");
        }else {
            accountTitle.setText(mData.shipperName);
        }


        tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Balances under 1 show a toast and return, so the withdraw screen opens only for
                // a balance of at least 1.
                if (mData.balance < 1) {
                    ToastUtil.showToast("提现金额不能小于1元！");
                    return;
                }
                Intent intent = new Intent(mContext, UserWithDrawActivity.class);
                // Passes the hasExtractPwd flag read from the shared user preferences, the full
                // unrounded balance and the shipper id.
                intent.putExtra("hasExtractPwd", UserSp.sharedInstance().hasExtractPwd);
                intent.putExtra("totalAmount", mData.balance);
                intent.putExtra("shipperId", mData.shipperId);
                mContext.startActivity(intent);
            }
        });


        mx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserTotalListActivity.class);
                // The detail list is opened with type 1 and this account's shipper id.
                intent.putExtra("type", 1);
                intent.putExtra("shipperId", mData.shipperId);
                mContext.startActivity(intent);
            }
        });
    }

}
