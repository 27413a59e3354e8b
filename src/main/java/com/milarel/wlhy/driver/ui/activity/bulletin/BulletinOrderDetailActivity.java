/*
 * Shows one waybill and the actions its status allows. onResume calls loadDetail, which asks
 * BulletinDetailPresenter for the order. responseOrderDetail stores the reply in detail and sets
 * the texts and button visibility from order.status. Most clicks read detail and do nothing until
 * the first reply arrives. A cancel goes through UserCancelDeliveryOrderDialog and the presenter,
 * and comes back in responseCancelOrder, which reloads the page; the insurance request goes around
 * the presenter and comes back in responseSuccess.
 */
package com.milarel.wlhy.driver.ui.activity.bulletin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.BulletinOrderEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.BulletinDetailPresenter;
import com.milarel.wlhy.driver.ui.activity.ReceiveGoodsActivity;
import com.milarel.wlhy.driver.ui.activity.complain.ComplainActivity;
import com.milarel.wlhy.driver.ui.activity.complain.PublishCommentActivity;
import com.milarel.wlhy.driver.ui.activity.shop.WebViewActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.ui.dialog.UserCancelDeliveryOrderDialog;
import com.milarel.wlhy.driver.ui.viewInterface.IBulletinDetailView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

/**
 * 运单详情 of the "orderId" extra, reloaded on every resume. By status it leads on to loading
 * (6, ReceiveGoodsActivity), uploading the receipts (1 and 3) or changing them (2, both
 * BulletinSignActivity), and cancelling (6 and 13). It also calls the shipper, opens the
 * insurance policy, and leads to a complaint, an evaluation or, once loaded, a new loading
 * document. Request tag 20 = getInsureWeb.
 */
public class BulletinOrderDetailActivity extends BaseActivity implements IBulletinDetailView, MyCallBackListener, View.OnClickListener {

    private TextView tvOrderNo;
    private TextView tvStatus;
    private TextView tvStartingCity;
    private TextView tvStartingArea;
    private TextView tvEndingCity;
    private TextView tvEndingArea;
    private TextView tvCargoType;
    private TextView tvWeight;
    private TextView tvPrice;
    private TextView tvCarNo;
    private TextView tvCompany;
    private TextView tvCreateDate;
    private TextView tvRemark;
    private TextView btnAction;
    private TextView btnCancel;
    private TextView btnInsure;

    /**
     * Read once in getIntentValue and sent with the detail, cancel and insurance requests.
     */
    private String orderId;
    /**
     * Last successful detail reply. It is null before the first one and is kept when a later load
     * fails, so the buttons then act on the previous data.
     */
    private BulletinDetailEntity detail;

    @Override
    public void getIntentValue() {
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_bulletin_order_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        return new BulletinDetailPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        tvOrderNo = findViewById(R.id.tv_order_no);
        tvStatus = findViewById(R.id.tv_status);
        tvStartingCity = findViewById(R.id.delivery_order_starting_point_city);
        tvStartingArea = findViewById(R.id.delivery_order_detail_starting_point_area);
        tvEndingCity = findViewById(R.id.delivery_order_ending_point_city);
        tvEndingArea = findViewById(R.id.delivery_order_detail_ending_point_area);
        tvCargoType = findViewById(R.id.delivery_order_detail_cargo_type);
        tvWeight = findViewById(R.id.delivery_order_list_weight);
        tvPrice = findViewById(R.id.delivery_order_detail_price);
        tvCarNo = findViewById(R.id.tv_car_no);
        tvCompany = findViewById(R.id.delivery_order_detail_owner_name);
        tvCreateDate = findViewById(R.id.delivery_order_detail_create_date);
        tvRemark = findViewById(R.id.tv_remark);
        btnAction = findViewById(R.id.btn_action);
        btnCancel = findViewById(R.id.cancel_btn);
        btnInsure = findViewById(R.id.delivery_order_detail_insure);
        btnAction.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnInsure.setOnClickListener(this);
        findViewById(R.id.btn_reupload).setOnClickListener(this);
        findViewById(R.id.btn_complain).setOnClickListener(this);
        findViewById(R.id.btn_evaluate).setOnClickListener(this);
        findViewById(R.id.delivery_order_detail_owner_call).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up status changes made in the screens this one opens,
        // such as loading or uploading receipts.
        loadDetail();
    }

    private void loadDetail() {
        showLoadingDialog();
        JSONObject params = new JSONObject();
        params.put("orderId", orderId);
        ((BulletinDetailPresenter) mPresenter).getOrderDetail(params.toJSONString());
    }

