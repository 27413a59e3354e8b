/*
 * Shows one followed company owner in a list row and turns the row's two taps into events. setData
 * fills the avatar, contact name, phone and rating. A tap on the row then posts the CompanyEntity
 * itself, and a tap on the delete button posts it wrapped in a DeleteFollowOwnerEntity, both on
 * the default EventBus. Subscribers tell the two actions apart only by event type.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.CompanyEntity;
import com.milarel.wlhy.driver.db.eventbus.DeleteFollowOwnerEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.LayoutUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import de.greenrobot.event.EventBus;

public class UserFollowOwnerHolder extends BaseHolder<CompanyEntity> {
    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;
    @BindView(R.id.delivery_order_detail_publish_issuer_icon)
    SimpleDraweeView ivOwnerIcon;
    @BindView(R.id.delivery_order_detail_publish_issuer_name)
    TextView tvOwnerName;
    @BindView(R.id.delivery_order_detail_publish_issuer_phone)
    TextView tvOwnerPhone;
    @BindView(R.id.delivery_order_detail_publish_issuer_ratingbar)
    RatingBar ratingBar;
    @BindView(R.id.delete_btn)
    TextView btnDelete;

    public UserFollowOwnerHolder(View view){
        super(view);
    }


    @Override
    public void init() {
        super.init();
    }
    @Override
    public void setData(final CompanyEntity data) {
        // Sets a fixed size on each bind: full screen width and 80dp tall, converted to pixels.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext),LayoutUtil.dip2px(mContext, 80));
        rellayItem.setLayoutParams(lp);
        // The avatar loads when a URL is present; otherwise it is cleared.
        if(!StringUtil.isNullOrEmpty(data.avatarFile)) FrescoUtil.loadUrl(data.avatarFile,ivOwnerIcon);
        else ivOwnerIcon.setImageURI((android.net.Uri) null);
        tvOwnerName.setText(data.contactName);
        tvOwnerPhone.setText(data.contactPhone);
        // The rating bar shows half the stored evaluation, e.g. an evaluation of 8 sets a rating
        // of 4.
        ratingBar.setRating(data.evaluation/2);
        rellayItem.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setOnClickListener replaces any earlier listener, so a recycled row
                        // always reports the record bound most recently.
                        EventBus.getDefault().post(data);
                    }
                }
        );
        btnDelete.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Wraps the same entity, so the delete subscriber receives the full
                        // company record rather than just an identifier.
                        EventBus.getDefault().post(new DeleteFollowOwnerEntity(data));
                    }
                }
        );
    }
}
