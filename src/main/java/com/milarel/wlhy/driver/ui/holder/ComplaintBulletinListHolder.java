/*
 * Renders one bulletin order in a list row and turns its three click targets into screen launches.
 * setData copies the route, cargo, distance, avatar, creation date and unit price from a
 * BulletinOrderEntity into views bound by ComplaintBulletinListHolder_ViewBinding, and it maps the
 * numeric status to a label through renderStatus. It then installs listeners that open the order
 * detail, the sign screen or the complaint screen. Each listener captures the entity passed to
 * that setData call and starts its screen only when UserSp's checkAuth() returns true.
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
import com.milarel.wlhy.driver.ui.activity.complain.ComplainActivity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

public class ComplaintBulletinListHolder extends BaseHolder<BulletinOrderEntity> {

  @BindView(R.id.rellay_item)
  LinearLayout rellayItem;
  @BindView(R.id.delivery_order_icon)
  SimpleDraweeView ivOwnerIcon;
  @BindView(R.id.delivery_order_starting_point_area)
  TextView tvStartingArea;
  @BindView(R.id.delivery_order_starting_point_city)
  TextView tvStartingCity;
  @BindView(R.id.delivery_order_ending_point_area)
  TextView tvEndingArea;
  @BindView(R.id.delivery_order_ending_point_city)
  TextView tvEndingCity;
  @BindView(R.id.delivery_order_list_type)
  TextView tvCargoType;
  @BindView(R.id.delivery_order_list_weight)
  TextView tvCargoWeight;
  @BindView(R.id.delivery_order_list_create_date)
  TextView tvCreateDate;
  @BindView(R.id.delivery_order_list_load_time)
  TextView tvLoadTime;
  @BindView(R.id.delivery_order_list_company)
  TextView tvCompany;
  @BindView(R.id.delivery_order_list_sum_price)
  TextView tvSumPrice;
  @BindView(R.id.delivery_order_call_btn)
  ImageView btnCall;

  @BindView(R.id.tv_order_no)
  TextView tvOrderNo;
  @BindView(R.id.tv_status)
  TextView tvStatus;
  @BindView(R.id.ll_actions)
  RelativeLayout llActions;
  @BindView(R.id.btn_action)
  TextView btnAction;
  @BindView(R.id.btn_view)
  TextView btnView;
  @BindView(R.id.tv_car_no)
  TextView tvCarNo;
  @BindView(R.id.iv_cover)
  ImageView ivCover;
  @BindView(R.id.tv_distance)
  TextView tvTransDistance;
  @BindView(R.id.tv_uploader)
  TextView tvUploader;
  @BindView(R.id.delivery_order_list_reject_remark)
  TextView tvRejectRemark;

  public ComplaintBulletinListHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void init() {
    super.init();
  }

  @Override
  public void setData(BulletinOrderEntity mData) {
    // mData, along with its startArea and endArea, must be non-null; nothing checks this, so a
    // missing area throws here. The city views show the area's province, and the area views show
    // the tag text.
    tvStartingCity.setText(mData.startArea.getProvince());
    tvStartingArea.setText(mData.startTag);
    tvEndingArea.setText(mData.endTag);
    tvEndingCity.setText(mData.endArea.getProvince());

    //货物类型
    tvCargoType.setText(mData.goodsType);
    // The distance text comes ready-formatted from the entity's getTransDistanceStr().
    tvTransDistance.setText(mData.getTransDistanceStr());
    //图像
    if (!StringUtil.isNullOrEmpty(mData.avatar)) {
      FrescoUtil.loadUrl(mData.avatar, ivOwnerIcon);
    } else {
      ivOwnerIcon.setImageURI((android.net.Uri) null);
    }
    //货信息:货物重量 规格
    tvCargoWeight.setText(mData.weight + mData.specs);

    //创建时间
    tvCreateDate.setText(mData.createDt);

    // tvCompany holds the unit price rather than a company name, so a value of 120 shows as ￥120.
    tvCompany.setText("￥" + mData.unitPrice);

    renderStatus(mData.status);

    //列表点击跳转到详情
    rellayItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (UserSp.sharedInstance().checkAuth()) {
          Intent intent =
                  new Intent(mContext, BulletinOrderDetailActivity.class);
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
          Bundle bundle = new Bundle();
          bundle.putSerializable("order", mData);
          intent.putExtras(bundle);

          // twoPics is put as 1 only when ladingPath is non-empty; otherwise the extra is left
          // out.
          if ((!StringUtil.isNullOrEmpty(mData.ladingPath))
                  && (!StringUtil.isNullOrEmpty(mData.ladingPath))) {
            intent.putExtra("twoPics", 1);
          }
          intent.putExtra("orderType", 0);
          intent.putExtra("receiptMust", mData.receiptMust);
          intent.putExtra("orderId", mData.id);
          // When bulletinExtId is non-empty, it is sent under the bulletinId key in place of
          // bulletinId.
          if (StringUtil.isNullOrEmpty(mData.bulletinExtId)) {
            intent.putExtra("bulletinId", mData.bulletinId);
          } else {
            intent.putExtra("bulletinId", mData.bulletinExtId);
          }
          intent.putExtra("reOrder", mData.reOrder);
          intent.putExtra("carrierType", mData.carrierType);
          mContext.startActivity(intent);
        }
      }
    });

    btnView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (UserSp.sharedInstance().checkAuth()) {
          // The view button opens the complaint screen, passing the whole order as a serializable
          // extra with type 1.
          Intent intent = new Intent(mContext, ComplainActivity.class);
          Bundle bundle = new Bundle();
          bundle.putSerializable("order", mData);
          intent.putExtras(bundle);
          intent.putExtra("type", 1);
          mContext.startActivity(intent);
        }
      }
    });
  }

  /**
   * Statuses 4, 55 and 57 share one label. Any other value, such as 0, writes nothing, so the text
   * from the row's previous item stays in place.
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
    } else if (status == 55||status==57) {
      tvStatus.setText("待支付");
    } else if (status == -1) {
      tvStatus.setText("已取消");
    }
  }
}
