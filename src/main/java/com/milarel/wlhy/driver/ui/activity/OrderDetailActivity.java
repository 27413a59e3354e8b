package com.milarel.wlhy.driver.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.entity.DeliveryOrderListEntity;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.eventbus.RefreshCompanyDetailEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.DeliveryOrderDetailPresenter;
import com.milarel.wlhy.driver.ui.activity.user.UserProfileActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.ui.dialog.ConfirmVerifyDialog;
import com.milarel.wlhy.driver.ui.dialog.RequestPermissionDialog;
import com.milarel.wlhy.driver.ui.viewInterface.IDeliveryOrderDetailView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import de.greenrobot.event.EventBus;

/**
 * Shows one delivery order for the driver: cargo, route, price, issuer, and status-dependent tips
 * and actions. Accept, reject, pickup and receipt go through DeliveryOrderDetailPresenter and
 * reload the detail afterwards.
 */
public class OrderDetailActivity extends BaseActivity implements IDeliveryOrderDetailView {

    @BindView(R.id.delivery_order_detail_car_cube)
    TextView tvCarCube;
    @BindView(R.id.delivery_order_detail_car_length)
    TextView tvCarLength;
    @BindView(R.id.delivery_order_detail_cargo_load_time)
    TextView tvCargoLoadTime;
    @BindView(R.id.delivery_order_detail_cargo_type)
    TextView tvCargoType;
    @BindView(R.id.delivery_order_detail_cargo_unload)
    TextView tvCargoUnload;
    @BindView(R.id.delivery_order_detail_car_type)
    TextView tvCarType;
    @BindView(R.id.delivery_order_detail_car_weight)
    TextView tvCarWeight;
    @BindView(R.id.delivery_order_detail_create_date)
    TextView tvCreateDate;
    @BindView(R.id.delivery_order_detail_remark)
    TextView tvRemark;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingCity;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingCity;
    @BindView(R.id.delivery_order_tips_text)
    TextView tvTips;
    @BindView(R.id.bottom_rellay1)
    LinearLayout linlayBottom;
    @BindView(R.id.order_confirm_btn)
    TextView btnOrderConfirm;
    @BindView(R.id.order_receipt_btn)
    TextView btnOrderReceipt;
    @BindView(R.id.order_assigned_text)
    TextView tvOrderAssigned;
    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingArea;
    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingArea;
    @BindView(R.id.delivery_order_detail_density)
    TextView tvDensity;
    @BindView(R.id.delivery_order_detail_price)
    TextView tvPrice;
    @BindView(R.id.delivery_order_detail_publish_issuer_icon)
    SimpleDraweeView ivIssuserIcon;
    @BindView(R.id.delivery_order_detail_publish_issuer_name)
    TextView tvIssuerName;
    @BindView(R.id.delivery_order_detail_publish_issuer_phone)
    TextView tvIssuerPhone;
    @BindView(R.id.delivery_order_detail_publish_issuer_ratingbar)
    RatingBar ratingBarIssuer;
    @BindView(R.id.order_detail_contact_detail_rellay)
    LinearLayout rellayContactDetail;
    @BindView(R.id.order_detail_receiver_detail_rellay)
    LinearLayout rellayReceiverDetail;
    @BindView(R.id.order_detail_owner_name)
    TextView tvOwnerContactName;
    @BindView(R.id.order_detail_contact_address)
    TextView tvContactAddress;
    @BindView(R.id.order_detail_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.order_detail_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.order_detail_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.order_detail_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.delivery_order_detail_location)
    TextView tvLocation;
    @BindView(R.id.delivery_order_detail_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.delivery_order_detail_owner_rellay)
    RelativeLayout rellayOwnerDetail;
    @BindView(R.id.delivery_order_publish_issuer_rellay)
    RelativeLayout rellayPublishIssuer;

    private String orderId;
    private DeliveryOrderListEntity orderDetail;
    private DeliveryOrderEntity orderEntity;

    @Override
    public int getContentLayout() {
        return R.layout.activity_delivery_order_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        return new DeliveryOrderDetailPresenter();
    }

    @Override
    public void getIntentValue() {
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onEventMainThread is delivered only
        // while this activity exists.
        EventBus.getDefault().register(this);
        getOrderDetail();
        ((DeliveryOrderDetailPresenter) mPresenter).getDriverInfo();
    }

