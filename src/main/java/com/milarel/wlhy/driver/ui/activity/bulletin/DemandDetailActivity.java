/*
 * Shows the details of one freight demand and takes the driver through accepting it. The order id
 * and type come from the intent, the presenter fetches the detail, and responseGetOrderDetail
 * stores it in orderDetail and fills the views through initOrderData. Tapping commit runs a chain
 * in order: an optional special-order dialog, an optional standards choice, a gate check, the
 * driver's car list (request code 10), car selection, and finally the presenter's orderConfirm
 * call. A confirm reply with code 10001 opens e-signing for result 100, and a successful return
 * repeats the confirm request. EventBus events set a flag that makes onResume reload the detail,
 * or open another order or dial a number.
 */
package com.milarel.wlhy.driver.ui.activity.bulletin;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.BulletinOrderEntity;
import com.milarel.wlhy.driver.db.entity.DemandDetailEntity;
import com.milarel.wlhy.driver.db.entity.DriverCarEntity;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.eventbus.CallPhoneNumberEntity;
import com.milarel.wlhy.driver.db.eventbus.RefreshMainEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyListCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.DemandDetailPresenter;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.ui.activity.VerifyDriverDetail1Activity;
import com.milarel.wlhy.driver.ui.activity.VerifyDriverDetail2Activity;
import com.milarel.wlhy.driver.ui.activity.esgin.EsignActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserBindBankCardActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserProfileActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.dialog.ConfirmVerifyDialog;
import com.milarel.wlhy.driver.ui.dialog.CustomAlertDialog;
import com.milarel.wlhy.driver.ui.dialog.DriverCarWarning2Dialog;
import com.milarel.wlhy.driver.ui.dialog.RequestPermissionDialog;
import com.milarel.wlhy.driver.ui.dialog.SelectCarDialog;
import com.milarel.wlhy.driver.ui.viewInterface.IDemandDetailView;
import com.milarel.wlhy.driver.ui.viewInterface.PositionChangedListener;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.LayoutUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the presenter's view callback and as the list callback for the car request, so
 * results arrive in responseGetOrderDetail, responseOrderConfirm, responseSuccess and
 * responseFail.
 */
