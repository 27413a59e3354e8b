/*
 * Binds one carrier member record into a list row. setData sizes the row, then shows the member's
 * image or clears it, and writes the payee name, a masked ID card number and the phone. It also
 * wires the select button to publish the record on the default EventBus. Selecting a row hands the
 * whole entity to whichever subscriber listens for CarrierMemberEntity events.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.CarrierMemberEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.LayoutUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import de.greenrobot.event.EventBus;

public class UserCarrierMemberListHolder extends BaseHolder<CarrierMemberEntity> {

    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;
    @BindView(R.id.carrier_member_icon)
    SimpleDraweeView ivBankIcon;
    @BindView(R.id.carrier_member_name)
    TextView tvBankName;
    @BindView(R.id.carrier_member_id_card)
    TextView tvIdCard;
    @BindView(R.id.carrier_member_phone)
    TextView tvCardName;
    @BindView(R.id.select_carrier_member)
    TextView selectCarrier;

    private int type;

    public UserCarrierMemberListHolder(View view) {
        super(view);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final CarrierMemberEntity data, Object position) {
        // The row is as wide as the screen and 80dp tall, converted to pixels. These params
        // replace the inflated layout's params on every bind.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LayoutUtil.dip2px(mContext, 80));
        rellayItem.setLayoutParams(lp);
        if (!StringUtil.isNullOrEmpty(data.posidCardFile)) {
            FrescoUtil.loadUrl(data.posidCardFile, ivBankIcon);
        } else {
            ivBankIcon.setImageURI((android.net.Uri) null);
        }
        tvBankName.setText("收款人：" + data.name);
        // Keeps the first five and last four characters around five asterisks, e.g. 'ABCDE12345'
        // becomes 'ABCDE*****2345'. idCard must be non-null and at least five characters long or
        // substring throws; below nine characters the two kept parts share characters.
        tvIdCard.setText(data.idCard.substring(0, 5) + "*****" + data.idCard.substring(data.idCard.length() - 4));
        tvCardName.setText(data.phone);
        selectCarrier.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the entity itself, so subscribers match on CarrierMemberEntity.
                        // The captured final parameter makes each click report the record bound
                        // when this listener was set.
                        EventBus.getDefault().post(data);
                    }
                }
        );
    }
}
