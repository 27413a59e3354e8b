/*
 * Fills one row of a list of bulletin orders and routes its three tap targets. setData copies
 * route, cargo, price, date and avatar from a BulletinOrderEntity into the views, and renderStatus
 * maps the numeric status to a label. Tapping the row opens BulletinOrderDetailActivity, the
 * action button opens BulletinSignActivity, and the view button opens PublishCommentActivity. Each
 * of these opens only when UserSp's checkAuth returns true.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.BulletinOrderEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinSignActivity;
import com.milarel.wlhy.driver.ui.activity.complain.PublishCommentActivity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

public class CommentBulletinListHolder extends BaseHolder<BulletinOrderEntity> {

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_distance)
    TextView tvTransDistance;
    @BindView(R.id.btn_view)
    TextView btnView;
    @BindView(R.id.delivery_order_icon)
    SimpleDraweeView ivOwnerIcon;
    @BindView(R.id.delivery_order_call_btn)
    ImageView btnCall;
    @BindView(R.id.delivery_order_list_company)
    TextView tvCompany;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_uploader)
    TextView tvUploader;
    @BindView(R.id.delivery_order_list_load_time)
    TextView tvLoadTime;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingCity;
    @BindView(R.id.delivery_order_starting_point_area)
    TextView tvStartingArea;
    @BindView(R.id.delivery_order_ending_point_area)
    TextView tvEndingArea;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingCity;
    @BindView(R.id.delivery_order_list_type)
    TextView tvCargoType;
    @BindView(R.id.delivery_order_list_weight)
    TextView tvCargoWeight;
    @BindView(R.id.ll_weight)
    LinearLayout llWeight;
    @BindView(R.id.delivery_order_list_sum_price)
    TextView tvSumPrice;
    @BindView(R.id.delivery_order_list_create_date)
    TextView tvCreateDate;
    @BindView(R.id.delivery_order_list_reject_remark)
    TextView tvRejectRemark;
    @BindView(R.id.btn_action)
    TextView btnAction;
    @BindView(R.id.ll_actions)
    RelativeLayout llActions;
    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;

    public CommentBulletinListHolder(View view) {
        super(view);
    }

    @Override
    public void init() {
        super.init();
    }


    @Override
    public void setData(final BulletinOrderEntity mData) {

        tvStartingCity.setText(mData.startArea.getProvince());
        tvStartingArea.setText(mData.startTag);

        tvEndingArea.setText(mData.endTag);
        tvEndingCity.setText(mData.endArea.getProvince());
        tvCargoType.setText(mData.goodsType);

        tvTransDistance.setText(mData.getTransDistanceStr());
        // When there is no avatar URL the image is set to null, so a reused row does not keep the
        // previous order's avatar.
        if(!StringUtil.isNullOrEmpty(mData.avatar)){
            FrescoUtil.loadUrl(mData.avatar, ivOwnerIcon);
        } else {
            ivOwnerIcon.setImageURI((android.net.Uri) null);
        }
        // Weight and specs are joined with no separator, so a weight of 30 and specs of t display
        // as 30t.
        tvCargoWeight.setText(mData.weight + mData.specs);
        tvCreateDate.setText(mData.createDt);
        tvCompany.setText("￥" + mData.unitPrice);

        renderStatus(mData.status);

        // Listeners are reassigned on each setData call, so a recycled row opens the order it
        // currently shows. When checkAuth returns false, the tap starts nothing here.
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSp.sharedInstance().checkAuth()) {
                    Intent intent = new Intent(mContext, BulletinOrderDetailActivity.class);
                    intent.putExtra("orderId", mData.id);
                    mContext.startActivity(intent);
                }
            }
        });

        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserSp.sharedInstance().checkAuth()) {
                    Intent intent = new Intent(mContext, BulletinSignActivity.class);
                    if (!StringUtil.isNullOrEmpty(mData.ladingPath) && !StringUtil.isNullOrEmpty(mData.ladingPath)) {
                        // twoPics is set to 1 only when the order has a non-empty ladingPath;
                        // otherwise the extra is absent.
                        intent.putExtra("twoPics", 1);
                    }
                    // The whole order goes along as a Serializable under order, alongside separate
                    // id and flag extras.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", mData);
                    intent.putExtras(bundle);
                    intent.putExtra("orderType", 0);
                    intent.putExtra("orderId", mData.id);
                    // The bulletinId extra carries bulletinExtId when that is non-empty and falls
                    // back to bulletinId otherwise. For example, an empty bulletinExtId means
                    // bulletinId is sent.
                    if (StringUtil.isNullOrEmpty(mData.bulletinExtId)) {
                        intent.putExtra("bulletinId", mData.bulletinId);
                    } else {
                        intent.putExtra("bulletinId", mData.bulletinExtId);
                    }
                    intent.putExtra("reOrder", mData.reOrder);
                    intent.putExtra("receiptMust", mData.receiptMust);
                    intent.putExtra("carrierType", mData.carrierType);
                    mContext.startActivity(intent);
                }
            }
        });

        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserSp.sharedInstance().checkAuth()) {
                    Intent intent = new Intent(mContext, PublishCommentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", mData);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }


    /**
     * Maps status to a label: 1 in transit, 2 awaiting review, 3 receipt rejected, 4, 55 and 57
     * awaiting payment, 5 paid, and -1 cancelled. Any other value leaves the previous text in
     * place.
     */
    private void renderStatus(int status) {
        if (status == 1) {
            tvStatus.setText("运输中");
        } else if (status == 2) {
            tvStatus.setText("待审核");
        } else if (status == 3) {
            tvStatus.setText("回单被拒");
        } else if (status == 4) {
            tvStatus.setText("待支付");
        } else if (status == 5) {
            tvStatus.setText("已支付");
        } else if (status == 55) {
            tvStatus.setText("待支付");
        } else if (status == 57) {
            tvStatus.setText("待支付");
        } else if (status == -1) {
            tvStatus.setText("已取消");
        }
    }
}