    private void getOrderDetail() {
        // With an empty orderId nothing is requested and no loading dialog is shown, so the screen
        // stays on its layout defaults.
        if (!StringUtil.isNullOrEmpty(orderId)) {
            showLoadingDialog();
            // orderId is placed verbatim between the quotes of a hand-built JSON body. The same
            // pattern is used for every request in this class.
            String data = "{\"orderId\":\"" + orderId + "\"}";
            ((DeliveryOrderDetailPresenter) mPresenter).getOrderDetail(data);
        }
    }

    /**
     * Resets every status-dependent view to GONE. initOrderStatusData only ever makes views
     * visible, so without this reset a reload after a status change would leave the previous
     * status's buttons showing.
     */
    private void initDefaultView() {
        tvTips.setVisibility(View.GONE);
        linlayBottom.setVisibility(View.GONE);
        rellayOwnerDetail.setVisibility(View.GONE);
        btnOrderConfirm.setVisibility(View.GONE);
        tvOrderAssigned.setVisibility(View.GONE);
        btnOrderReceipt.setVisibility(View.GONE);
    }

    private void initReceiverDetailData() {
        rellayContactDetail.setVisibility(View.VISIBLE);
        rellayReceiverDetail.setVisibility(View.VISIBLE);
        tvOwnerContactName.setText(orderEntity.contactName);
        tvContactPhone.setText(orderEntity.contactPhone);
        tvContactAddress.setText(orderEntity.startAddress);
        tvReceiverAddress.setText(orderEntity.endAddress);
        tvReceiverName.setText(orderEntity.receiveName);
        tvReceiverPhone.setText(orderEntity.receivePhone);
    }

    private void initOrderData() {
        // Runs before the null check, so the action views are hidden even when the response
        // carries no order.
        initDefaultView();
        if (orderEntity != null) {
            tvCarCube.setText("" + orderEntity.volume);
            tvCargoLoadTime.setText(orderEntity.loadTime);
            tvCargoType.setText(orderEntity.goodsType);
            tvCargoUnload.setText(orderEntity.loadMethod);
            // An empty car length or car shape falls back to a fixed label.
            if (StringUtil.isNullOrEmpty(orderEntity.carLength)) {
                tvCarLength.setText("不限");
            } else {
                tvCarLength.setText(orderEntity.carLength);
            }
            if (StringUtil.isNullOrEmpty(orderEntity.carShape)) {
                tvCarType.setText("不限");
            } else {
                tvCarType.setText(orderEntity.carShape);
            }
            tvCarWeight.setText("" + orderEntity.weight);
            tvCreateDate.setText(orderEntity.pastTime);
            tvRemark.setText(orderEntity.remark);
            // Keeps only the text before the first space, e.g. "A B C" gives "A". A fullAddress
            // with no space is shown whole.
            tvStartingArea.setText(orderEntity.startArea.fullAddress.split(" ")[0]);
            tvEndingArea.setText(orderEntity.endArea.fullAddress.split(" ")[0]);
            tvStartingCity.setText(orderEntity.startArea.areaName);
            tvEndingCity.setText(orderEntity.endArea.areaName);
            // Shown as distance / 1000 with a "km" suffix, e.g. 25000 gives "25km".
            tvDensity.setText((orderEntity.distance.distance / 1000) + "km");

            // A price of zero or below is shown as a fixed label instead of an amount.
            if (orderEntity.price <= 0.00) {
                tvPrice.setText("议价");
            } else {
                tvPrice.setText(StringUtil.getPriceString(orderEntity.price));
            }
            if (orderDetail != null && orderDetail.company != null) {
                rellayPublishIssuer.setVisibility(View.VISIBLE);
                if (!StringUtil.isNullOrEmpty(orderDetail.company.avatarFile))
                    FrescoUtil.loadUrl(orderDetail.company.avatarFile, ivIssuserIcon);
                tvIssuerName.setText(orderDetail.company.contactName);
                tvIssuerPhone.setText(orderDetail.company.contactPhone);
                // Halves the company evaluation for the rating bar, e.g. 8 gives 4.
                ratingBarIssuer.setRating(orderDetail.company.evaluation / 2);
            }
            initOrderStatusData();
        }
    }