public class DemandDetailActivity extends BaseActivity implements IDemandDetailView, MyCallBackListener {
    /**
     * Demand id taken from the intent; it is used for the detail request and as demandId in the
     * confirm request.
     */
    private String orderId;
    /**
     * Intent extra that defaults to 0; together with order.scanOnly it decides whether accepting
     * is allowed, and it picks addOrderType.
     */
    private int type;

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.delivery_order_detail_create_date)
    TextView tvCreateDate;
    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingPointArea;
    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingPointArea;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingPointCity;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingPointCity;
    @BindView(R.id.delivery_order_detail_goodtype)
    TextView tvGoodType;
    @BindView(R.id.delivery_order_detail_car_type)
    TextView tvCarType;
    @BindView(R.id.delivery_order_detail_car_length)
    TextView tvCarLength;
    @BindView(R.id.delivery_order_detail_car_weight)
    TextView tvCarWeight;
    @BindView(R.id.delivery_order_detail_car_cube)
    TextView tvCarCube;
    @BindView(R.id.delivery_order_detail_price)
    TextView tvPrice;
    @BindView(R.id.delivery_order_detail_settlement)
    TextView tvSettlement;
    @BindView(R.id.delivery_order_detail_density)
    TextView tvDensity;
    @BindView(R.id.delivery_order_detail_remark)
    TextView tvRemark;
    @BindView(R.id.delivery_order_detail_insure)
    TextView tvInsure;
    @BindView(R.id.delivery_order_detail_owner_icon)
    SimpleDraweeView ivOwnerIcon;
    @BindView(R.id.delivery_order_detail_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.delivery_order_detail_owner_ratingbar)
    RatingBar ratingBarOwner;
    @BindView(R.id.delivery_order_detail_owner_phone)
    TextView tvOwnerPhone;

    @BindView(R.id.delivery_order_detail_owner_detail_rellay)
    LinearLayout rellayOwnerDetail;
    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.delivery_order_detail_owner_driver_linlay)
    LinearLayout linlayDriverList;
    @BindView(R.id.delivery_order_detail_driver_listview)
    RecyclerView lvDriverList;
    @BindView(R.id.delivery_order_detail_fixedfee)
    TextView tvFixedFee;
    @BindView(R.id.delivery_order_detail_odd)
    TextView tvOdd;
    @BindView(R.id.delivery_order_detail_loseWeight)
    TextView tvLoseWeight;
    private LinearLayoutManager ownerDriverLayoutManager;
    private BaseRecyclerAdapter ownerDriverListAdapter;

    /**
     * Last detail loaded from the presenter; it is null until the first successful response, and
     * click handlers read it without waiting.
     */
    DemandDetailEntity orderDetail;
    ResponseEntity<JSONObject> responseEntity2;
    private String carId;
    /**
     * Key of the price standard chosen in selectAcceptPrice; it is sent as "standards" on confirm
     * and stays null when the order has no standards.
     */
    private String acceptStandards;
    public int carStatus;
    public RequestPermissionDialog dialog;
    /**
     * Price looked up under acceptStandards in priceObject and sent as "price" on confirm.
     */
    private String acceptPrice;
    private JSONObject priceObject;
    /**
     * Added to the confirm request only when it is not empty.
     */
    private String contractCode;
    /**
     * Passed unchanged to the sign screen opened from showAlert.
     */
    private String collectionCode;
    private DriverCarEntity carInfo;
    public int num;
    /**
     * Set by a RefreshMainEntity event and cleared by getOrderDetail, so onResume reloads at most
     * once per batch of events.
     */
    private boolean dataChanged = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls read the new extras and not the
        // ones the activity was first started with.
        setIntent(intent);
        String id = getIntent().getStringExtra("orderId");
        type = getIntent().getIntExtra("type", 0);
        // The detail is reloaded only when a different order id arrives; a repeated intent for
        // the same order keeps the loaded detail and applies its type to the accept button.
        if (!id.equals(orderId)) {
            orderId = id;
            getOrderDetail();
        } else if (orderDetail != null) {
            initOrderData();
        }
    }

    /**
     * Reads the launch extras; a missing type extra gives 0, which is the stricter case for
     * scan-only orders.
     */
    @Override
    public void getIntentValue() {
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public BasePresenter getPresenter() {
        return new DemandDetailPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_demand_detail;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

        // Registers before the first load so refresh and call events posted while the detail loads
        // are not lost; onDestroy unregisters.
        EventBus.getDefault().register(this);

        getOrderDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A refresh event arrived while the screen was in the background, so type drops back to 0
        // and the detail is fetched again.
        if (dataChanged) {
            type = 0;
            getOrderDetail();
        }
        // When the driver returns from app settings with coarse location now granted, the
        // permission dialog that is still open is closed and a location request is started.
        if (initLocationPermission()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                MyApplication.getInstance().requestLocation();
            }
        }
    }

    /**
     * Does nothing when orderId is null or empty; otherwise it clears dataChanged, shows the
     * loading dialog and sends a body built by hand, e.g. orderId "D1" gives {"demandId":"D1"};
     * the reply arrives in responseGetOrderDetail.
     */
    private void getOrderDetail() {
        if (StringUtil.isNullOrEmpty(orderId))
            return;
        dataChanged = false;
        showLoadingDialog();
        ((DemandDetailPresenter) mPresenter).getOrderDetail("{\"demandId\":\"" + orderId + "\"}");
    }

    /**
     * Copies orderDetail into the views; orderDetail and its order must be non-null, and it runs
     * again on a repeated intent so the commit button follows the new type.
     */
    private void initOrderData() {
        tvOrderNo.setText(orderDetail.order.demandNo);
        tvLoadTime.setText(orderDetail.order.createDt);
        tvGoodType.setText(orderDetail.order.goodsName + "(" + orderDetail.order.goodsType + ")" + orderDetail.order.sumWeight + orderDetail.order.specs);
        // The cube field shows the weight already taken: sumWeight 30 and residueWeight 12.5 give
        // "17.5" followed by specs.
        tvCarCube.setText(String.format("%.1f", (orderDetail.order.sumWeight - orderDetail.order.residueWeight)) + orderDetail.order.specs);
        // The pay-cycle row is hidden when the order has no billing cycle text and shown with that
        // text otherwise.
        if(StringUtil.isNullOrEmpty(orderDetail.order.billingCycleString)){
            rlPayCycle.setVisibility(View.GONE);
        } else {
            rlPayCycle.setVisibility(View.VISIBLE);
            tvPayCycle.setText(orderDetail.order.billingCycleString);
        }
        if (StringUtil.isNullOrEmpty(orderDetail.order.carLength)) {
            tvCarLength.setText("不限");
        } else
            tvCarLength.setText(orderDetail.order.carLength);
        if (StringUtil.isNullOrEmpty(orderDetail.order.carShape)) {
            tvCarType.setText("不限");
        } else
            tvCarType.setText(orderDetail.order.carShape);
        tvCarWeight.setText(String.format("%.1f", (orderDetail.order.sumWeight)) + orderDetail.order.specs);
        tvRemark.setText(orderDetail.order.remark);
        tvStartingPointArea.setText(orderDetail.order.startTag);
        tvEndingPointArea.setText(orderDetail.order.endTag);
        tvStartingPointCity.setText(orderDetail.order.startArea.getProvince());
        tvEndingPointCity.setText(orderDetail.order.endArea.getProvince());
        tvCreateDate.setText(orderDetail.order.pastTime);
        // When the order has price standards the single unit price is left blank, because the
        // price is chosen per standard in selectAcceptPrice.
        if (!StringUtil.isNullOrEmpty(orderDetail.order.standards))
            tvPrice.setText("");
        else
            tvPrice.setText("￥" + orderDetail.order.unitPrice + "元/" + orderDetail.order.specs);
        // Shows the route distance divided by 1000 with a km suffix.
        tvDensity.setText("约" + (orderDetail.order.distance.distance / 1000) + "km");
        tvSettlement.setText(orderDetail.settlementStandard);
        tvFixedFee.setText(orderDetail.fixFeeRemark);
        if (StringUtil.isNullOrEmpty(orderDetail.order.insureStr))
            tvInsure.setText("暂无保险费用");
        else
            tvInsure.setText(orderDetail.order.insureStr);
        tvOdd.setText(orderDetail.amountOdd);
        tvLoseWeight.setText(orderDetail.loseWeight);

        // The owner card stays in its layout state until a company is present; the phone is shown
        // masked, while the call button dials order.contactPhone.
        if (orderDetail.company != null && orderDetail.order != null) {
            FrescoUtil.loadUrl(orderDetail.company.avatarFile, ivOwnerIcon);
            rellayOwnerDetail.setVisibility(View.VISIBLE);
            tvOwnerName.setText(orderDetail.company.name);
            tvOwnerPhone.setText(StringUtil.getMaskPhoneStr(orderDetail.company.contactPhone));
            ratingBarOwner.setRating(orderDetail.company.evaluation);
        }

        // A scan-only order opened with type 0 gets a disabled button with a scan-only label; type
        // 1, or scanOnly other than 1, enables it.
        if (orderDetail.order.scanOnly == 1 && type == 0) {
            btnCommit.setEnabled(false);
            btnCommit.setText("只允许扫描接单");
        } else {
            btnCommit.setEnabled(true);
            btnCommit.setText("接    单");
        }
    }

    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.delivery_order_detail_owner_call, R.id.delivery_order_detail_owner_detail_rellay})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.delivery_order_detail_owner_call:
                if (orderDetail != null && orderDetail.order != null) {
                    CommonUtil.callNumber(orderDetail.order.contactPhone, mActivity);
                }
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                doBaofeng();
                break;
        }
    }

    /**
     * For orders with isSpecial 1, a LayoutUtil dialog comes first and only its position 1
     * callback continues to selectAcceptPrice; any other order goes straight there.
     */
    private void doBaofeng(){
        if(orderDetail.order.isSpecial == 1)
            LayoutUtil.baofengDialog(this, new PositionChangedListener() {
                @Override
                public void changeTo(int position) {
                    if(position == 1){
                        selectAcceptPrice();
                    }
                }
            }).show();
        else
            selectAcceptPrice();
    }
    /**
     * 选择车辆和价格
     */
    private void selectAcceptPrice() {
        // The standards JSON maps labels to prices; each key becomes a DriverCarEntity whose carNo
        // is the label, so SelectCarDialog can list them, e.g. {"A":"100","B":"120"} gives two
        // rows, and picking "B" sets acceptStandards "B" and acceptPrice "120".
        if (!StringUtil.isNullOrEmpty(orderDetail.order.standards)) {
            priceObject = new JSONObject();
            priceObject = (JSONObject) JSON.parse(orderDetail.order.standards);
            List<DriverCarEntity> cars = new ArrayList<>();
            for (int i = 0; i < priceObject.keySet().size(); i++) {
                DriverCarEntity entity = new DriverCarEntity();
                entity.carNo = priceObject.keySet().toArray()[i] + "";
                cars.add(entity);
            }
            (new SelectCarDialog(mActivity, cars)).setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onClick(BaseDialog dialog) {
                    /**
                     * 选择车辆
                     */
                    DriverCarEntity entity = ((SelectCarDialog) dialog).getSelectedItem();
                    acceptStandards = entity.carNo;
                    acceptPrice = priceObject.getString(acceptStandards);
                    doCommit();
                    dialog.cancel();
                }
            }).show();
        } else
            doCommit();

    }


    /**
     * 接单
     */
    private void doCommit() {
        // Goes to car selection only if the order can be confirmed and is either not scan-only or
        // was opened with type 1, or if onceMore is 1; e.g. canConfirm 1, scanOnly 1, type 0 and
        // onceMore 0 fall to the driver-order check instead.
        if ((orderDetail.order.canConfirm == 1 && (orderDetail.order.scanOnly == 0 || (orderDetail.order.scanOnly == 1 && type == 1))) || orderDetail.order.onceMore == 1) {
            showLoadingDialog();
            getCars();
        } else if (orderDetail.drivers != null && orderDetail.drivers.size() > 0) {
            BulletinOrderEntity driverOrderEntity;
            for (int i = 0; i < orderDetail.drivers.size(); i++) {
                driverOrderEntity = orderDetail.drivers.get(i);
                if (driverOrderEntity.status >= 1 && driverOrderEntity.status <= 3 && driverOrderEntity.onceMore == 0) {
                    showAlert(driverOrderEntity);
                    break;
                }
            }
        }
    }

    /**
     * Status 2 only shows an informational alert; status 1 or 3 offers an upload button, with a
     * different message for status 1 than for the others.
     */
    private void showAlert(final BulletinOrderEntity orderEntity) {
        if (orderEntity.status == 2) {
            new AlertDialog.Builder(this)
                    .setMessage("您有运单等待审核，请稍后再试！")
                    .setNegativeButton("确定", null)
                    .show();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(orderEntity.status == 1 ? "您有运单需要上传回单？" : "您有运单回单已打回，需要重新上传回单？")
                    .setPositiveButton("上传", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the sign screen with the whole order plus the fields it reads;
                            // bulletinExtId is passed as bulletinId when present, otherwise
                            // bulletinId itself.
                            Intent intent = getIntent(BulletinSignActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("order", orderEntity);
                            intent.putExtras(bundle);
                            if (!StringUtil.isNullOrEmpty(orderEntity.ladingPath) && !StringUtil.isNullOrEmpty(orderEntity.ladingPath))
                                intent.putExtra("twoPics", 1);
                            intent.putExtra("orderType", 0);
                            intent.putExtra("collectionCode", collectionCode);
                            intent.putExtra("orderId", orderEntity.id);
                            intent.putExtra("receiptMust", orderEntity.receiptMust);
                            if (StringUtil.isNullOrEmpty(orderEntity.bulletinExtId))
                                intent.putExtra("bulletinId", orderEntity.bulletinId);
                            else
                                intent.putExtra("bulletinId", orderEntity.bulletinExtId);
                            intent.putExtra("reOrder", orderEntity.reOrder);
                            intent.putExtra("carrierType", orderEntity.carrierType);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    @Override
    public void responseGetOrderDetail(ResponseEntity entity) {
        hideLoadingDialog();
        if (entity == null) {
            ToastUtil.showToast("请求错误");
            finish();
            return;
        }
        if (entity.code.equals("10000")) {
            orderDetail = (DemandDetailEntity) entity.results;
            initOrderData();
        } else {
            ToastUtil.showToast(entity.message);
            finish();
        }
    }

    @Override
    public void responseGetDriverInfo(DriverInfoEntity result) {
        driverInfoEntity = result;
    }

    @Override
    public void responseCheckBulletin(ResponseEntity responseEntity) {

    }

    @Override
    public void responseOrderDetail(BulletinDetailEntity result) {

    }

    private DriverInfoEntity driverInfoEntity;

    /**
     * Reports whether the GPS provider is enabled in the system location settings.
     */
    private boolean initGPS() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * With no stored profile or no validate data, it opens the first verification step; otherwise
     * CommonUtil.verifyUserStatus picks between that step and the profile screen, and the id, type
     * 2 and driver extras are added only when the id is non-empty.
     */
    private void showVerifyDialog() {
        ConfirmVerifyDialog dialog = new ConfirmVerifyDialog(this);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                if (driverInfoEntity != null) {
                    if (driverInfoEntity.validate != null) {
                        Intent intent;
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
                        return;
                    }
                }

                Intent intent = getIntent(VerifyDriverDetail1Activity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Checks only coarse location; fine location is not looked at here.
     */
    private boolean initLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The dialog is kept in a field so onResume can dismiss it once the permission has been
     * granted in settings.
     */
    private void showRequestPermission() {
        dialog = new RequestPermissionDialog(mActivity);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                DemandDetailActivity.this.startActivity(getAppDetailSettingIntent());
            }
        });
        dialog.show();
    }


    /**
     * On API 9 and later this opens the system app-details page for this package; older levels use
     * the legacy settings component with the package name as an extra. NEW_TASK is added to the
     * intent in both cases.
     */
    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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

    /**
     * A posted driver order opens its detail screen, delivered on the main thread.
     */
    public void onEventMainThread(BulletinOrderEntity entity) {
        Intent intent = getIntent(BulletinOrderDetailActivity.class);
        intent.putExtra("orderId", entity.id);
        startActivity(intent);
    }

    /**
     * Dials the number carried by the event on the main thread.
     */
    public void onEventMainThread(CallPhoneNumberEntity callPhoneNumberEntity) {
        CommonUtil.callNumber(callPhoneNumberEntity.phoneNumber, mActivity);
    }

    /**
     * Only sets the flag, so this handler does no UI work and can run on the posting thread; the
     * reload waits for the next onResume.
     */
    public void onEvent(RefreshMainEntity entity) {
        dataChanged = true;
    }

    /**
     * Requests the driver's cars with type "1"; request code 10 routes the list to
     * responseSuccess, and errors go to responseFail.
     */
    private void getCars() {
        JSONObject object = new JSONObject();
        object.put("type", "1");
        CommonUtil.getService().getDriverCars(object).enqueue(new MyListCallback<>(10, this));
    }

    /**
     * Opens the car verification screen for the given car when the dialog is confirmed.
     */
    private void showVerifyCar(final DriverCarEntity carEntity) {
        DriverCarWarning2Dialog dialog = new DriverCarWarning2Dialog(this);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                Intent intent = getIntent(VerifyDriverDetail2Activity.class);
                intent.putExtra("driverCar", carEntity);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The loading dialog shown here is hidden at once on the rejected-car path, or else by
     * responseOrderConfirm.
     */
    private void requestCommit() {
        showLoadingDialog();
        // A car status of -1 blocks the request: it shows the car verification dialog and a toast
        // instead of calling the server.
        if (carStatus == -1) {
            showVerifyCar(carInfo);
            hideLoadingDialog();
            ToastUtil.showToast("该车辆被打回，暂不能接单!");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("demandId", orderId);
        object.put("carId", carId);
        // Weight is always sent as "0"; price and standards are null when the order had no
        // standards choice.
        object.put("weight", "0");
        object.put("price", acceptPrice);
        object.put("standards", acceptStandards);
        if (!StringUtil.isNullOrEmpty(contractCode))
            object.put("contractCode", contractCode);
        // type 1 maps to addOrderType 0, and every other type maps to 1.
        if (type == 1) {
            object.put("addOrderType", 0);
        } else {
            object.put("addOrderType", 1);
        }
        ((DemandDetailPresenter) mPresenter).orderConfirm(object.toJSONString());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 matches the e-sign screen started from responseOrderConfirm; a
        // successful return resends the confirm request with the same car and price fields.
        if (resultCode == RESULT_OK && requestCode == 100) {
            requestCommit();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void responseOrderConfirm(String responseEntity) {
        hideLoadingDialog();
        ResponseEntity responseEntity1 = JSON.parseObject(responseEntity, ResponseEntity.class);
        if (responseEntity1 != null) {
            if (responseEntity1.code.equals("10000")) {
                CommonUtil.playVoice(this, "bulletin_driver_acceptance2");
                final JSONObject jsonObject = (JSONObject) responseEntity1.results;
                // Dialog text and button labels come from the result object; the negative button
                // returns to MainActivity with CLEAR_TOP, removing the screens above it.
                CustomAlertDialog dialog = new CustomAlertDialog(this)
                        .setRid(R.drawable.ic_alert_cation)
                        .setMessage(jsonObject.getString("content"))
                        .setTitle("温馨提示")
                        .setNegativeButton(jsonObject.getString("navigateBtn"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent it = getIntent(MainActivity.class);
                                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(it);
                            }
                        });
                // The positive button appears only when the result has that key; its label is
                // compared with two literals to open the bank card screen or the order detail with
                // the returned id, and any other label just finishes this screen.
                if (jsonObject.containsKey("positiveBtn"))
                    dialog.setPositiveButton(jsonObject.getString("positiveBtn"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = null;
                            if (jsonObject.getString("positiveBtn").equals("去绑定")) {
                                intent = getIntent(UserBindBankCardActivity.class);
                            } else if (jsonObject.getString("positiveBtn").equals("去查看")) {
                                intent = getIntent(BulletinOrderDetailActivity.class);
                                intent.putExtra("orderId", jsonObject.getString("id"));
                            }
                            if (intent != null)
                                startActivity(intent);
                            finish();
                        }
                    });
                dialog.show();
            } else if (responseEntity1.code.equals("10001")) {
                // The result value is passed as shipperId, and the request returns through
                // onActivityResult with code 100.
                Intent intent = getIntent(EsignActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("shipperId", responseEntity1.results.toString());
                startActivityForResult(intent, 100);

                return;
            } else {
                ToastUtil.showToast(responseEntity1.message);
            }
        } else ToastUtil.showToast("请求失败");
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        hideLoadingDialog();
        if (requestCode == 10) {
            ResponseListEntity responseListEntity = (ResponseListEntity) responseEntity.results;
            List<DriverCarEntity> carList = responseListEntity.rows;
            // A single car skips the dialog, so its status check in requestCommit is the only gate
            // before confirming.
            if (carList.size() > 0) {
                if (carList.size() == 1) {
                    carId = carList.get(0).id;
                    carInfo = carList.get(0);
                    num = 1;
                    carStatus = carList.get(0).status;
                    requestCommit();
                } else {
                    (new SelectCarDialog(mActivity, carList)).setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog) {
                            /**
                             * 选择车辆
                             */
                            DriverCarEntity entity = ((SelectCarDialog) dialog).getSelectedItem();
                            carId = entity.id;
                            carInfo = entity;
                            num = 0;
                            carStatus = entity.status;
                            requestCommit();
                            dialog.cancel();
                        }
                    }).show();
                }
            } else {
                // With no usable car the driver can open the car verification screen with type 0
                // to add one.
                new AlertDialog.Builder(this)
                        .setMessage("没有可接单的车辆")
                        .setPositiveButton("添加车辆", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = getIntent(VerifyDriverDetail2Activity.class);
                                intent.putExtra("type", 0);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String responseCode, String content) {
        hideLoadingDialog();
        ToastUtil.showToast(content);
    }

    /**
     * Bound to the load-time view but filled with the order's creation time in initOrderData.
     */
    @BindView(R.id.delivery_order_detail_cargo_load_time)
    TextView tvLoadTime;

    @BindView(R.id.tv_pay_cycle)
    TextView tvPayCycle;
    /**
     * Row wrapping tvPayCycle; its visibility follows whether billingCycleString is empty.
     */
    @BindView(R.id.delivery_order_detail_pay_cycle_rellay)
    RelativeLayout rlPayCycle;

}
