/*
 * Renders one account entry in a list row. setData sizes the row and writes the creation time and
 * a type label built from one or two remarks. It also shows the amount in yuan, the balance and a
 * status icon, or clears the icon. init is empty here, so all work happens in setData.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.AccountListEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.LayoutUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

public class UserPointListHolder  extends BaseHolder<AccountListEntity> {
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

    public UserPointListHolder(View view) {
        super(view);
    }


    @Override
    public void setData(AccountListEntity data) {
        // Full screen width and 80dp height in pixels, reapplied on every bind.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LayoutUtil.dip2px(mContext, 80));
        rellayItem.setLayoutParams(lp);
        tvCreateTime.setText(data.createDt);
        // With remark1 null or empty only remark shows. Otherwise the two are joined by two
        // spaces, e.g. 'Top-up' and 'Card' give 'Top-up  Card'.
        if(StringUtil.isNullOrEmpty(data.remark1)) tvType.setText(data.remark);
        else tvType.setText(data.remark+"  "+data.remark1);

        // Shows the raw count followed by 元, e.g. 50 gives '50元', with no formatting or rounding.
        tvPrice.setText(data.count+"元");
        tvPrice.setText(data.count+"元");
        // totalCount is shown after the label 余额： (balance), e.g. 120 gives '余额：120'.
        tvPrice2.setText("余额："+ data.totalCount);
        // The status icon loads when an icon URL is present; otherwise it is cleared.
        if(!StringUtil.isNullOrEmpty(data.icon)){
            FrescoUtil.loadUrl(data.icon,ivStatusIcon);
        }else {
            ivStatusIcon.setImageURI((android.net.Uri) null);
        }
    }

    /**
     * This override has an empty body, so unlike the other holders it does not call the superclass
     * init.
     */
    @Override
    public void init() {

    }
}