    private void initOrderStatusData() {
        // Statuses 0 and 2 show only the confirm button. Every other code turns on its own views,
        // and any code not listed here leaves everything hidden by initDefaultView.
        if (orderEntity.status != 0 && orderEntity.status != 2) {
            if (orderEntity.status == 1 || orderEntity.status == 1111 || orderEntity.status == 11) {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText("货主已给您派单");
                linlayBottom.setVisibility(View.VISIBLE);
            } else if (orderEntity.status == 222 || orderEntity.status == 111) {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText("已接单，等待货主挑选司机");
            } else if (orderEntity.status == 3) {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText("货主已给您派单，请尽快接收货物");
                // For status 3 the owner and receiver blocks need a start address, but the pickup
                // action (tvOrderAssigned) is shown either way. For status 22 below, the pickup
                // action is shown only together with the address.
                if (!StringUtil.isNullOrEmpty(orderEntity.startAddress)) {
                    rellayOwnerDetail.setVisibility(View.VISIBLE);
                    tvOwnerName.setText(orderEntity.contactName);
                    tvLocation.setText(orderEntity.startAddress);
                    initReceiverDetailData();
                }
                tvOrderAssigned.setVisibility(View.VISIBLE);
            } else if (orderEntity.status == 22) {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText("货主已给您派单，请等待货主给您发送接货地址");
                if (!StringUtil.isNullOrEmpty(orderEntity.startAddress)) {
                    rellayOwnerDetail.setVisibility(View.VISIBLE);
                    tvOwnerName.setText(orderEntity.contactName);
                    tvLocation.setText(orderEntity.startAddress);
                    tvOrderAssigned.setVisibility(View.VISIBLE);
                    initReceiverDetailData();
                }
            } else if (orderEntity.status == 4) {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText("运输中");
                // Statuses 4 to 7 show the owner and receiver blocks without checking the address.
                // Only status 4 also offers the receipt button.
                rellayOwnerDetail.setVisibility(View.VISIBLE);
                tvOwnerName.setText(orderEntity.contactName);
                tvLocation.setText(orderEntity.startAddress);
                initReceiverDetailData();
                btnOrderReceipt.setVisibility(View.VISIBLE);
            } else if (orderEntity.status == 5) {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText("货已送达，等待货主确认");
                rellayOwnerDetail.setVisibility(View.VISIBLE);
                tvOwnerName.setText(orderEntity.contactName);
                tvLocation.setText(orderEntity.startAddress);
                initReceiverDetailData();
            } else if (orderEntity.status == 6) {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText("运单待支付");
                rellayOwnerDetail.setVisibility(View.VISIBLE);
                tvOwnerName.setText(orderEntity.contactName);
                tvLocation.setText(orderEntity.startAddress);
                initReceiverDetailData();
            } else if (orderEntity.status == 7) {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText("运单已支付");
                rellayOwnerDetail.setVisibility(View.VISIBLE);
                tvOwnerName.setText(orderEntity.contactName);
                tvLocation.setText(orderEntity.startAddress);
                initReceiverDetailData();
            } else if (orderEntity.status == -1) {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText("运单已取消");
            }

        } else {
            btnOrderConfirm.setVisibility(View.VISIBLE);
        }
    }

