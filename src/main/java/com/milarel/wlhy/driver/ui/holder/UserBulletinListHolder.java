/*
 * Binds one waybill to a driver's order row, showing route, cargo, price, owner avatar, creation
 * date and a status label, and wires three buttons. A row tap opens BulletinOrderDetailActivity,
 * the action button opens BulletinSignActivity with the order and its ids, and the loading button,
 * shown only for status 6, opens ReceiveGoodsActivity. setData stores the order in model, which
 * renderStatus, updateSdk and responseSuccess then read, so setData must run before any of them.
 * The row tap and the action button do nothing unless UserSp.checkAuth() returns true.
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
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.ui.activity.ReceiveGoodsActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinSignActivity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.LayoutUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

public class UserBulletinListHolder extends BaseHolder<BulletinOrderEntity> implements MyCallBackListener {

    @BindView(R.id.ll_actions)
    RelativeLayout llActions;

    @BindView(R.id.btn_action)
    TextView btnAction;

    @BindView(R.id.btn_view)
    TextView btnView;

    @BindView(R.id.tv_car_no)
    TextView tvCarNo;

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;

    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.delivery_order_list_weight)
    TextView tvCargoWeight;

    @BindView(R.id.ll_weight)
    LinearLayout llWeightLayout;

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

    @BindView(R.id.tv_distance)
    TextView tvTransDistance;

    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @BindView(R.id.delivery_order_icon)
    SimpleDraweeView ivOwnerIcon;

    @BindView(R.id.tv_uploader)
    TextView tvUploader;

    @BindView(R.id.delivery_order_list_create_date)
    TextView tvCreateDate;

    @BindView(R.id.delivery_order_list_sum_price)
    TextView tvSumPrice;

    @BindView(R.id.delivery_order_list_reject_remark)
    TextView tvRejectRemark;

    @BindView(R.id.delivery_order_list_company)
    TextView tvCompany;

    @BindView(R.id.delivery_order_call_btn)
    ImageView btnCall;

    @BindView(R.id.delivery_order_list_load_time)
    TextView tvLoadTime;

    @BindView(R.id.btn_layun_action)
    TextView layunBtn;

    /**
     * The order from the last setData; null until the first bind.
     */
    BulletinOrderEntity model;

    public UserBulletinListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final BulletinOrderEntity mData) {
        model = mData;
        tvCarNo.setText(mData.driverCarNo);

        // An empty order number blanks the text so a rebound row does not keep the previous one.
        if (!StringUtil.isNullOrEmpty(mData.orderNo)) {
            tvOrderNo.setText("运单号:" + mData.orderNo);
        } else {
            tvOrderNo.setText("");
        }

        // Weight and unit are joined with no space, e.g. weight 30 and specs "吨" show as "30吨".
        tvCargoWeight.setText(mData.weight + mData.specs);
        // startArea and endArea must be non-null, since only their province is read; the finer
        // place names come from startTag and endTag.
        tvStartingCity.setText(mData.startArea.getProvince());
        tvStartingArea.setText(mData.startTag);
        tvEndingArea.setText(mData.endTag);
        tvEndingCity.setText(mData.endArea.getProvince());
        tvCargoType.setText(mData.goodsType);


        tvTransDistance.setText(mData.getTransDistanceStr());

        if (!StringUtil.isNullOrEmpty(mData.avatar)) {
            FrescoUtil.loadUrl(mData.avatar, ivOwnerIcon);
        } else {
            ivOwnerIcon.setImageURI((android.net.Uri) null);
        }

        tvCreateDate.setText(mData.createDt);
        // Standards text wins; without it the unit price is shown with a yuan sign, e.g. unitPrice
        // 120 gives "￥120".
        if (!StringUtil.isNullOrEmpty(mData.standards)) {
            tvCompany.setText(mData.standards);
        } else {
            tvCompany.setText("￥" + mData.unitPrice);
        }

        // renderStatus reads model, which was set above.
        renderStatus(mData.status);

        // Status 6 (awaiting loading) swaps the action button for the loading button; every other
        // status hides the loading button and leaves the action button as renderStatus set it.
        if (mData != null && mData.status == 6) {
            layunBtn.setVisibility(View.VISIBLE);
            btnAction.setVisibility(View.GONE);
        } else {
            layunBtn.setVisibility(View.GONE);
        }

        // Listeners capture mData and are replaced on every bind, so taps act on the order now
        // shown.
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
            public void onClick(View v) {
                if (UserSp.sharedInstance().checkAuth()) {
                    Intent intent = new Intent(mContext, BulletinSignActivity.class);
                    // twoPics is set when a lading photo path is present.
                    if (!StringUtil.isNullOrEmpty(mData.ladingPath) && !StringUtil.isNullOrEmpty(mData.ladingPath)) {
                        intent.putExtra("twoPics", 1);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", mData);
                    intent.putExtras(bundle);
                    intent.putExtra("orderType", 0);
                    intent.putExtra("orderId", mData.id);

                    // bulletinExtId, when present, is sent as bulletinId in place of bulletinId.
                    if (StringUtil.isNullOrEmpty(mData.bulletinExtId)) {
                        intent.putExtra("bulletinId", mData.bulletinId);
                    } else {
                        intent.putExtra("bulletinId", mData.bulletinExtId);
                    }
                    intent.putExtra("receiptMust", mData.receiptMust);
                    intent.putExtra("reOrder", mData.reOrder);
                    intent.putExtra("carrierType", mData.carrierType);
                    mContext.startActivity(intent);
                }
            }
        });

        layunBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSdk();
            }
        });
    }

    /**
     * 装货
     */
    public void updateSdk() {
        // Does nothing when no order is bound or it has no id; otherwise opens the loading screen
        // with the whole order and orderType 0.
        if (this.model != null && !StringUtil.isNullOrEmpty(this.model.id)) {
            Intent intent = new Intent(mContext, ReceiveGoodsActivity.class);
            intent.putExtra("order", this.model);
            intent.putExtra("orderType", 0);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void responseSuccess(int id, ResponseEntity entity) {
        // Only request id 10 is handled: after that call succeeds, location is reported for the
        // order with 1 as the second argument, and the row goes back to showing the action button
        // instead of the loading button.
        if (id == 10) {
            // 装货事件数据上报
            if (model != null) {
                CommonUtil.locationAction(model.id, 1);
            }
            btnAction.setVisibility(View.VISIBLE);
            layunBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void responseFail(int tag, String code, String message) {

    }

    /**
     * 渲染状态
     */
    private void renderStatus(int status) {
        // Only statuses 1 (in transit) and 3 (receipt rejected) offer the action button.
        btnAction.setVisibility(status == 1 || status == 3 ? View.VISIBLE : View.GONE);
        // Order number colour is reset to gray each bind so a timeout's red does not carry over to
        // a rebound row.
        tvOrderNo.setTextColor(LayoutUtil.getColor(R.color.gray_9e));
        // Status labels: 1 in transit, 2 awaiting review, 3 receipt rejected, 4, 55 and 57
        // awaiting payment, 5 paid, 6 awaiting loading, -1 cancelled, 13 awaiting acceptance, 31
        // and 32 awaiting recheck; any other status leaves the label text and colour from the
        // previous bind.
        if (status == 1) {
            tvStatus.setText("运输中");
            tvStatus.setTextColor(LayoutUtil.getColor(R.color.blue_68));
        } else if (status == 2) {
            tvStatus.setText("待审核");
            tvStatus.setTextColor(LayoutUtil.getColor(R.color.orange_1));
        } else if (status == 3) {
            tvStatus.setText("回单被拒");
            tvStatus.setTextColor(LayoutUtil.getColor(R.color.red_1));
        } else if (status == 4) {
            tvStatus.setText("待支付");
            tvStatus.setTextColor(LayoutUtil.getColor(R.color.red_1));
        } else if (status == 5) {
            tvStatus.setText("已支付");
            tvStatus.setTextColor(LayoutUtil.getColor(R.color.green_1));
        } else if (status == 6) {
            tvStatus.setText("待装货");
            tvStatus.setTextColor(LayoutUtil.getColor(R.color.orange_1));
        } else if (status == 55 || status == 57) {
            tvStatus.setText("待支付");
            tvStatus.setTextColor(LayoutUtil.getColor(R.color.orange_1));
        } else if (status == -1) {
            tvStatus.setText("已取消");
            tvStatus.setTextColor(LayoutUtil.getColor(R.color.gray_1));
        } else if (status == 13) {
            tvStatus.setText("待接单");
            tvStatus.setTextColor(LayoutUtil.getColor(R.color.red_ff));
        } else if (status == 32 || status == 31) {
            tvStatus.setText("待复核");
            tvStatus.setTextColor(LayoutUtil.getColor(R.color.orange_1));
        }

        // A timeout overrides the status label and turns the order number red too, whatever the
        // status.
        if (model.isTimeout == -1) { // 突出超时
            tvStatus.setText("已超时");
            tvStatus.setTextColor(LayoutUtil.getColor(R.color.red_ff));
            tvOrderNo.setTextColor(LayoutUtil.getColor(R.color.red_ff));
        }
    }
}