    @Override
    public void responseOrderDetail(BulletinDetailEntity orderDetail) {
        hideLoadingDialog();
        // A missing order leaves both the views and detail as they were.
        if (orderDetail == null || orderDetail.order == null) {
            ToastUtil.showToast("数据加载错误!");
            return;
        }
        detail = orderDetail;
        BulletinOrderEntity order = orderDetail.order;
        tvOrderNo.setText("运单号:" + (order.orderNo == null ? "" : order.orderNo));
        tvStatus.setText(getStatusStr(order.status));
        // Only the province of each area goes into the city views, and each is set only when its
        // area is present.
        if (order.startArea != null) tvStartingCity.setText(order.startArea.getProvince());
        if (order.endArea != null) tvEndingCity.setText(order.endArea.getProvince());
        tvStartingArea.setText(order.startAddress);
        tvEndingArea.setText(order.endAddress);
        // The goods name is appended after a space only when it is non-empty; specs are appended
        // directly to the weight with no separator.
        tvCargoType.setText(order.goodsType + (StringUtil.isNullOrEmpty(order.goodsName) ? "" : " " + order.goodsName));
        tvWeight.setText(order.weight + (order.specs == null ? "" : order.specs));
        // A standards text takes the place of the price; without one the unit price is shown after
        // a yuan sign.
        tvPrice.setText(StringUtil.isNullOrEmpty(order.standards) ? "￥" + order.unitPrice : order.standards);
        tvCarNo.setText(order.driverCarNo);
        // The company name is preferred whenever the reply includes a company; otherwise the
        // order's shipperName is shown.
        tvCompany.setText(orderDetail.company != null ? orderDetail.company.name : order.shipperName);
        tvCreateDate.setText(order.createDt);
        // A reject remark, when present, replaces the ordinary remark, so a refused receipt shows
        // the reason.
        tvRemark.setText(StringUtil.isNullOrEmpty(order.rejectRemark) ? order.remark : order.rejectRemark);

        // Visibility is made visible again first because the same views are reused on each reload
        // and an earlier status may have hidden the button.
        btnAction.setVisibility(View.VISIBLE);
        if (order.status == 6) {
            btnAction.setText("装货");
        } else if (order.status == 1 || order.status == 3) {
            btnAction.setText("上传回单");
        } else if (order.status == 2) {
            btnAction.setText("修改回单");
        } else {
            btnAction.setVisibility(View.GONE);
        }
        // Cancel is offered only before loading: status 6 (待装货) or 13 (待接单).
        btnCancel.setVisibility(order.status == 6 || order.status == 13 ? View.VISIBLE : View.GONE);
        // Only isInsure equal to 1 shows the policy button.
        btnInsure.setVisibility(order.isInsure == 1 ? View.VISIBLE : View.GONE);
        // As in the complaint and evaluation lists: a cancelled waybill has no complaint, and a
        // delivered one (待支付/已支付) is evaluated once.
        // A loaded waybill (运输中) can have its loading document sent again.
        findViewById(R.id.btn_reupload).setVisibility(order.status == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_complain).setVisibility(order.status != -1 ? View.VISIBLE : View.GONE);
        // evaluation 0 is the only value that shows the button, so an order whose evaluation field
        // holds any other value is not offered a second one.
        findViewById(R.id.btn_evaluate).setVisibility((order.status == 4 || order.status == 5 || order.status == 55
                || order.status == 57) && order.evaluation == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The same status texts as the waybill list rows.
     */
    private String getStatusStr(int status) {
        // Several codes share one text, and any code not listed, such as 31's neighbours or a new
        // server value, shows an empty status.
        switch (status) {
            case 1:
                return "运输中";
            case 2:
                return "待审核";
            case 3:
                return "回单被拒";
            case 4:
            case 55:
            case 57:
                return "待支付";
            case 5:
                return "已支付";
            case 6:
                return "待装货";
            case 13:
                return "待接单";
            case 31:
            case 32:
                return "待复核";
            case -1:
                return "已取消";
            default:
                return "";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_action:
                // Nothing happens until the first detail reply has arrived.
                if (detail != null) doAction(detail.order);
                break;
            case R.id.cancel_btn:
                // A new dialog is built on each tap. Its confirm listener keeps it open, with a
                // toast, when no reason has been chosen.
                UserCancelDeliveryOrderDialog dialog = new UserCancelDeliveryOrderDialog(mActivity);
                dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog) {
                        String reason = ((UserCancelDeliveryOrderDialog) dialog).getReason();
                        if (StringUtil.isNullOrEmpty(reason)) {
                            ToastUtil.showToast("请选择取消原因");
                            return;
                        }
                        dialog.dismiss();
                        JSONObject params = new JSONObject();
                        params.put("orderId", orderId);
                        params.put("cancelRemark", reason);
                        // The result comes back in responseCancelOrder, which hides this loading
                        // dialog.
                        showLoadingDialog();
                        ((BulletinDetailPresenter) mPresenter).ownerCancelOrder(params.toJSONString());
                    }
                });
                dialog.show();
                break;
            case R.id.delivery_order_detail_owner_call:
                if (detail == null) return;
                // The company's contact phone is preferred and the order's contactPhone is the
                // fallback; when both are empty the tap does nothing.
                String phone = detail.company != null && !StringUtil.isNullOrEmpty(detail.company.contactPhone)
                        ? detail.company.contactPhone : detail.order.contactPhone;
                if (!StringUtil.isNullOrEmpty(phone)) {
                    CommonUtil.callNumber(phone, mActivity);
                }
                break;
            case R.id.btn_reupload:
                if (detail == null) return;
                // Opens the same ReceiveGoodsActivity used for loading, but with orderType 1 where
                // doAction passes 0.
                startActivity(getIntent(ReceiveGoodsActivity.class).putExtra("order", detail.order).putExtra("orderType", 1));
                break;
            case R.id.btn_complain:
                if (detail == null) return;
                Intent complain = getIntent(ComplainActivity.class);
                complain.putExtra("type", 1);
                complain.putExtra("order", detail.order);
                startActivity(complain);
                break;
            case R.id.btn_evaluate:
                if (detail == null) return;
                startActivity(getIntent(PublishCommentActivity.class).putExtra("order", detail.order));
                break;
            case R.id.delivery_order_detail_insure:
                JSONObject params = new JSONObject();
                params.put("orderId", orderId);
                showLoadingDialog();
                // Needs only orderId, so it works even before the detail reply. The reply is
                // handled as a String under tag 20.
                CommonUtil.getService().getInsureWeb(params).enqueue(new MyCallback(20, this, String.class));
                break;
        }
    }

    /**
     * Opens the next step of the waybill with the same extras as the waybill list.
     */
    private void doAction(BulletinOrderEntity order) {
        Intent intent;
        // Status 6 goes to loading. Any other status reaching here is 1, 2 or 3, because btnAction
        // is hidden for every other status.
        if (order.status == 6) {
            intent = getIntent(ReceiveGoodsActivity.class);
            intent.putExtra("order", order);
            intent.putExtra("orderType", 0);
        } else {
            intent = getIntent(BulletinSignActivity.class);
            if (!StringUtil.isNullOrEmpty(order.ladingPath)) {
                // twoPics is added only when a lading picture exists; otherwise the extra is left
                // out.
                intent.putExtra("twoPics", 1);
            }
            intent.putExtra("order", order);
            // 0 uploads the receipts, 1 changes receipts awaiting review.
            intent.putExtra("orderType", order.status == 2 ? 1 : 0);
            intent.putExtra("orderId", order.id);
            // bulletinExtId takes precedence over bulletinId whenever it is non-empty.
            intent.putExtra("bulletinId", StringUtil.isNullOrEmpty(order.bulletinExtId) ? order.bulletinId : order.bulletinExtId);
            intent.putExtra("receiptMust", order.receiptMust);
            intent.putExtra("reOrder", order.reOrder);
            intent.putExtra("carrierType", order.carrierType);
        }
        startActivity(intent);
    }

    @Override
    public void responseCancelOrder(ResponseEntity responseEntity) {
        hideLoadingDialog();
        // A null reply means the request itself failed rather than being refused.
        if (responseEntity == null) {
            ToastUtil.showToast("请求错误");
        } else if ("10000".equals(responseEntity.code)) {
            ToastUtil.showToast("取消成功");
            setResult(RESULT_OK);
            loadDetail();
        } else {
            ToastUtil.showToast(responseEntity.message);
        }
    }

    @Override
    public void responseSuccess(int tag, ResponseEntity entity) {
        hideLoadingDialog();
        // Only the insurance request uses this callback; the detail and cancel replies arrive
        // through the presenter methods.
        if (tag == 20) {
            Intent intent = getIntent(WebViewActivity.class);
            intent.putExtra("type", 8);
            // results is {"url": …}, like the contract pages.
            intent.putExtra("url", JSONObject.parseObject(String.valueOf(entity.results)).getString("url"));
            startActivity(intent);
        }
    }

    @Override
    public void responseFail(int tag, String code, String message) {
        hideLoadingDialog();
        // Failures reaching here come from the insurance request and only show the message.
        ToastUtil.showToast(message);
    }
}