    private void showVerifyDialog() {
        ConfirmVerifyDialog dialog = new ConfirmVerifyDialog(this);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                // Driver info is loaded asynchronously from BindView. If it or its validate field
                // is still null, the dialog always routes to the first verification step.
                if (driverInfoEntity != null && driverInfoEntity.validate != null) {
                    Intent intent = null;
                    // Unverified drivers go to verification, verified ones to their profile. The
                    // id, type and driver extras are attached only when the driver id is
                    // non-empty.
                    if (!CommonUtil.verifyUserStatus(driverInfoEntity)) {
                        intent = getIntent(VerifyDriverDetail1Activity.class);
                    } else {
                        intent = getIntent(UserProfileActivity.class);
                    }
                    if (intent != null) {
                        if (!StringUtil.isNullOrEmpty(driverInfoEntity.id)) {
                            intent.putExtra("id", driverInfoEntity.id);
                            intent.putExtra("type", 2);
                            intent.putExtra("driver", driverInfoEntity);
                        }
                        startActivity(intent);
                    }
                    dialog.dismiss();
                } else {
                    Intent intent = getIntent(VerifyDriverDetail1Activity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @OnClick({R.id.back_btn,
            R.id.delivery_order_publish_issuer_rellay,
            R.id.order_confirm_btn,
            R.id.delivery_order_detail_location_rellay,
            R.id.order_assigned_text,
            R.id.order_no_assigned_btn,
            R.id.order_assigned_btn,
            R.id.delivery_order_detail_call_btn,
            R.id.order_receipt_btn,
            R.id.order_detail_contact_phone_call,
            R.id.order_detail_receiver_phone_call})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.delivery_order_publish_issuer_rellay:
                if (orderDetail != null && orderDetail.company != null) {
                    Intent intent = getIntent(OwnerDetailActivity.class);
                    intent.putExtra("companyId", orderDetail.company.id);
                    startActivity(intent);
                }
                break;
            case R.id.order_detail_receiver_phone_call:
                if (orderDetail != null && orderDetail.order != null) {
                    if (!StringUtil.isNullOrEmpty(orderDetail.order.receivePhone)) {
                        CommonUtil.callNumber(orderDetail.order.receivePhone, mActivity);
                    }
                }
                break;
            case R.id.order_detail_contact_phone_call:
                if (orderDetail != null && orderDetail.order != null) {
                    if (!StringUtil.isNullOrEmpty(orderDetail.order.contactPhone)) {
                        CommonUtil.callNumber(orderDetail.order.contactPhone, mActivity);
                    }
                }
                break;
            case R.id.delivery_order_detail_call_btn:
                if (orderDetail != null && orderDetail.company != null) {
                    if (!StringUtil.isNullOrEmpty(orderDetail.company.contactPhone)) {
                        CommonUtil.callNumber(orderDetail.company.contactPhone, mActivity);
                    }
                }
                break;
            case R.id.order_no_assigned_btn:
                showLoadingDialog();
                // Rejecting the order sends status -1. A successful reply closes the screen with
                // RESULT_OK.
                String data = "{\"orderId\":\"" + orderId + "\",\"status\":-1}";
                ((DeliveryOrderDetailPresenter) mPresenter).orderConfirm(data, -1);
                break;
            case R.id.order_confirm_btn:
                // Every location-dependent action first requires GPS to be on and then coarse
                // location permission. Either failure returns before the action starts.
                if (!initGPS()) {
                    ToastUtil.showToast("请打开GPS定位");
                    return;
                }

                if (!initLocationPermission()) {
                    showRequestPermission();
                    return;
                }
                // Only a driver whose status is 1 may confirm; anyone else gets the verification
                // dialog. driverInfoEntity stays null until responseGetDriverInfo arrives, so a
                // tap before then also opens the dialog.
                if (driverInfoEntity != null && driverInfoEntity.status == 1) {
                    if (orderEntity != null) {
                        // The same price test as in initOrderData. A positive price is confirmed
                        // directly with status 1; zero or negative opens the offer screen, whose
                        // result comes back under request code 100.
                        if (orderEntity.price > 0.00) {
                            showLoadingDialog();
                            String data1 = "{\"orderId\":\"" + orderId + "\",\"status\":1}";
                            ((DeliveryOrderDetailPresenter) mPresenter).orderConfirm(data1, 1);
                        } else {
                            Intent intent = getIntent(SetOfferPriceActivity.class);
                            intent.putExtra("orderId", orderId);
                            // Request code 100 is handled in onActivityResult by reloading the
                            // detail.
                            startActivityForResult(intent, 100);
                        }
                    }
                } else {
                    showVerifyDialog();
                }
                break;
            // Same price branch as order_confirm_btn, but without the driver status check.
            case R.id.order_assigned_btn: {
                if (!initGPS()) {
                    ToastUtil.showToast("请打开GPS定位");
                    return;
                }

                if (!initLocationPermission()) {
                    showRequestPermission();
                    return;
                }
                if (orderEntity != null) {
                    if (orderEntity.price > 0.00) {
                        showLoadingDialog();
                        String data1 = "{\"orderId\":\"" + orderId + "\",\"status\":1}";
                        ((DeliveryOrderDetailPresenter) mPresenter).orderConfirm(data1, 1);
                    } else {
                        Intent intent = getIntent(SetOfferPriceActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivityForResult(intent, 100);
                    }
                }
                break;
            }
            case R.id.order_assigned_text:
                if (!initGPS()) {
                    ToastUtil.showToast("请打开GPS定位");
                    return;
                }

                if (!initLocationPermission()) {
                    showRequestPermission();
                    return;
                }
                showLoadingDialog();
                String data1 = "{\"orderId\":\"" + orderId + "\"}";
                ((DeliveryOrderDetailPresenter) mPresenter).orderReceive(data1);
                break;
            case R.id.delivery_order_detail_location_rellay:
                if (!initGPS()) {
                    ToastUtil.showToast("请打开GPS定位");
                    return;
                }

                if (!initLocationPermission()) {
                    showRequestPermission();
                    return;
                }
                Intent intentMap = getIntent(OrderDetailMapActivity.class);
                // orderEntity is null if the detail has not loaded yet, and it is passed to the
                // map screen as it is.
                intentMap.putExtra("order", orderEntity);
                startActivity(intentMap);
                break;
            case R.id.order_receipt_btn: {
                if (!initGPS()) {
                    ToastUtil.showToast("请打开GPS定位");
                    return;
                }

                if (!initLocationPermission()) {
                    showRequestPermission();
                    return;
                }
                Intent intent = getIntent(UserSignActivity.class);
                intent.putExtra("order", orderEntity);
                // Request code 200 marks the signing screen; a RESULT_OK there triggers the
                // delivered flow in onActivityResult.
                startActivityForResult(intent, 200);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void responseGetOrderDetail(ResponseEntity result) {
        hideLoadingDialog();
        if (result == null) {
            ToastUtil.showToast("请求错误");
            finish();
        } else {
            // "10000" is the success code checked by every response handler here. Any other code
            // shows the server message; here it also closes the screen.
            if (result.code.equals("10000")) {
                orderDetail = (DeliveryOrderListEntity) result.results;
                // orderEntity is always the order inside the detail, so both fields change
                // together on each reload.
                orderEntity = orderDetail.order;
                initOrderData();

            } else {
                ToastUtil.showToast(result.message);
                finish();
            }
        }
    }

    @Override
    public void responseOrderConfirm(ResponseEntity result, int type) {
        hideLoadingDialog();
        if (result != null) {
            // Hides the confirm controls for any non-null reply, success or not. Only a successful
            // accept reloads the detail, and the reload decides again which controls to show.
            linlayBottom.setVisibility(View.GONE);
            btnOrderConfirm.setVisibility(View.GONE);
            if (result.code.equals("10000")) {
                // Type 1 (accept) reloads the detail and uploads the location. Type -1 (reject)
                // returns RESULT_OK to the caller and closes this screen.
                if (type == 1) {
                    getOrderDetail();
                    ((DeliveryOrderDetailPresenter) mPresenter).uploadLocation();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                ToastUtil.showToast(result.message);
            }
        } else {
            ToastUtil.showToast("请求错误");
        }
    }

    @Override
    public void responseOrderReceive(ResponseEntity result) {
        hideLoadingDialog();
        if (result != null) {
            if (result.code.equals("10000")) {
                tvOrderAssigned.setVisibility(View.GONE);
                ToastUtil.showToast("已接货");
                // After pickup, the detail is reloaded, the tips screen opens with type 2 and the
                // location is uploaded.
                getOrderDetail();
                Intent intent = getIntent(OrderDetailTipsActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                ((DeliveryOrderDetailPresenter) mPresenter).uploadLocation();
            } else {
                ToastUtil.showToast(result.message);
            }
        } else {
            ToastUtil.showToast("请求错误");
        }
    }

    public void onEventMainThread(RefreshCompanyDetailEntity entity) {
        // Only refresh events of type 2 reload this screen; other types are ignored.
        if (entity.type == 2) {
            getOrderDetail();
        }
    }

    private DriverInfoEntity driverInfoEntity;

    @Override
    public void responseGetDriverInfo(DriverInfoEntity result) {
        driverInfoEntity = result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                getOrderDetail();
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                getOrderDetail();
                Intent intent = getIntent(OrderDetailTipsActivity.class);
                intent.putExtra("type", 3);
                // payCycle is read from the detail already held, before the reload above replaces
                // it.
                if (orderDetail != null && orderDetail.company != null) {
                    intent.putExtra("payTime", orderDetail.company.payCycle);
                }
                startActivity(intent);
                ((DeliveryOrderDetailPresenter) mPresenter).uploadLocation();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private boolean initGPS() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; network location being on is not enough.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private boolean initLocationPermission() {
        // Only coarse location is checked. Nothing here requests it at runtime; the dialog sends
        // the user to the app's settings page instead.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void showRequestPermission() {
        RequestPermissionDialog dialog = new RequestPermissionDialog(mActivity);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                startActivity(getAppDetailSettingIntent());
            }
        });
        dialog.show();
    }

    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        // NEW_TASK lets the settings screen open as a separate task from this activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 the app details page is opened by action and package URI. Older releases use
        // the settings component with a package extra. The two branches together cover every SDK
        // level.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }
}
