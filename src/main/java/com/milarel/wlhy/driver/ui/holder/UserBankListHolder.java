/*
 * Fills one bank-card list row: sizes it, loads or clears the bank logo, shows the bank, holder
 * and last four card digits, and shows or hides the delete and edit buttons. Those buttons post
 * DeleteCardEntity or EditCardEntity wrapping the card on the default EventBus, and when the row's
 * tag set type to 1 a row click posts the card itself. init must run before setData, since it sets
 * type.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;
import com.milarel.wlhy.driver.db.eventbus.DeleteCardEntity;
import com.milarel.wlhy.driver.db.eventbus.EditCardEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.LayoutUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import de.greenrobot.event.EventBus;

public class UserBankListHolder extends BaseHolder<UserBankCardEntity> {

    /**
     * Row mode from the root view's tag_first tag; stays 0 without a tag, and only 1 makes the
     * whole row clickable.
     */
    private int type;

    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;

    @BindView(R.id.user_bank_icon)
    SimpleDraweeView ivBankIcon;

    @BindView(R.id.user_bank_name)
    TextView tvBankName;

    @BindView(R.id.user_bank_cardno)
    TextView tvCardNo;

    @BindView(R.id.user_bank_cardname)
    TextView tvCardName;

    @BindView(R.id.btn_delete)
    ImageView btnDelete;

    @BindView(R.id.btn_edit)
    ImageView btnEdit;

    public UserBankListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();

        if (mView.getTag(R.id.tag_first) != null) {
            // The tag's string form must parse as an integer, or parseInt throws.
            type = Integer.parseInt(mView.getTag(R.id.tag_first).toString());
        }
    }

    @Override
    public void setData(final UserBankCardEntity mData, final Object showActions) {
        // Full screen width by 80dp, replacing the row's previous layout params on every bind.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LayoutUtil.dip2px(mContext, 80));
        rellayItem.setLayoutParams(params);

        if (!StringUtil.isNullOrEmpty(mData.bankLogo)) {
            FrescoUtil.loadUrl(mData.bankLogo, ivBankIcon);
        } else {
            // Clearing keeps a rebound row from showing the previous card's logo.
            ivBankIcon.setImageURI((android.net.Uri) null);
        }
        tvBankName.setText(mData.bankName);
        tvCardName.setText("开户人：" + mData.cardName);
        // cardNo needs at least four characters; "6222020200001234" shows as "尾号1234   储蓄卡".
        tvCardNo.setText("尾号" + mData.cardNo.substring(mData.cardNo.length() - 4) + "   储蓄卡");

        // showActions must be a non-null Boolean, as the cast unboxes it.
        btnDelete.setVisibility((Boolean) showActions ? View.VISIBLE : View.GONE);
        btnEdit.setVisibility((Boolean) showActions ? View.VISIBLE : View.GONE);
        // The words over the two actions (adapter_user_bank_list) share their frames, which go with them.
        ((View) btnDelete.getParent()).setVisibility(btnDelete.getVisibility());
        ((View) btnEdit.getParent()).setVisibility(btnEdit.getVisibility());

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DeleteCardEntity(mData));
            }
        });

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EditCardEntity(mData));
            }
        });

        if (type == 1) {
            rellayItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(mData);
                }
            });
        }
    }
}
